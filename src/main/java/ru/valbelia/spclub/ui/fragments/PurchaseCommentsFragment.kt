/*
 * Shows the comments of one purchase in a list and hands loading, paging, likes and navigation to
 * PurchaseCommentsPresenter. The presenter answers through the view methods at the end, which fill
 * the adapter, toggle likes, switch the loading state and report errors. newInstance stores the
 * purchase id in the arguments, and init copies it into the presenter before the list is built and
 * the first load is requested. The comments field caches the last delivered list, so a rebuilt
 * view shows it again without reloading.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.business.global.ActionsDialogFragment
import ru.valbelia.spclub.databinding.FragmentPurchaseBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.PurchaseCommentsPresenter
import ru.valbelia.spclub.mvp.routers.PurchaseCommentsRouter
import ru.valbelia.spclub.mvp.views.PurchaseCommentsView
import ru.valbelia.spclub.network.model.LotsComments
import ru.valbelia.spclub.ui.ActionHandler
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.PurchaseCommentsRecyclerAdapter
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.ActionItem

class PurchaseCommentsFragment : BasePresenterFragment<PurchaseCommentsPresenter, PurchaseCommentsRouter, PurchaseCommentsView>(R.layout.fragment_purchase), PurchaseCommentsView {
    companion object {
        private val TAG = javaClass.simpleName
        private const val PURCHASE_ID = "purchaseId"

        /**
         * Puts the id under PURCHASE_ID; init reads it back and falls back to 0 when there are no
         * arguments.
         */
        fun newInstance(purchaseId: Int): PurchaseCommentsFragment {
            return PurchaseCommentsFragment().also {
                it.arguments = Bundle().apply {
                    putInt(PURCHASE_ID, purchaseId)
                }
            }
        }
    }

    /**
     * This list, emptyView and progressBar are joined in initRecyclerView, so the list can switch
     * between content, empty text and progress itself.
     */
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerViewEmptySupport

    @BindView(R.id.list_empty)
    lateinit var emptyView: TextView

    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar

    @Inject
    lateinit var actionHandler: ActionHandler

    @Inject
    lateinit var purchaseCommentsPresenter: PurchaseCommentsPresenter

    lateinit var recyclerAdapter: PurchaseCommentsRecyclerAdapter
    /**
     * Set in init by casting baseActivity, so hosting this fragment in any other activity throws
     * ClassCastException there.
     */
    lateinit var MActivity: MainActivity

    var catalogsListPage = 0

    override val binding by viewBinding(FragmentPurchaseBinding::bind)

    override fun getPresenter(): PurchaseCommentsPresenter = purchaseCommentsPresenter

    override fun getRouter(): PurchaseCommentsRouter = PurchaseCommentsRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Holds the last list passed to setCommentsList; initRecyclerView uses it to choose between
     * requesting a load and rendering the cached list.
     */
    var comments: List<LotsComments> = ArrayList()

    override fun init(context: Context, savedInstanceState: Bundle?) {
        setToolbarStrTitle(getString(R.string.title_puchase_comments), back = true)
        Log.d(TAG, "onCreate")
        MActivity = baseActivity as MainActivity
        // Must run before initRecyclerView, because that call may start loadComments and the click
        // handlers read purchaseId.
        purchaseCommentsPresenter.purchaseId = arguments?.getInt(PURCHASE_ID) ?: 0
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val fragment = this
        recyclerAdapter = PurchaseCommentsRecyclerAdapter()

        // Builds a report text from the purchase id, the author's username and user id, and the
        // message, then offers it as the only action of an ActionsDialogFragment. A null user puts
        // the word null into the text, because string concatenation accepts nullable values.
        recyclerAdapter.onMoreButtonClickListener = {
            val text = "Комментарий к закупке:\nhttps://shop.example/lot/" +
                    fragment.purchaseCommentsPresenter.purchaseId +
                    "\nПользователя " + it.user?.username +
                    ":\nhttps://shop.example/user/" + it.user?.userId +
                    "\nКомментарий " + it.message +
                    "\n–\nОтправлено из приложения shop.example для Android"
            val menuItems = arrayListOf(
                    ActionItem.reportItem(
                            actionHandler,
                            "Жалоба на пользователя - Комментарий к закупке", text))
            ActionsDialogFragment.newInstance(menuItems).show(parentFragmentManager, null)
        }
        recyclerAdapter.lotClickListener = { position -> fragment.purchaseCommentsPresenter.openLot(position!!) }
        recyclerAdapter.lotCommentLikeClickListener = { position -> fragment.purchaseCommentsPresenter.setCommentLike(position) }
        // A single photo opens through the presenter as a one-item slideshow starting at index 0.
        recyclerAdapter.lotCommentPhotoClickListener = {
            fragment.purchaseCommentsPresenter.openSlideShow(0, mutableListOf(SlidePagerItem.ImagePagerItem(it)))
        }
        // Comment galleries bypass the presenter and open at the tapped index within the mapped
        // image list.
        recyclerAdapter.commentImageClickListener = { pos, images ->
            fragment.openSlideShow(pos, images.map { SlidePagerItem.ImagePagerItem(it) })
        }

        with(recyclerView) {
            setEmptyView(emptyView)
            setProgressView(progressBar)
            adapter = recyclerAdapter
            // On each scroll, passes the last fully visible position and the list's loading flag,
            // so the presenter can decide whether to fetch the next page.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val mLayoutManager = this@PurchaseCommentsFragment.recyclerView.layoutManager as LinearLayoutManager?
                    purchaseCommentsPresenter.onRecyclerViewScrolled(
                            mLayoutManager!!.findLastCompletelyVisibleItemPosition(),
                            this@PurchaseCommentsFragment.recyclerView.loading)
                }
            });
        }
        if (comments.isEmpty()) {
            purchaseCommentsPresenter.loadComments(comments.isEmpty())
        } else {
            setCommentsList(comments)
        }
    }

    /**
     * The current item is taken by index from items, so currentPosition must lie inside the list
     * or an IndexOutOfBoundsException is thrown.
     */
    private fun openSlideShow(currentPosition: Int, items: List<SlidePagerItem>) {
        MActivity.openSlideshowFragment(items, items[currentPosition])
    }

    override fun setCommentsList(list: List<LotsComments>) {
        comments = list
        recyclerAdapter.setComments(list)
    }

    /**
     * Likes are matched by comment id rather than by adapter position; add selects between adding
     * and removing one.
     */
    override fun updateCommentsLike(commentId: Int, add: Boolean) {
        if (add) {
            recyclerAdapter.addLike(commentId)
        } else {
            recyclerAdapter.removeLike(commentId)
        }
    }

    /**
     * Both flags go to the list, which was given the empty and progress views in initRecyclerView.
     */
    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        recyclerView.setLoading(loading, showProgress)
    }

    /**
     * Errors are displayed by the host activity rather than inside this fragment.
     */
    override fun showError(e: Throwable) {
        MActivity.showError(e)
    }
}
