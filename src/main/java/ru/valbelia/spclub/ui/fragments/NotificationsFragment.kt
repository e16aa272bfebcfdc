/*
 * Shows the user's notifications as a paged list and loads more pages as the user scrolls. init
 * wires the bound views to an adapter and a scroll listener, builds the toolbar and asks the
 * presenter for the first page. The presenter answers through setNotifications, which passes the
 * list to the adapter and records whether the end was reached. It toggles the recycler's loading
 * state through showLoading. The scroll listener reads that loading state and the end flag so that
 * only one page request runs at a time and none run after the last page.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentNotificationsBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.NotificationsPresenter
import ru.valbelia.spclub.mvp.routers.NotificationsRouter
import ru.valbelia.spclub.mvp.views.NotificationsView
import ru.valbelia.spclub.network.model.Notify
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.NotificationsRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ActionItem

/**
 * The presenter comes from Dagger injection in inject(), and the router is built fresh around
 * baseActivity on each getRouter call.
 */
class NotificationsFragment : BasePresenterFragment<NotificationsPresenter, NotificationsRouter, NotificationsView>(R.layout.fragment_notifications), NotificationsView {
    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    @BindView(R.id.list_empty)
    lateinit var emptyView: TextView
    @BindView(R.id.list_progress)
    lateinit var progressView: View
    @BindView(R.id.notifysRV)
    lateinit var recyclerView: RecyclerViewEmptySupport

    lateinit var recyclerAdapter: NotificationsRecyclerAdapter

    /**
     * Holds the last list the presenter delivered. The click listener and the scroll check index
     * and measure this list, so it has to match what the adapter shows.
     */
    var notificationsList: List<Notify> = ArrayList()
    /**
     * Set from the presenter's isListEnd flag. Once true, scrolling to the bottom no longer
     * requests pages.
     */
    private var endList = false
    private lateinit var MActivity: MainActivity

    @Inject
    lateinit var notificationsPresenter: NotificationsPresenter
    override val binding by viewBinding(FragmentNotificationsBinding::bind)

    override fun getPresenter(): NotificationsPresenter {
        return notificationsPresenter
    }

    override fun getRouter(): NotificationsRouter {
        return NotificationsRouter(baseActivity)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException unless the host activity is a MainActivity, and later
        // code relies on that activity's actions panel.
        MActivity = baseActivity as MainActivity
        recyclerView.setEmptyView(emptyView)
        recyclerView.setProgressView(progressView)
        // The adapter starts empty and gets its items only through setNotifications.
        recyclerAdapter = NotificationsRecyclerAdapter(ArrayList(), MActivity)
        // The adapter position is looked up in notificationsList, not in the adapter's own data.
        recyclerAdapter.listener = { view, position -> setResultUrl(notificationsList[position].href) }
        recyclerView.adapter = recyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(MActivity)
        // Load the next page once the last item becomes visible
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // With 20 items this fires when position 19 is the last visible one. On an empty
                // list size - 1 is -1, which equals RecyclerView.NO_POSITION, the value returned
                // when no item is visible.
                if (linearLayoutManager.findLastVisibleItemPosition() == notificationsList.size - 1) {
                    // onScrolled fires many times per gesture. The loading flag set through
                    // showLoading keeps a request in flight from being repeated.
                    if (!endList && !this@NotificationsFragment.recyclerView.loading) {
                        notificationsPresenter.getNotifications(false, true)
                    }
                }
            }
        })
        setActionBar()
        // The first page request, made after the listener and toolbar are in place.
        notificationsPresenter.getNotifications(true)
    }

    override fun setNotifications(notifications: List<Notify>, isListEnd: Boolean) {
        // The reference is replaced, not appended to, so each call must carry every item to be
        // shown.
        notificationsList = notifications
        endList = isListEnd
        recyclerAdapter.setNotifycitions(notificationsList)
    }

    private fun setResultUrl(url: String) {
    }

    private fun setActionBar() {
        val action = getString(R.string.title_notifications)
        val buttons = ArrayList<ActionItem>()
        // The single panel button marks everything read on the server side and closes the panel.
        buttons.add(ActionItem(getString(R.string.button_mark_all_as_read), null) {
            notificationsPresenter.readAllNotifications()
            MActivity.hideActions()
        })

        val args = arguments
        var count: String? = ""
        if (args != null) {
            // Reads the value that newInstance stored under the same key.
            count = args.getString("count")
        }
        initToolbar(toolbar2)
        setToolbarStrTitle(action, true)
        // The toolbar's actions item opens the activity's actions panel with these buttons.
        toolbarMenu(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_notifications, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The same buttons list is handed over on every tap. If customActionsAdapter is
                // null the actions are not set, but the panel is still shown.
                MActivity.customActionsAdapter?.actions = buttons
                MActivity.showActions()
                return true
            }
        })
    }

    override fun showError(e: Throwable) {
        // The error message is written into the view that the recycler uses as its empty view.
        emptyView.text = MActivity.getError(e)
    }

    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        // Also drives the loading flag that the scroll listener checks before requesting another
        // page.
        recyclerView.setLoading(loading, showProgress)
    }

    companion object {
        private const val TAG = "MainActivity | NotificationsFragment"
        private const val COUNT = "count"
        /**
         * Stores counter under the "count" key that setActionBar reads back.
         */
        fun newInstance(counter: String): NotificationsFragment {
            val fragment = NotificationsFragment()
            val args = Bundle()
            args.putString(COUNT, counter)
            fragment.arguments = args
            return fragment
        }
    }
}
