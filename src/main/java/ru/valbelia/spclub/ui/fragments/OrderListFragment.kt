/*
 * Shows the user's orders as a tabbed, scrollable list and hands every user action to the injected
 * presenter, which reports back through the view methods to fill the list, the tab badges and the
 * error text. Setup runs in init: toolbar, then recycler view and adapter, then tabs, after which
 * the presenter gets the starting tab and is asked to show orders. Adapter callbacks for search,
 * archive, asset and pay method go straight to the presenter. Scroll events pass the last visible
 * position and the loading flag so the presenter can decide what to fetch next. Barcodes added
 * later open a bottom sheet when clicked.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import retrofit2.Response

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentOrderListBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.OrdersPresenter
import ru.valbelia.spclub.mvp.routers.OrdersRouter
import ru.valbelia.spclub.mvp.views.OrdersView
import ru.valbelia.spclub.network.model.Barcode
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.network.model.UserSelf
import ru.valbelia.spclub.network_v2.models.BarcodeModel
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.OrdersRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.BadgedTabLayout
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.hideKeyboard

class OrderListFragment :
    BasePresenterFragment<OrdersPresenter, OrdersRouter, OrdersView>(R.layout.fragment_order_list),
    OrdersView {

    override val binding: FragmentOrderListBinding by viewBinding { FragmentOrderListBinding.bind(it) }

    companion object {
        val TAG = "MainActivity | OrdersFragment"
    }

    @Inject
    lateinit var ordersPresenter: OrdersPresenter

    @BindView(R.id.orders_tab)
    lateinit var tabs: BadgedTabLayout

    /**
     * Index of the selected tab, starting at 0. The tab listener updates it, and it is passed to
     * the presenter in init and on every selection.
     */
    var currentOrdersTab = 0

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    @BindView(R.id.list_empty)
    lateinit var emptyView: TextView

    @BindView(R.id.list_progress)
    lateinit var progressView: View

    @BindView(R.id.ordersRV)
    lateinit var recyclerView: RecyclerViewEmptySupport

    /**
     * Stays null until initRecyclerView runs. The view callbacks below use !!, so the presenter
     * must not call them before init.
     */
    private var recyclerAdapter: OrdersRecyclerAdapter? = null
    lateinit var mainActivity: MainActivity

    override fun getPresenter(): OrdersPresenter = ordersPresenter

    override fun getRouter(): OrdersRouter = OrdersRouter(baseActivity)

    override fun inject(component: AppComponent) = component.inject(this)

    /**
     * mainActivity must be assigned before initRecyclerView, because the adapter and the layout
     * manager are built from it.
     */
    override fun init(context: Context, savedInstanceState: Bundle?) {
        initToolbar(toolbar2)
        setToolbarStrTitle(getString(R.string.title_orders), false)
        mainActivity = baseActivity as MainActivity
        initRecyclerView()
        setTabs()
        ordersPresenter.setCurrentTab(currentOrdersTab)
        ordersPresenter.showOrders()
    }


    private fun initRecyclerView() {
        recyclerView.setEmptyView(emptyView)
        recyclerView.setProgressView(progressView)
        // Starts with an empty list; orders arrive later through setOrders or addOrders.
        recyclerAdapter = OrdersRecyclerAdapter(ArrayList(), mainActivity)
        recyclerAdapter!!.searchListener = { search ->
            ordersPresenter.setSearch(search)
            hideKeyboard(mainActivity)
        }

        // The archive flag is inverted before it reaches the presenter, and false is always passed
        // as the first argument.
        recyclerAdapter!!.archiveListener = { aoiid, archiveup -> ordersPresenter.showArchiveWarningDialog(false, aoiid, !archiveup) }
        recyclerAdapter!!.onAssetClickListener = { ordId -> ordersPresenter.openAssetScreen(ordId) }
        recyclerAdapter!!.payMethodListener = { orderId, type, total -> ordersPresenter.openPaymethod(orderId, type, total) }
        recyclerView.setAdapter(recyclerAdapter)
        recyclerView.setLayoutManager(LinearLayoutManager(mainActivity))

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reads the layout manager from the fragment's own field, not from the callback
                // parameter. The !! relies on the LinearLayoutManager set just above.
                val lastVisibleItemPosition =
                    (this@OrderListFragment.recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                ordersPresenter.onRecyclerViewScrolled(lastVisibleItemPosition,
                    this@OrderListFragment.recyclerView.loading)
            }
        })
    }

    private fun setTabs() {
        // The tab is selected before the listener is attached, so this first selection does not
        // trigger loadOrders; the first load comes from showOrders in init.
        val tabById = tabs.getTabAt(currentOrdersTab)
        tabById?.select()

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentOrdersTab = tab.position
                ordersPresenter.setCurrentTab(currentOrdersTab)
                ordersPresenter.loadOrders(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        tabs.setTabTextSize(R.dimen.tab_text_size)
        // The presenter answers through setUserData, which fills the tab badges.
        ordersPresenter.getUser()
    }

    /**
     * Badge 1 shows the pay count and badge 2 the deliver count. A count of zero or less passes
     * null for that badge.
     */
    override fun setUserData(user: UserSelf) {

        val userCountPay: String? =
            if (user.users_cnt_pay > 0) getFormattedBadge(user.users_cnt_pay) else null
        val userCountDeliver: String? =
            if (user.users_cnt_deliver > 0) getFormattedBadge(user.users_cnt_deliver) else null

        tabs.setBadgeText(1, userCountPay)
        tabs.setBadgeText(2, userCountDeliver)
    }

    /**
     * Values below 99 print as is, for example 5 becomes "5" and 98 becomes "98". 99 and above,
     * such as 150, become "99+".
     */
    private fun getFormattedBadge(i: Int): String {
        return if (i < 99) {
            i.toString()
        } else {
            "99+"
        }
    }

    private fun startBarcodeBottomSheet(barcode: Barcode, orgData: String?) {
        val barcodeModel = BarcodeModel(barcode.id, barcode.barcode, barcode.href)
        // A null orgData is passed to the dialog as an empty string.
        val barcodeBottomSheet = BarcodeBottomSheetDialog(barcodeModel, orgData ?: "")
        barcodeBottomSheet.show(parentFragmentManager, "BarcodeFragment")
    }

    override fun showError(e: Throwable) {
        // The error message goes into the empty view, which is what shows when the list has no
        // items.
        emptyView.text = mainActivity.getError(e)
    }

    override fun showLoading(showView: Boolean, isLoading: Boolean) {
        recyclerView.setLoading(showView, isLoading)
    }

    override fun showResponseError(response: Response<*>) {
        mainActivity.showResponseError(response)
    }

    override fun addOrders(orders: List<OrderLite>) {
        recyclerAdapter!!.addOrders(orders)
    }

    override fun setOrders(orders: List<OrderLite>) {
        recyclerAdapter!!.setOrders(orders)
    }

    override fun addBarcode(barcode: Barcode, total: Int?, orderNum: String, orgData: String) {
        recyclerAdapter!!.addBarcode(barcode, total, orderNum)
        // Each call replaces the click listener, so a click on any barcode uses the orgData from
        // the latest call.
        recyclerAdapter!!.barcodeClickListener = { barcodeV2 ->  startBarcodeBottomSheet(barcodeV2, orgData)}
    }
}
