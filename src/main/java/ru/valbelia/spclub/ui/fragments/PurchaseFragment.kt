/*
 * Shows one purchase as a list screen. The purchase id travels in the fragment arguments and is
 * handed to the injected presenter. Every adapter callback is forwarded to the presenter. The
 * presenter answers through the view methods: setPurchaseList stores the items, refreshes the
 * adapter and rebuilds the toolbar title from the first item. Loading and error states go to the
 * recycler view's progress and empty views. init relies on injection and view binding having
 * already run, because it reads the presenter, the bound views and the host activity.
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

import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider

import butterknife.BindView

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.business.global.ActionsDialogFragment
import ru.valbelia.spclub.databinding.FragmentPurchaseBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.PurchasePresenter
import ru.valbelia.spclub.mvp.routers.PurchaseRouter
import ru.valbelia.spclub.mvp.views.PurchaseView
import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.network.model.Purchase
import ru.valbelia.spclub.network.model.PurchaseListItem
import ru.valbelia.spclub.ui.ActionHandler
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.PurchaseRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ActionItem

class PurchaseFragment : BasePresenterFragment<PurchasePresenter, PurchaseRouter, PurchaseView> (R.layout.fragment_purchase), PurchaseView {

    override val binding by viewBinding(FragmentPurchaseBinding::bind)

    @Inject
    lateinit var purchasePresenter: PurchasePresenter

    @Inject
    lateinit var actionHandler: ActionHandler

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerViewEmptySupport

    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.list_empty)
    lateinit var emptyView: TextView

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    /**
     * Assigned in init by casting baseActivity, so hosting this fragment in any other activity
     * type fails there with a ClassCastException.
     */
    lateinit var mainActivity: MainActivity
    private var purchaseName = ""
    private var recyclerAdapter: PurchaseRecyclerAdapter? = null
    var catalogsListPage = 0
    var catalogsList: List<Catalog> = arrayListOf()
    /**
     * Starts empty and is replaced wholesale by setPurchaseList; when non-empty, setActionBar
     * requires its first element to be a Purchase.
     */
    var currentPurchase: List<PurchaseListItem> = arrayListOf()

    companion object {

        private val TAG = "MainActivity | PurchaseFragment"

        private const val PURCHASE_ID = "purchaseId"

        // The id is kept in the arguments bundle rather than a field, so it is still there when
        // the fragment is recreated and init reads it back.
        fun newInstance(purchaseId: Int) : PurchaseFragment{
            val fragment = PurchaseFragment()
            val bundle = Bundle()
            bundle.putInt(PURCHASE_ID, purchaseId)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getPresenter(): PurchasePresenter {
        return purchasePresenter
    }

    override fun getRouter(): PurchaseRouter {
        return PurchaseRouter(baseActivity)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate  purchase")
        mainActivity = baseActivity as MainActivity
        // Without arguments the id becomes 0, and Bundle.getInt also returns 0 for a missing key,
        // so the presenter then receives 0 as the purchase id.
        purchasePresenter.purchaseId = arguments?.getInt(PURCHASE_ID) ?: 0
        setActionBar()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val adapter = PurchaseRecyclerAdapter(arrayListOf(), mainActivity)
        // Tells the presenter whether any purchase items are held yet; on a fresh fragment
        // currentPurchase is empty, so true is passed.
        purchasePresenter.loadCatalogs(currentPurchase.isEmpty())
        adapter.apply {
            // The listeners only delegate, so any behaviour change for these list actions belongs
            // in the presenter.
            brandSubscriptionListener = { status ->
                purchasePresenter.changeSubscribePurchase(status)
            }
            userSubscriptionListener = { status ->
                purchasePresenter.changeSubscribeUser(status)
            }
            catalogsClickListener = {
                purchasePresenter.openPurchaseCatalogs()
            }
            reviewsClickListener = {
                purchasePresenter.openReviews()
            }
            commentsClickListener = {
                purchasePresenter.openComments()
            }
            catalogClickListener = { catalog ->
                purchasePresenter.openCatalog(catalog)
            }
            catalogSearchListener = { searchStr ->
                purchasePresenter.findLots(searchStr)
            }
            shareClickListener = {
                purchasePresenter.sharePurchase()
            }
        }
        recyclerAdapter = adapter

        // The empty and progress views registered here are the ones that showLoading toggles and
        // that the showError overloads write into.
        recyclerView.run {
            setEmptyView(emptyView)
            setProgressView(progressBar)
            setAdapter(recyclerAdapter)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Re-applies the title and menu after the base back handling, using whatever purchase
        // items are currently held.
        setActionBar()
    }

    private fun setActionBar() {
        // With no items the generic purchase title string is used; otherwise the first item's
        // purchaseName is used.
        val purchaseName: String? = if (currentPurchase.isNotEmpty()) {
            (currentPurchase[0] as Purchase).purchaseName
        } else
            getString(R.string.title_purchase)
        initToolbar(toolbar2)
        setToolbarStr(purchaseName.toString(), "", menuProvider)
        setToolbarStrTitle(purchaseName.toString(), true)
    }

    /**
     * Passed to setToolbarStr on every setActionBar call, so the same menu handler is reused each
     * time the toolbar is rebuilt.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_purchase, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                // Builds a report text containing the presenter's purchase id and opens a dialog
                // offering a single report action; returning true marks the item as handled.
                R.id.action_more -> {
                    val message = """
                        В запуке:
                        https://shop.example/purchase/${purchasePresenter.purchaseId}
                        
                        Опишите, что именно показалось Вам неприемлемым
                        –
                        Отправленно из приложения shop.example для Android
                        """.trimIndent()

                    val actionsArray = arrayListOf(
                        ActionItem.reportItem(actionHandler, "Жалоба на недопустимый контент - Закупка", message)
                    )
                    ActionsDialogFragment.newInstance(actionsArray)
                        .show(parentFragmentManager, null)
                    true
                }
                else -> false
            }
        }
    }

    private fun renderPurchase() {
        // The non-null assertion requires initRecyclerView to have run first, so a setPurchaseList
        // call before init throws.
        recyclerAdapter!!.setPurchase(currentPurchase)
        setActionBar()
    }

    override fun setPurchaseList(purchase: List<PurchaseListItem>) {
        this.currentPurchase = purchase
        renderPurchase()
    }

    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        recyclerView.setLoading(loading, showProgress)
    }

    /**
     * The throwable is turned into display text by the activity's getError and shown in the empty
     * view, replacing whatever it showed before.
     */
    override fun showError(e: Throwable) {
        emptyView.text = mainActivity.getError(e)
    }

    override fun showError(error: String) {
        emptyView.text = error
    }
}
