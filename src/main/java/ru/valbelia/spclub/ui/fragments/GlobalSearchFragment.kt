/*
 * Shows search hints for a global search screen in a list and lets the user act on them. `init`
 * takes the host `MainActivity`, builds the list adapter and installs a toolbar search menu.
 * Submitting a query asks the presenter to load hints, and the presenter hands them back through
 * `setHintList`. Clicks on hint rows go to the router or to `MainActivity`. `init` must run before
 * the other view methods, because they use the lateinit `MActivity` and `recyclerAdapter`.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentSearchHintsBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.GlobalSearchPresenter
import ru.valbelia.spclub.mvp.routers.GlobalSearchRouter
import ru.valbelia.spclub.mvp.views.GlobalSearchView
import ru.valbelia.spclub.network.model.SearchHintItem
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.HintsRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class GlobalSearchFragment :
    BasePresenterFragment<GlobalSearchPresenter, GlobalSearchRouter, GlobalSearchView>(R.layout.fragment_search_hints),
    GlobalSearchView {

    companion object {
        private val TAG = javaClass.simpleName

        /**
         * The fragment gets an empty arguments bundle, so it reads no start parameters.
         */
        fun newInstance(): GlobalSearchFragment {
            val bundle = Bundle()

            val fragment = GlobalSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override val binding by viewBinding(FragmentSearchHintsBinding::bind)

    /**
     * This is set only in `init` from `baseActivity`, so reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var MActivity: MainActivity

    /**
     * `initRecyclerView` uses this view and the two below, so all three must be bound before
     * `init` runs.
     */
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerViewEmptySupport

    @BindView(R.id.list_empty)
    lateinit var emptyView: TextView

    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar

    @Inject
    lateinit var globalSearchPresenter: GlobalSearchPresenter

    lateinit var recyclerAdapter: HintsRecyclerAdapter

    /** The hints shown last, shown again when Back returns to this screen. */
    private var hints: List<SearchHintItem> = ArrayList()

    override fun getPresenter(): GlobalSearchPresenter {
        return globalSearchPresenter
    }

    /**
     * Each call builds a new router, so every click listener below works with a fresh instance.
     */
    override fun getRouter(): GlobalSearchRouter {
        return GlobalSearchRouter(baseActivity)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    /**
     * `MActivity` is assigned first because both `initRecyclerView` and its listeners depend on
     * it.
     */
    override fun init(context: Context, savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")

        MActivity = baseActivity as MainActivity

        initRecyclerView()
        setActionBar()

    }

    /**
     * The list is stored before it reaches the adapter, so a later rebuild of the recycler can
     * show it again. Calling this before `initRecyclerView` throws, because `recyclerAdapter` is
     * lateinit.
     */
    override fun setHintList(list: List<SearchHintItem>) {
        hints = list
        recyclerAdapter.setHints(list)
    }

    private fun initRecyclerView() {
        recyclerView.setEmptyView(emptyView)
        recyclerView.setProgressView(progressBar)
        // The adapter starts empty and gets its rows from `setHintList` at the end of this method.
        recyclerAdapter = HintsRecyclerAdapter(ArrayList(), MActivity)
        recyclerAdapter.termClickListener = { getRouter().openLots(it, 0) }
        recyclerAdapter.historyClickListener = { getRouter().openLots(it, 0) }
        // Passing an entry deletes that one history item, while `null` in the next listener clears
        // the whole history.
        recyclerAdapter.historyClearListener = { MActivity.presenter.deleteSearchHistory(it, "") }
        recyclerAdapter.historyClearAllClickListener = { MActivity.presenter.deleteSearchHistory(null, "") }
        // The middle argument is ignored, and `find` and `id` are passed to
        // `openSearchLotsCategory` in the opposite order from how the listener receives them.
        recyclerAdapter.categoryClickListener = { id, _, find -> MActivity.openSearchLotsCategory(find, id) }
        recyclerAdapter.purchaseClickListener = { MActivity.openPurchase(it) }
        recyclerAdapter.lotClickListener = { MActivity.openLot(it) }
        recyclerAdapter.userClickListener = { MActivity.openUserProfile(it, false) }
        recyclerView.adapter = recyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(MActivity)
        // MainActivity.openSearch loads the first hints; a Back to this screen shows the last ones again.
        setHintList(hints)
    }

    /**
     * The search menu is installed again after the base Back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setActionBar()
    }

    private fun setActionBar() {

        // This is the bridge from a submitted query to `loadHints`, whose results come back
        // through `setHintList`.
        val onSearch = object : MainActivity.OnSearchChanged {
            override fun onChanged(searchText: String) {
                globalSearchPresenter.loadHints(searchText)
            }

        }

        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                requireActivity() as MainActivity
                menuInflater.inflate(R.menu.menu_search2, menu)
                val item: MenuItem = menu.findItem(R.id.action_search)
                (item.actionView as SearchView).queryHint = getString(R.string.search_hint)
                (item.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Only a submit loads hints. A null query reaches the presenter as the text
                    // "null", because Kotlin's `toString` on null returns that.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        onSearch.onChanged(query.toString())
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        newText.toString()
                        return true
                    }
                })
            }

            // Returning true marks every item as handled, including ones this provider did not
            // inflate.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return true
            }
        }
        toolbarMenu(menuProvider)

    }

    /**
     * The recycler view switches between the list and the progress and empty views that were
     * attached in `initRecyclerView`.
     */
    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        recyclerView.setLoading(loading, showProgress)
    }

    /**
     * The error is shown as text in the empty view, using `MActivity.getError` to turn it into a
     * message.
     */
    override fun showError(e: Throwable) {
        emptyView.text = MActivity.getError(e)
    }

    override fun showError(string: String) {
        emptyView.text = string
    }
}
