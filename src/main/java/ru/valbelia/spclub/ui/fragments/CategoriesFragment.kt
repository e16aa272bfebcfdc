/*
 * Shows the catalog screen: a two-column grid of group categories with pull-to-refresh, an empty
 * view with a retry button and a progress view, plus a list of advert banners and a toolbar with a
 * search action. init sets up the toolbar, then the category grid, then the banner list. The
 * presenter sends results back through setCategories, setAdvert, showError and showLoading.
 * categoriesList keeps the last loaded categories. The banner adapter's shown-callback is present
 * only between onResume and onPause, and each impression is posted through the presenter in a
 * coroutine using the stored token.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentCategoriesBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.CategoriesPresenter
import ru.valbelia.spclub.mvp.routers.CategoriesRouter
import ru.valbelia.spclub.mvp.views.CategoriesView
import ru.valbelia.spclub.mvp.views.MainActivityView
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.GroupCategory
import ru.valbelia.spclub.network.model.LotsListItem
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.CatalogRecyclerAdapter
import ru.valbelia.spclub.ui.adapters.CategoriesRecyclerAdapter
import ru.valbelia.spclub.ui.adapters.CategoryRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.GridSpacingItemDecoration
import ru.valbelia.spclub.utils.PrefUtils

class CategoriesFragment : BasePresenterFragment<CategoriesPresenter, CategoriesRouter, CategoriesView>(R.layout.fragment_categories),
    CategoriesView {

    companion object {
        private val TAG: String = "MainActivity | CategoriesFragment"

        fun getTAG(): String{
            return TAG
        }

        /**
         * The arguments Bundle is always empty; the screen needs no parameters.
         */
        fun newInstance(): CategoriesFragment {
            val bundle = Bundle()
            val fragment = CategoriesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in init by casting baseActivity, so init must run before initCategoryRecyclerView
     * or showError use it; a host that is not MainActivity makes the cast throw.
     */
    lateinit var MActivity: MainActivity
    /**
     * These lateinit views are bound by ButterKnife from the layout ids; reading one before
     * binding throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.catalogRV)
    lateinit var recyclerView: RecyclerViewEmptySupport

    @BindView(R.id.recycler_with_banner)
    lateinit var bannerRecycler: RecyclerView

    @BindView(R.id.swipeRefresh)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.list_empty)
    lateinit var emptyViewText: TextView

    @BindView(R.id.list_empty_layout)
    lateinit var emptyView: View

    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    @BindView(R.id.buttonRetry)
    lateinit var buttonRetry: Button

    @Inject
    lateinit var categoriesPresenter: CategoriesPresenter

    /**
     * Read from PrefUtils on first use and then reused; the first access needs an attached
     * activity, since requireActivity throws otherwise.
     */
    private val token: String by lazy {
        PrefUtils.getApiKey(requireActivity().applicationContext)
    }

    /**
     * Created in initCategoryRecyclerView and cleared in onDestroyView; setCategories dereferences
     * it with !!, so categories may only arrive while a view exists.
     */
    private var recyclerAdapter: CategoriesRecyclerAdapter? = null

    private var bannerRecyclerAdapter: CatalogRecyclerAdapter? = null
    private var categoryRecyclerAdapter: CategoryRecyclerAdapter? = null
    /**
     * When this list is non-empty at init, it is shown directly instead of loading the categories
     * again.
     */
    var categoriesList: MutableList<GroupCategory> = emptyList<GroupCategory>().toMutableList()

    override val binding: FragmentCategoriesBinding by viewBinding(FragmentCategoriesBinding::bind)

    override fun getPresenter(): CategoriesPresenter = categoriesPresenter

    /**
     * Each call builds a new router around the current activity.
     */
    override fun getRouter(): CategoriesRouter = CategoriesRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Restores the impression callback that onPause removed; on the first resume it replaces
        // the identical one set in initBannerRecycler.
        bannerRecyclerAdapter?.onAdvertShown = { advert ->
            lifecycleScope.launch {
                categoriesPresenter.postAdvertShown(advert.id, token)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // With the callback null, banners shown while paused post no impression.
        bannerRecyclerAdapter?.onAdvertShown = null
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        MActivity = baseActivity as MainActivity
        setActionBar()
        initCategoryRecyclerView()
        initBannerRecycler()
    }

    private fun initCategoryRecyclerView() {
        // A swipe reloads with false, while the first load and retry pass true.
        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { categoriesPresenter.getCategories(false) })
        recyclerView.setEmptyView(emptyView)
        recyclerView.setProgressView(progressBar)

        recyclerAdapter = CategoriesRecyclerAdapter(ArrayList(), MActivity)
        recyclerView.setAdapter(recyclerAdapter)

        // Converts 5 dp to pixels with rounding, e.g. density 2.0 gives 10.5, which truncates to
        // 10 px; density 1.5 gives 8 px.
        val headerOffset = (5 * MActivity.getResources().getDisplayMetrics().density + 0.5f).toInt()

        val manager = GridLayoutManager(MActivity.getApplicationContext(), 2)

        // The decoration uses the manager's span lookup and the same column count, 2, as the
        // layout manager below.
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                manager.getSpanSizeLookup(),
                2,
                headerOffset,
                false
            )
        )

        recyclerView.setLayoutManager(manager)

        // Returning here skips the presenter request, so the cached list stays as shown.
        if (categoriesList.size > 0) {
            recyclerAdapter!!.setCategories(categoriesList)
            return
        }

        categoriesPresenter.getCategories(true)
    }

    private fun initBannerRecycler() {
        // The banner adapter starts empty; banners arrive later through setAdvert.
        val list: MutableList<LotsListItem> = ArrayList()
        bannerRecyclerAdapter = CatalogRecyclerAdapter(list, requireContext()).apply {

            onAdvertTap = { startAdvertBottomSheet(it) }
            bannerClickListener = { categoriesPresenter.openBanner(it) }
            onAdvertShown = { advert ->
                lifecycleScope.launch {
                    categoriesPresenter.postAdvertShown(advert.id, token)
                }
            }
        }

        // The load runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            categoriesPresenter.loadAdvert(token)
        }

        bannerRecycler.adapter = bannerRecyclerAdapter
        bannerRecycler.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun startAdvertBottomSheet(info: Advert.AdvertOrder) {
        // Shown on the parent fragment manager under the tag "AdvertFragment".
        val advertFragment = AdvertBottomSheetDialog(info)
        advertFragment.show(parentFragmentManager, "AdvertFragment")
    }

    override fun setAdvert(advert: List<LotsListItem>) {
        // Does nothing if the banner adapter has not been created yet.
        bannerRecyclerAdapter?.setAdvertOnly(advert)
    }

    override fun onDestroyView() {
        // Clearing the cache means the next view created for this fragment loads categories again.
        categoriesList.clear()

        swipeRefreshLayout.isRefreshing = false
        recyclerAdapter = null
        Log.e(MainPageFragment.TAG, "onDestroyView()")
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // The toolbar and its menu provider are set again after back navigation.
        super.onBackPressed()
        setActionBar()
    }

    /**
     * The same list instance is handed to the adapter, so the adapter sees this fragment's copy
     * rather than the presenter's list.
     */
    override fun setCategories(categories: List<GroupCategory>) {
        categoriesList.clear()
        categoriesList.addAll(categories)

        recyclerAdapter!!.setCategories(categoriesList)

        swipeRefreshLayout.isRefreshing = false
    }

    private fun setActionBar() {
        // Inflates the search menu; submitting a query asks the host activity to open lot search,
        // while text changes and menu selections are consumed without further action.
        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                var activity : MainActivity = requireActivity() as MainActivity
                menuInflater.inflate(R.menu.menu_search2, menu)
                val item = menu.findItem(R.id.action_search)
                val searchView = item.actionView as SearchView;
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        var query = query
                        query = query.toString()
                        (activity as MainActivityView?)!!.openSearchLots(query)
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        var newText = newText
                        newText = newText.toString()
                        return true
                    }

                })
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return true
            }

        }

        // The toolbar is initialised first, then the title and menu provider are applied to it.
        initToolbar(toolbar2)
        setToolbarStr("Каталог", "", menuProvider
        )
    }

    override fun showError(e: Throwable) {
        // The retry listener is set again on every error and reloads with true; the message comes
        // from the activity's getError.
        buttonRetry.setOnClickListener { v -> categoriesPresenter.getCategories(true) }
        emptyViewText.setText(MActivity.getError(e))
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        // Delegates to the recycler, which switches between the empty and progress views given in
        // initCategoryRecyclerView.
        recyclerView.setLoading(loading, showProgress)
    }
}
