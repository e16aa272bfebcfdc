/*
 * Shows the user's subscriptions in a paged list with a header row, tab filtering, search and
 * swipe-left unsubscribe. The fragment only relays events: init wires adapter callbacks and a
 * scroll listener to the presenter, and the presenter answers through the view methods
 * setSubscriptions, showLoading, showError and setError. subscriptionsList, set in
 * setSubscriptions, is read by the scroll listener to find the list's end. init must run before
 * any swipe is drawn or error shown, since those use the lateinit MActivity it assigns.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentSubscriptionsBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.SubscriptionsPresenter
import ru.valbelia.spclub.mvp.routers.SubscriptionsRouter
import ru.valbelia.spclub.mvp.views.SubscriptionsView
import ru.valbelia.spclub.network.model.Subscription
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.SubscriptionsRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class SubscriptionsFragment :
    BasePresenterFragment<SubscriptionsPresenter, SubscriptionsRouter, SubscriptionsView>(R.layout.fragment_subscriptions),
    SubscriptionsView {
    /**
     * Injected by inject(component), which has to run before getPresenter or init touch this
     * field.
     */
    @Inject
    lateinit var subscriptionsPresenter: SubscriptionsPresenter

    private lateinit var MActivity: MainActivity
    /**
     * Stays null until init; every later use asserts non-null with !!, so those calls fail if made
     * before init.
     */
    private var recyclerAdapter: SubscriptionsRecyclerAdapter? = null

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerViewEmptySupport

    @BindView(R.id.list_empty)
    lateinit var emptyView: View

    @BindView(R.id.list_progress)
    lateinit var progressView: View

    /**
     * Starts at VIEW_ALL, so the first load in init asks for every subscription and fills the
     * per-tab counts in setSubscriptions.
     */
    var viewType = VIEW_ALL
    var currentSelectedTab = 0 // 0 1 2

    override val binding: FragmentSubscriptionsBinding by viewBinding(FragmentSubscriptionsBinding::bind)

    private val tabTags = intArrayOf(0, 1, 2)

    /**
     * The latest list the presenter pushed; its size is the adapter position of the last item,
     * because the header takes position 0.
     */
    private var subscriptionsList: List<Subscription> = arrayListOf()

    var searchText = ""

    override fun getPresenter() = subscriptionsPresenter

    override fun getRouter() = SubscriptionsRouter(baseActivity)

    override fun inject(component: AppComponent) = component.inject(this)

    override fun init(context: Context, savedInstanceState: Bundle?) {
        MActivity = baseActivity as MainActivity

        recyclerView.setEmptyView(emptyView)
        recyclerView.setProgressView(progressView)
        // Starts empty; rows appear only when the presenter calls setSubscriptions.
        recyclerAdapter = SubscriptionsRecyclerAdapter(MActivity.layoutInflater, mutableListOf(), context)
        recyclerView.adapter = recyclerAdapter
        val layoutManager = LinearLayoutManager(MActivity)
        recyclerView.layoutManager = layoutManager
        // Attaches swipe handling; the callback object decides which rows may move and what a
        // swipe does.
        ItemTouchHelper(itemDeleteHelperCallback).attachToRecyclerView(recyclerView)

        recyclerAdapter!!.listener = { view, position ->
            subscriptionsPresenter.onItemClick(position)
        }
        recyclerAdapter!!.purchaseListener = { position ->
            subscriptionsPresenter.onPurchaseClick(position)
        }
        // A tab click reloads using the tab position as the view type, together with the adapter's
        // current search text.
        recyclerAdapter!!.onTabClickListener = { tabPosition, searchText ->
            subscriptionsPresenter.getSubscriptions(tabPosition, searchText)
        }
        recyclerAdapter!!.searchListener = { viewType, search ->
            subscriptionsPresenter.getSubscriptions(viewType, search)
        }

        // Initial load uses VIEW_ALL and an empty search; the scroll listener below asks for later
        // pages of the presenter's current tab and search.
        subscriptionsPresenter.getSubscriptions(viewType, searchText)
        // Load the next page once the last item becomes visible
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Cast holds because init installs a LinearLayoutManager on this list.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The header row sits at position 0, so the last item is at position size; an empty
                // list showing only the header also requests a page unless isEnd or loading is set.
                if (layoutManager.findLastVisibleItemPosition() == subscriptionsList.size &&
                    !subscriptionsPresenter.isEnd() && !this@SubscriptionsFragment.recyclerView.loading ) {
                    // Reuses the presenter's own view type and search rather than this fragment's
                    // fields, which keep their initial values.
                    subscriptionsPresenter.getSubscriptions(subscriptionsPresenter.viewType, subscriptionsPresenter.searchText)
                }
            }
        })
        setActionBar()
    }

    /**
     * Drag is disabled (0) and only a left swipe is enabled.
     */
    private val itemDeleteHelperCallback: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                    // Returning 0 makes the header and any other non-item holder unswipeable, so
                    // the -1 in onSwiped only ever sees item rows.
                    return if (viewHolder is SubscriptionsRecyclerAdapter.ItemViewHolder) super.getSwipeDirs(recyclerView, viewHolder)
                    else 0
                }

                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The row is not removed here; the position goes to the presenter as it stands
                    // at swipe time, less the header row, as an index into its list.
                    subscriptionsPresenter.unsubscribe(viewHolder.adapterPosition - 1)
                }

                override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                    // Paints the red background and delete icon under the row first; the super
                    // call then shifts the row by dX, exposing them.
                    RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                            .addSwipeLeftBackgroundColor(ContextCompat.getColor(MActivity, R.color.colorRed))
                            .addSwipeLeftActionIcon(R.drawable.ic_delete_forever_black_24dp)
                            .create()
                            .decorate()
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }
            }

    override fun showError(e: Throwable) {
        MActivity.showError(e)
    }

    /**
     * loading is also read by the scroll listener to stop a second page request while one is in
     * flight.
     */
    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        recyclerView.setLoading(loading, showProgress)
    }

    override fun setError(message: String) {
        MActivity.showErrorSnackbar(message)
    }

    /**
     * Replaces the whole list, both here and in the adapter, so the scroll check compares against
     * the new size.
     */
    override fun setSubscriptions(subscriptions: List<Subscription>, viewType: Int) {
        subscriptionsList = subscriptions
        recyclerAdapter!!.setSubscriptions(subscriptions)

        // Counts are rebuilt only for the all view; for other view types the adapter keeps the
        // counts from the last all load.
        if (viewType == VIEW_ALL) {
            recyclerAdapter!!.subscriprionsCount = arrayOf(0, 0, 0)
            for (subscription in subscriptions) {
                // Index 1 counts subscriptions with an org and index 2 those with a brand, and one
                // subscription can add to both. For example, three subscriptions where one has an
                // org and another has both give [3, 2, 1].
                if (subscription.org != null)
                    recyclerAdapter!!.subscriprionsCount[1] = recyclerAdapter!!.subscriprionsCount[1] + 1
                if (subscription.brand != null)
                    recyclerAdapter!!.subscriprionsCount[2] = recyclerAdapter!!.subscriprionsCount[2] + 1

                // Index 0 counts every subscription, whatever its org or brand.
                recyclerAdapter!!.subscriprionsCount[0] = recyclerAdapter!!.subscriprionsCount[0] + 1
            }
        }
    }

    private fun setActionBar() {
        setToolbarStrTitle("Подписки", true)
    }

    companion object {
        private const val TAG = "MainActivity | SubscriptionsFragment"

        /**
         * Ints used as view types; setSubscriptions compares against VIEW_ALL to decide whether to
         * recount.
         */
        val VIEW_ALL = 0
        val VIEW_PURCHASE = 10
        val VIEW_ORG = 20
    }
}
