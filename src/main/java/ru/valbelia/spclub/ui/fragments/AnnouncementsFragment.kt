/*
 * Shows announcements either as a paged feed or as a search result list read from preferences. On
 * init it resets the stored position and title, asks the presenter for paged data, and sets up the
 * toolbar. If the fragment was created with non-empty search text, it also starts a search, and it
 * adds a search menu only when the stored push-search flag is false. The presenter answers through
 * the two setAnnouncements overloads, showLoading and showError. Item clicks save the tapped
 * position and push-search flag in preferences, and leaving by back or destruction clears the
 * stored search list and title.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentAnnouncementsBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.AnnouncementsPresenter
import ru.valbelia.spclub.mvp.routers.AnnouncementRouter
import ru.valbelia.spclub.mvp.views.AnnouncementsView
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.paging.announcement.AnnouncementsPagingRecyclerAdapter
import ru.valbelia.spclub.paging.announcement.LoadAdapter
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.AnnouncementsRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ktl_util.hideKeyboard

class AnnouncementsFragment :
    BasePresenterFragment<AnnouncementsPresenter, AnnouncementRouter, AnnouncementsView>(R.layout.fragment_announcements),
    AnnouncementsView {
    /**
     * Supplied by inject(), so both injected fields are usable only after the base class has
     * called it.
     */
    @Inject
    lateinit var announcementsPresenter: AnnouncementsPresenter

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    override val binding: FragmentAnnouncementsBinding by viewBinding {
        FragmentAnnouncementsBinding.bind(it)
    }

    private val announcesTitle by lazy {
        getString(R.string.title_text_announcement)
    }

    var searchText: String? = null

    /**
     * Assigned in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var MActivity: MainActivity

    override fun getPresenter(): AnnouncementsPresenter = announcementsPresenter

    override fun getRouter(): AnnouncementRouter =
        AnnouncementRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        // Every init stores -1 as the last active item position, discarding the value kept from an
        // earlier visit.
        preferencesManager.setPositionLastActiveItemAnnounce(-1)
        preferencesManager.setCurrentTitle(announcesTitle)
        Log.d(TAG, "onCreate announces")
        MActivity = baseActivity as MainActivity
        announcementsPresenter.getPagingAnnouncements()
        setToolbar()

        getSearchAnnouncement()
        // The search menu is added only while the stored push-search flag is false; announcement
        // clicks store that flag through statusSearch.
        if (!preferencesManager.getPushSearch()) {
            val menuProvider: MenuProvider = object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    val mActivity: MainActivity = requireActivity() as MainActivity
                    menuInflater.inflate(R.menu.menu_search2, menu)
                    val item: MenuItem = menu.findItem(R.id.action_search)
                    val searchView: SearchView = item.getActionView() as SearchView
                    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String): Boolean {
                            // Only the submitted query is kept and searched; typing alone stores
                            // nothing.
                            searchText = query.toString()
                            announcementsPresenter.searchAnnouncements(query)
                            return true
                        }

                        override fun onQueryTextChange(newText: String): Boolean {
                            newText.toString()
                            return true
                        }
                    })
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return true
                }
            }
            setToolbarStr(announcesTitle, "", menuProvider)
        }
    }

    override fun onLeftByBack() {
        super.onLeftByBack()
        this.announcementsPresenter.openMainPage()
        hideKeyboard()
        // Clearing the stored search list means a later setAnnouncements(list) builds its adapter
        // from an empty list rather than stale results.
        preferencesManager.setAnnounceSearchList(emptyList());
        getToolbar_2()
        preferencesManager.setCurrentTitle(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        preferencesManager.setAnnounceSearchList(emptyList());
        preferencesManager.setCurrentTitle(null)
        getToolbar_2()
        hideKeyboard()
    }

    override fun setAnnouncements(announcements: List<Announcement>) {
        // Search results are read from preferences, not from the argument, and shown even when
        // empty.
        val adapter = AnnouncementsRecyclerAdapter(
            getLayoutInflater(),
            preferencesManager.getAnnounceSearchList()
        )
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(MActivity)
        // General item clicks pass only the position to the presenter.
        adapter.listener = { view: View, position: Int ->
            announcementsPresenter.onPiarClick(position)
        }
        // The presenter opens the announcement first; the position and push-search flag are saved
        // afterwards.
        adapter.announceClickListener = { announceId: Int, position: Int, pushSearch: Boolean ->
            announcementsPresenter.openAnnounce(announceId)
            getPosition(position)
            statusSearch(pushSearch)
        }
    }

    override fun setAnnouncements(pagingData: PagingData<Announcement>) {
        val adapter = AnnouncementsPagingRecyclerAdapter(getLayoutInflater())
        // Paging data is tied to the fragment's lifecycle, so submission stops when that lifecycle
        // is destroyed.
        adapter.submitData(lifecycle, pagingData)
        recyclerView.adapter = adapter
        // The list displays the paging adapter wrapped with three LoadAdapter instances, each of
        // whose retry action calls adapter.retry().
        recyclerView.adapter = adapter.withLoadStateAll(
            LoadAdapter { adapter.retry() },
            LoadAdapter { adapter.retry() },
            LoadAdapter { adapter.retry() }
        )
        recyclerView.layoutManager = LinearLayoutManager(MActivity)
        recyclerView.setHasFixedSize(true)
        // Keeps up to 20 off-screen item views ready before they are recycled.
        recyclerView.setItemViewCacheSize(20)
        adapter.listener = { view: View, position: Int ->
            announcementsPresenter.onPiarClick(position)
        }
        adapter.announceClickListener = { announceId: Int, position: Int, pushSearch: Boolean ->
            announcementsPresenter.openAnnounce(announceId)
            getPosition(position)
            statusSearch(pushSearch)
        }
    }

    private fun getPosition(position: Int) {
        preferencesManager.setPositionAnnouncements(position)
    }

    private fun statusSearch(pushSearch: Boolean) {
        preferencesManager.setPushSearch(pushSearch)
    }

    override fun showLoading(show: Boolean) {
        // GONE hides the progress bar and also frees its layout space.
        if(show) progressBar.visibility = View.VISIBLE
        else progressBar.visibility = View.GONE
    }

    /**
     * Error display is left to the hosting MainActivity.
     */
    override fun showError(e: Throwable) {
        MActivity.showError(e)
    }

    /**
     * Reads the search text from the fragment arguments and treats a missing value as "". For
     * example, newInstance("cars") leads to searchAnnouncements("cars"), while newInstance("")
     * only sets the presenter's searchText to "".
     */
    fun getSearchAnnouncement() {
        var searchText = arguments?.getString(EXTRA_MODEL)
        if(searchText != null) {
        } else {
            searchText = ""
        }
        announcementsPresenter.searchText = searchText
        if (announcementsPresenter.searchText != "") {
            searchText = announcementsPresenter.searchText!!
            announcementsPresenter.searchAnnouncements(searchText)
        }

    }

    fun setToolbar() {
        initToolbar(toolbar2)
        // Uses the presenter's searchText as it is at the time of the call; init calls this before
        // getSearchAnnouncement assigns that field.
        setToolbarStrTitle(announcementsPresenter.searchText.toString(), true);
    }

    fun getToolbar_2() {
        MActivity.toolbar
    }


    companion object {

        /**
         * Bundle key shared by newInstance, which writes it, and getSearchAnnouncement, which
         * reads it.
         */
        private const val EXTRA_MODEL = "searchText"
        private val TAG = "MainActivity | AnnouncementFragment"

        /**
         * Creates a new instance of the announcements fragment with the given search text.
         *
         * @return A new instance of AnnouncementsFragment.
         */
        fun newInstance(searchText: String): AnnouncementsFragment {
            val fragment = AnnouncementsFragment()
            val args = Bundle()
            // Stored in the fragment arguments, which Android restores when the fragment is
            // recreated, so getSearchAnnouncement still finds the text.
            args.putString(EXTRA_MODEL, searchText)
            fragment.arguments = args
            return fragment
        }
    }
}
