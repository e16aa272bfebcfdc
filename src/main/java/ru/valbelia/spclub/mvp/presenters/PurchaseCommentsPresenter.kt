/*
 * Pages through a purchase's comments and hands them to the view, and also forwards likes,
 * slideshow and lot navigation. loadComments asks the purchase interactor for one page at a time.
 * The server's pagination headers then overwrite the local page counter and set the end-of-list
 * flag. Results pile up in commentsList, which is cleared whenever page 1 arrives.
 * onRecyclerViewScrolled asks for the next page once the last item is visible. purchaseId must be
 * set before any load, and each request is registered through addSubscription.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.interactors.CommentsInteractor
import ru.valbelia.spclub.mvp.interactors.PurchaseInteractor
import ru.valbelia.spclub.mvp.routers.PurchaseCommentsRouter
import ru.valbelia.spclub.mvp.views.PurchaseCommentsView
import ru.valbelia.spclub.network.model.LotsComments
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.fragments.LikesFragment

class PurchaseCommentsPresenter @Inject constructor(private val interactor: PurchaseInteractor,
                                                    private val commentsInteractor: CommentsInteractor,
                                                    private val presenterConfiguration: PresenterConfiguration
                                                    ) : BasePresenter<PurchaseCommentsView, PurchaseCommentsRouter>() {
    /**
     * Zero means no purchase is set, and loadComments then only shows an error toast.
     */
    var purchaseId: Int = 0;
    var commentsList: MutableList<LotsComments> = ArrayList()
    /**
     * The last page requested, later replaced by the server's reported page; the first call asks
     * for page 1.
     */
    private var pageNum = 0
    /**
     * Set once the server's current page equals its page count, which blocks further
     * scroll-triggered loads.
     */
    private var endList = false
    fun onRecyclerViewScrolled(pastVisiblesItems:Int, isLoading:Boolean) {
        // Fires only when the last visible index is the list's last index (for example 19 with 20
        // comments), no load is running and pages remain.
        if (pastVisiblesItems == commentsList.size - 1 && !endList && !isLoading) {
            // loadComments advances the page itself
            loadComments(true)
        }
    }
    fun loadComments(showProgress:Boolean) {
        pageNum++
        if (purchaseId == 0) {
            view?.showToast("Ошибка загрузки комментариев")
            return
        }
        view?.showLoading(true,showProgress)
        val map = HashMap<String,String>()
        map.put("purchase_id",purchaseId.toString())
        var single = interactor.getComments(purchaseId,pageNum)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
        val disposable = single.subscribe({
            if (view == null) return@subscribe
            Log.e(TAG, "X-Pagination-Page-Count: " + it.headers().get("X-Pagination-Page-Count"))
            // the server reports the actual page and the total page count in headers
            this.pageNum = Integer.decode(it.headers().get("X-Pagination-Current-Page")!!)
            // Example: current page 3 with a page count of 3 sets endList to true, so scrolling
            // stops requesting.
            endList = Integer.decode(it.headers().get("X-Pagination-Page-Count")!!) == pageNum
            // A first page replaces the list instead of extending it, so loading page 1 again does
            // not duplicate comments.
            if (pageNum == 1)
                commentsList.clear()
            commentsList.addAll(it.body()!!)
            view?.setCommentsList(commentsList)
            view?.showLoading(false,showProgress)
        }, {
            // Undo the increment so the next call asks for the same page again; this runs even
            // when the view is already gone.
            pageNum--
            if (view == null) return@subscribe
            Log.e(TAG, "onError: " + it.message)
            view?.showErrorNetwork(it)
            view?.showLoading(false,showProgress)
        })
        addSubscription(disposable)
    }

    fun setCommentLike(commentId: Int) {
        val disposable = commentsInteractor.setLike(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The flag passed is true when the response carries no datestamp, and the view
                    // chooses the like state from it.
                    view?.updateCommentsLike(commentId,it.datestamp == null)
                }, {
                    Log.e(LikesFragment.TAG, "onError: " + it.message)
                    view?.showErrorNetwork(it)
                })
        super.addSubscription(disposable)
    }
    fun openSlideShow(currentPosition: Int, images: List<SlidePagerItem>) {
        // currentPosition must be a valid index in images, or get throws before the router is
        // called.
        router.openSlideShow(images.get(currentPosition),images)
    }

    fun openLot(lotId: Int) {
        router.openLot(lotId)
    }

    companion object {
        private val TAG = this.javaClass.simpleName
    }

}
