/*
 * Shows the categories of one product group, identified by a group id passed in the arguments, in
 * a recycler view with progress, empty and error states. init hands the group id to the injected
 * presenter before anything can trigger a load. It then sets the toolbar and builds the adapter,
 * and either reuses a group already held or asks the presenter to fetch one. The presenter reports
 * back through setCategory, showLoading and showError, which update the adapter, the toolbar title
 * and the pull-to-refresh indicator.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentCategoriesBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.CategoryPresenter
import ru.valbelia.spclub.mvp.routers.CategoryRouter
import ru.valbelia.spclub.mvp.views.CategoryView
import ru.valbelia.spclub.network.model.GroupCategory
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.CategoryRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.bundleOf

class CategoryFragment : BasePresenterFragment<CategoryPresenter, CategoryRouter, CategoryView>(R.layout.fragment_categories),
    CategoryView {

    @Inject
    lateinit var categoryPresenter: CategoryPresenter
    @BindView(R.id.catalogRV) lateinit var recyclerView: RecyclerViewEmptySupport
    @BindView(R.id.swipeRefresh) lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.list_empty_layout)
    lateinit var emptyView: View
    @BindView(R.id.list_empty)
    lateinit var emptyViewText: TextView
    @BindView(R.id.newtoolbar) lateinit var toolbar2: Toolbar
    @BindView(R.id.buttonRetry) lateinit var buttonRetry: Button

    lateinit var MActivity: MainActivity
    var categoryGroup: GroupCategory? = null
    private var recyclerAdapter: CategoryRecyclerAdapter? = null

    override val binding: FragmentCategoriesBinding by viewBinding(FragmentCategoriesBinding::bind)

    override fun getPresenter() = categoryPresenter

    override fun getRouter() = CategoryRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }


    override fun init(context: Context, savedInstanceState: Bundle?) {
        // A missing arguments bundle or key gives group id 0, so create the fragment through
        // newInstance.
        categoryPresenter.groupId = arguments?.getInt(EXTRA_GROUP_ID) ?: 0

        Log.d(TAG, "onCreate category")

        // The cast throws if the host is not a MainActivity, and every later use of MActivity
        // relies on this assignment.
        MActivity = baseActivity as MainActivity

        setActionBar()
        initRecyclerView()
    }


    private fun initRecyclerView() {

        // Pull-to-refresh passes false, while the first load and retry pass true.
        swipeRefreshLayout.setOnRefreshListener { categoryPresenter.getCategories(false) }
        recyclerView.setEmptyView(emptyView)
        recyclerView.setProgressView(progressBar)
        recyclerAdapter =
            CategoryRecyclerAdapter(ArrayList(), MActivity)
        recyclerView.adapter = recyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(MActivity)

        // A group this instance already holds from an earlier setCategory is shown at once, with
        // no new request.
        if (categoryGroup != null) {
            recyclerAdapter!!.setCategories(categoryGroup!!)
            setActionBar()
        } else {
            categoryPresenter.getCategories(true)
        }
    }

    /**
     * A null result is ignored, so the previous list and title stay on screen.
     */
    override fun setCategory(category: GroupCategory?) {
        if (category != null) {
            categoryGroup = category
            recyclerAdapter!!.setCategories(categoryGroup!!)
            setActionBar()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setActionBar()
    }

    private fun setActionBar() {
        initToolbar(toolbar2)
        // Until a group has loaded, the generic category title is shown.
        val title = categoryGroup?.productcatMaingroupName ?: getString(R.string.title_category)
        setToolbarStrTitle(title, true)
    }

    override fun showError(e: Throwable) {
        // The retry listener is replaced on each error, so only the latest one runs.
        buttonRetry.setOnClickListener { categoryPresenter.getCategories(true) }
        emptyViewText.setText(MActivity.getError(e))
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        recyclerView.setLoading(loading, showProgress)
        // This only stops the refresh spinner when loading ends; it never starts it.
        if (!loading) swipeRefreshLayout.isRefreshing = false
    }

    companion object {
        val TAG = "MainActivity | CategoriesFragment"
        private const val EXTRA_GROUP_ID = "extra_group_id"

        fun newInstance(groupId: Int): CategoryFragment {
            val args = bundleOf(EXTRA_GROUP_ID to groupId)
            // The fragment is built through its no-argument constructor, and the group id is
            // attached as arguments.
            return CategoryFragment::class.java.newInstance().apply {
                arguments = args
            }
        }
    }
}
