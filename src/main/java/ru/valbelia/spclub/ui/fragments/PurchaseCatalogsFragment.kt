/*
 * Shows the catalogs of one purchase as a list, connecting an injected presenter to a RecyclerView
 * bound with ButterKnife. newInstance stores the purchase id in the arguments, and init passes it
 * to the presenter, builds the adapter and toolbar, then either asks the presenter to load or
 * redraws a list already held. The presenter replies through the PurchaseView methods.
 * setPurchaseList stores the items in currentPurchase and gives them to the adapter, showLoading
 * switches the list's loading state, and showError writes into the empty-list text. A click on a
 * catalog row goes back to the presenter's openCatalog.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentPurchaseBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.PurchaseCatalogsPresenter
import ru.valbelia.spclub.mvp.routers.PurchaseRouter
import ru.valbelia.spclub.mvp.views.PurchaseView
import ru.valbelia.spclub.network.model.PurchaseListItem
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.PurchaseRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class PurchaseCatalogsFragment : BasePresenterFragment<PurchaseCatalogsPresenter, PurchaseRouter, PurchaseView>(R.layout.fragment_purchase), PurchaseView {

    override val binding by viewBinding(FragmentPurchaseBinding::bind)

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerViewEmptySupport

    @BindView(R.id.list_empty)
    lateinit var emptyView: TextView

    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    @Inject
    lateinit var purchaseCatalogsPresenter: PurchaseCatalogsPresenter
    override fun getPresenter() = purchaseCatalogsPresenter

    override fun inject(component: AppComponent) {
        component.inject(this@PurchaseCatalogsFragment)
    }

    /**
     * Holds the last list from setPurchaseList so init can redraw it without loading again.
     */
    var currentPurchase: List<PurchaseListItem> = ArrayList()
    lateinit var MActivity: MainActivity

    private var recyclerAdapter: PurchaseRecyclerAdapter ?= null


    override fun getRouter() = PurchaseRouter(baseActivity)

    override fun init(context: Context, savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate Purchase Catalog")
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        MActivity = baseActivity as MainActivity
        // A missing argument or bundle gives purchase id 0.
        purchaseCatalogsPresenter.purchaseId = arguments?.getInt(PURCHASE_ID)?:0
        initRecyclerView()
        setActionBar()
    }

    private fun setActionBar() {
        initToolbar(toolbar2)
        setToolbarStrTitle(getString(R.string.title_purchase_catalogs), true)
    }

    private fun initRecyclerView() {
        // The empty and progress views must be attached before loading starts, so showLoading and
        // showError have views to act on.
        recyclerView.setEmptyView(emptyView)
        recyclerView.setProgressView(progressBar)

        // The adapter starts with an empty list and is filled only through renderCatalogs.
        recyclerAdapter = PurchaseRecyclerAdapter(mutableListOf(), MActivity)
        recyclerAdapter!!.catalogClickListener = { catalog -> purchaseCatalogsPresenter.openCatalog(catalog) }
        recyclerView.setAdapter(recyclerAdapter)
        recyclerView.setLayoutManager(LinearLayoutManager(MActivity))

        if (currentPurchase.isEmpty()) {
            // This branch runs only when the list is empty, so it always passes true.
            purchaseCatalogsPresenter.loadCatalogs(currentPurchase.isEmpty())
        } else {
            renderCatalogs()
        }
    }

    private fun renderCatalogs() {
        recyclerAdapter!!.setPurchase(currentPurchase)
    }

    override fun setPurchaseList(purchase: List<PurchaseListItem>) {
        currentPurchase = purchase
        renderCatalogs()
    }

    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        // loading and showProgress go straight to RecyclerViewEmptySupport.
        recyclerView.setLoading(loading, showProgress)
    }

    override fun showError(e: Throwable) {
        // MActivity turns the throwable into the text shown in place of the list.
        emptyView.text = (MActivity.getError(e))
    }

    override fun showError(string: String) {
        emptyView.text = string
    }


    companion object {

        private val TAG = javaClass.simpleName
        private const val PURCHASE_ID = "purchaseId"

        /**
         * Stores the id under the same key that init reads.
         */
        fun newInstance(purchaseId: Int): PurchaseCatalogsFragment {
            val fragment = PurchaseCatalogsFragment()
            val args = Bundle()
            args.putInt(PURCHASE_ID, purchaseId)
            fragment.arguments = args
            return fragment
        }
    }

}
