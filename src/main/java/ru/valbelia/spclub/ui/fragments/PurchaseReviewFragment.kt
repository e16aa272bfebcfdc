/*
 * Shows the reviews of one purchase in a list and lets the user report any review. A purchase id
 * passed through newInstance is read back in init, which then sets up the list adapter and asks
 * the injected presenter for the first load. The presenter answers through setAssetList,
 * showLoading and showError, so init must run before any of these.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.business.global.ActionsDialogFragment
import ru.valbelia.spclub.databinding.FragmentPurchaseBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.PurchaseReviewPresenter
import ru.valbelia.spclub.mvp.routers.PurchaseReviewRouter
import ru.valbelia.spclub.mvp.views.PurchaseReviewView
import ru.valbelia.spclub.network.model.Asset
import ru.valbelia.spclub.network.model.ReviewListItem
import ru.valbelia.spclub.ui.ActionHandler
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.PurchaseReviewRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ActionItem

class PurchaseReviewFragment : BasePresenterFragment<PurchaseReviewPresenter, PurchaseReviewRouter, PurchaseReviewView>(R.layout.fragment_purchase), PurchaseReviewView {

    /**
     * Set in init by casting baseActivity, so the host must be a MainActivity; showError depends
     * on it.
     */
    lateinit var MActivity: MainActivity

    @Inject lateinit var purchaseReviewPresenter: PurchaseReviewPresenter
    @Inject lateinit var actionHandler: ActionHandler

    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerViewEmptySupport
    @BindView(R.id.list_empty) lateinit var emptyView: TextView
    @BindView(R.id.list_progress) lateinit var progressBar: ProgressBar

    override val binding by viewBinding(FragmentPurchaseBinding::bind)

    private var purchaseId = 0
    var catalogsListPage = 0
    /**
     * Starts empty, so the first loadAssetsTotal call in initRecyclerView passes true.
     */
    var reviewList: List<ReviewListItem> = ArrayList()
    private var recyclerAdapter: PurchaseReviewRecyclerAdapter? = null


    companion object {
        private val TAG = javaClass.simpleName
        private const val PURCHASE_ID = "purchaseId"

        /**
         * The id is kept in the arguments bundle under PURCHASE_ID so that init can read it back.
         */
        fun newInstance(purchaseId: Int): PurchaseReviewFragment {
            val fragment = PurchaseReviewFragment()
            val args = Bundle()
            args.putInt(PURCHASE_ID, purchaseId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getPresenter(): PurchaseReviewPresenter = purchaseReviewPresenter

    /**
     * A new router wrapping the current activity is built on each call.
     */
    override fun getRouter(): PurchaseReviewRouter = PurchaseReviewRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        val toolbarTitle = getString(R.string.title_purchase_review)
        setToolbarStrTitle(toolbarTitle, true)

        Log.d(TAG, "onCreate purchase review")

        MActivity = baseActivity as MainActivity
        // Falls back to 0 when the fragment was created without arguments.
        purchaseId = arguments?.getInt(PURCHASE_ID) ?: 0

        // Must follow the purchaseId assignment, because the adapter listeners and the first load
        // use that id.
        initRecyclerView()
    }

    private fun initRecyclerView() {
        recyclerAdapter = PurchaseReviewRecyclerAdapter().apply {
            // The report text is built only when the item is an Asset; for any other item the
            // report item gets null.
            onMoreButtonClickListener = { item ->        // Выводим диалог с действиями при нажатии кнопки дополнительных действий
                ActionsDialogFragment.newInstance(arrayListOf(// Пункт меню "пожаловаться"
                        ActionItem.reportItem(actionHandler, "Жалоба на недопустимый контент - Отзыв о закупке", (item as? Asset)?.let { asset ->
                            """Отзыв участника о закупке:
https://shop.example/purchase/$purchaseId
${asset.message}
–
Отправленно из приложения shop.example для Android"""
                        })
                )).show(parentFragmentManager, null) }
            // A tap asks the presenter to load the assets of this purchase at the tapped position.
            assetClickListener = { position -> purchaseReviewPresenter.loadAssets(purchaseId, position, true) }
        }
        recyclerView.run {
            // The recycler view switches between the list, the empty text and the progress bar by
            // itself.
            setEmptyView(emptyView)
            setProgressView(progressBar)
            adapter = recyclerAdapter
        }

        purchaseReviewPresenter.loadAssetsTotal(purchaseId, reviewList.isEmpty())
    }

    override fun setAssetList(list: List<ReviewListItem>) {
        reviewList = list
        // The adapter exists only after initRecyclerView, so a call before init would throw here.
        recyclerAdapter!!.setReviews(reviewList)
    }

    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        recyclerView.setLoading(loading, showProgress)
    }

    override fun showError(e: Throwable) {
        // Errors are passed on to the host activity for display.
        MActivity.showError(e)
    }

}
