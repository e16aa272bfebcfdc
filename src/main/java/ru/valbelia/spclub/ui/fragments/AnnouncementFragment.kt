/*
 * Displays one announcement and lets the user switch to other announcements without leaving the
 * screen. init reads the id that newInstance stored in the arguments and asks the injected
 * presenter to load it. setAnnouncement receives a loaded announcement. It builds a new list
 * adapter from that announcement and the stored announcement list, restores the saved scroll
 * position and routes the adapter's clicks back to the presenter. It also sets the toolbar title
 * to the announcement's name. Every switch goes through getAnnouncement again, so a new adapter
 * replaces the old one each time an announcement is shown.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentAnnouncementBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.AnnouncementPresenter
import ru.valbelia.spclub.mvp.routers.AnnouncementRouter
import ru.valbelia.spclub.mvp.views.AnnouncementView
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.AnnouncementRecyclerAdapter
import ru.valbelia.spclub.ui.adapters.AnnouncementsAnotherRecyclerAdapter
import ru.valbelia.spclub.ui.adapters.interfaces.OnAnnouncementClick
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ktl_util.hideKeyboard

class AnnouncementFragment :
    BasePresenterFragment<AnnouncementPresenter, AnnouncementRouter, AnnouncementView>(R.layout.fragment_announcement),
    AnnouncementView, OnAnnouncementClick {

    /**
     * Zero stands for no id passed, and then init loads nothing.
     */
    var announceId = 0
    /**
     * Set in init by casting baseActivity, so a host that is not MainActivity makes init throw.
     * showError also fails if it is called before init.
     */
    lateinit var MActivity: MainActivity
    private var adapter: AnnouncementRecyclerAdapter? = null
    private var adapterAnother: AnnouncementsAnotherRecyclerAdapter? = null
    private var currentLot: Lot? = null


    @Inject
    lateinit var announcementPresenter: AnnouncementPresenter

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    override val binding: FragmentAnnouncementBinding by viewBinding(FragmentAnnouncementBinding::bind)

    override fun getPresenter(): AnnouncementPresenter {
        return announcementPresenter
    }

    override fun getRouter(): AnnouncementRouter {
        // A new router wrapping the current base activity is created on each call.
        return AnnouncementRouter(baseActivity)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        MActivity = baseActivity as MainActivity
        // A missing bundle and a missing key both give 0.
        announceId = arguments?.getInt(EXTRA_MODEL) ?: 0
        if (announceId != 0)
            announcementPresenter.getAnnouncement(announceId)
    }

    override fun onLeftByBack() {
        super.onLeftByBack()
        hideKeyboard(this)
        preferencesManager.setCurrentTitle(null)
    }

    override fun setAnnouncement(announcement: Announcement) {
        // Both !! uses throw if the preferences hold no announcement list.
        adapter =
            AnnouncementRecyclerAdapter(
                this as OnAnnouncementClick,
                layoutInflater,
                announcement,
                preferencesManager.announceList!!,
                preferencesManager
            )
        recyclerView.adapter = adapter
        val llm = LinearLayoutManager(activity)
        recyclerView.layoutManager = llm
        // Only a positive saved position scrolls; for example, 3 shows the fourth row, while 0
        // leaves the list at its top. A null saved value throws here.
        if ((preferencesManager.positionLastActiveItemAnnounce!! > 0)) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(
                preferencesManager.positionLastActiveItemAnnounce!!
            )
        }

        adapter?.apply {
            // The button argument is ignored, and only the lot id reaches the presenter.
            listener = { button, lotId -> announcementPresenter.onPiarClick(lotId) }

            // Switching forward and switching back both reload by id through the same presenter
            // call that init uses.
            switchToClickListener = { announceId ->
                announcementPresenter.getAnnouncement(
                    announceId
                )
            }
            switchBackClickListener = { announceId ->
                announcementPresenter.getAnnouncement(
                    announceId
                )
            }

            userClickListener = { id -> announcementPresenter.openUserProfile(id) }
        }
        initToolbar(toolbar2)
        setToolbarStrTitle(announcement.name, true)
        getAnotherAdapter()
    }

    private fun getAnotherAdapter() {
        adapterAnother =
            AnnouncementsAnotherRecyclerAdapter(
                this as OnAnnouncementClick,
                preferencesManager.announceList!!
            )
    }

    private fun getAnotherAnnouncement(announceId: Int) {
        announcementPresenter.getAnnouncement(announceId)
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    override fun showError(e: Throwable) {
        MActivity.showError(e)
    }

    /**
     * The announcement that gets loaded is the one whose id equals the clicked item's piarThemeId.
     */
    override fun onItemAnnounceClickListener(announcement: Announcement) {
        getAnotherAnnouncement(announcement.piarThemeId)
    }

    companion object {

        private const val TAG = "MainActivity | AnnouncementFragment"
        private const val EXTRA_MODEL = "announceId"

        /**
         * Stores the id under EXTRA_MODEL, so that init can read it after the fragment is
         * recreated; an id of 0 gives a screen that loads nothing.
         */
        fun newInstance(announceId: Int): AnnouncementFragment {
            val fragment = AnnouncementFragment()
            val args = Bundle()
            args.putInt(EXTRA_MODEL, announceId)
            fragment.arguments = args
            return fragment
        }
    }

}
