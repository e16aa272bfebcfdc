/*
 * Presenter for a lot detail screen that loads the lot, its path image, like status, like tags and
 * first page of comments, and creates orders. Each request method builds an RxJava chain that does
 * the work off the main thread, delivers on the main thread to the nullable view, and passes the
 * Disposable to addSubscription. Some chains take schedulers from presenterConfiguration and
 * others use Schedulers.io() and AndroidSchedulers directly. The lotId field must be set before
 * getLot, loadLotComments or onNewCommentClick, because they read it rather than taking an
 * argument. Ordering and like lookups first check for a stored API key and route to login when it
 * is empty.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.RequestBody
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.CatalogInteractor
import ru.valbelia.spclub.mvp.interactors.CommentsInteractor
import ru.valbelia.spclub.mvp.interactors.LikesInteractor
import ru.valbelia.spclub.mvp.interactors.LotsInteractor
import ru.valbelia.spclub.mvp.routers.LotRouter
import ru.valbelia.spclub.mvp.views.LotView
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.LotComment
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.preferences.PreferencesConstant
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.fragments.LikesFragment

/**
 * Dependencies arrive through constructor injection, and the view and router come from
 * BasePresenter.
 */
class LotPresenter @Inject
constructor(private val resourceProvider: ResourceProvider,
            private val lotsInteractor: LotsInteractor,
            private val catalogInteractor: CatalogInteractor,
            private val likesInteractor: LikesInteractor,
            private val commentsInteractor: CommentsInteractor,
            private val presenterConfiguration: PresenterConfiguration,
            private val preferencesManager: PreferencesManager)
    : BasePresenter<LotView, LotRouter>() {

    // Defaults to 0 until the screen assigns it, so calls made before then query lot 0.
    var lotId: Int = 0
    // Holds the tags from the last successful getLikeTags response, without the extra entry that
    // is shown to the view.
    var likeTagsList: List<LikeTag> = mutableListOf()
    // One list instance is reused, so the view always receives the same object, refilled on each
    // load.
    var lotCommentsList = mutableListOf<LotComment>()
    companion object {
        private val TAG = javaClass.simpleName
    }

    // Uses its string argument, not the lotId field, as the lot_id query value.
    fun getLotPath(lotId: String) {
        val subscribe = lotsInteractor.getLotPath(hashMapOf("lot_id" to lotId))
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ bitmapLotpathResponse ->
                    if (bitmapLotpathResponse.code() == 200)
                        // Only a 200 response reaches the view. Other codes are dropped with no
                        // message to the user.
                        view?.setLotPath(bitmapLotpathResponse.body()!!)

                }, { throwable ->
                    view?.showError(throwable)

                })

        addSubscription(subscribe)
    }

    fun getLot() {
        // The loading indicator is turned on here and turned off in both the success and error
        // branches below.
        view?.showLoading(true)

        val subscribe = catalogInteractor.getLot(hashMapOf("lot_id" to lotId.toString()))
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ lotResponse ->

                    view?.apply {
                        showLoading(false)

                        if (lotResponse.code() == 200) {
                            setLot(lotResponse.body()!!)
                        } else {
                            // A non-200 status is not an error in the Rx sense, so it lands in the
                            // success callback and is reported with a toast of the HTTP message.
                            Log.e(TAG, "onError: $lotResponse")
                            showToast(lotResponse.message())
                        }
                    }
                }, { throwable ->
                    view?.apply {
                        showError(throwable)
                        showLoading(false)
                    }
                })

        addSubscription(subscribe)
    }

    // @JvmSuppressWildcards keeps the Java signature as Map<String, RequestBody> instead of a
    // wildcard type, and the parts are passed unchanged to the interactor.
    fun ordersCreate(params: Map<String, @JvmSuppressWildcards RequestBody>) {
        // An empty API key is taken as logged out, so no request is made and the login screen
        // opens instead.
        if (preferencesManager.apiKey.isEmpty()) {
            router.loginScreen()
            return
        }

        // A Completable carries no result, so on success the view only gets a fixed true flag.
        val completable: Completable = lotsInteractor.ordersCreate(params)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
        val subscribe = completable
                .subscribe({
                    view?.showAddedToCart(true)
                }, { throwable ->

                    view?.showErrorNetwork(throwable)
                })

        addSubscription(subscribe)

    }

    // Takes the lot id as an argument, not from the field, and requires a stored API key like
    // ordersCreate.
    fun getLotsLike(lotId: Int) {
        if (preferencesManager.apiKey.isEmpty()) {
            router.loginScreen()
            return
        }

        // The raw response body is read once as text with string() and handed to the view
        // unparsed.
        val subscribe = lotsInteractor.getLotsLike(lotId)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ body ->
                    view?.setLotsLike(body.string())
                }, { throwable ->
                    view?.setLotsLikeError(throwable)
                })

        addSubscription(subscribe)
    }

    // likeId is not sent to the server. It is only passed through to openLikeTags so the view
    // knows which like the chosen tag applies to.
    fun getLikeTags(likeId:Int){
        val subscribe = likesInteractor.getLikesTags()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                likeTagsRespone ->
                                view?.apply {
                                    if(likeTagsRespone.code() == 200){
                                        likeTagsList = likeTagsRespone.body()!!
                                        // A synthetic tag with id 0 is put first. For example, two
                                        // tags from the server give the view three entries, with
                                        // id 0 at index 0, while likeTagsList keeps only the two.
                                        val arr = mutableListOf<LikeTag>(LikeTag(0,"Без списка",0))
                                        arr.addAll(likeTagsList)

                                        openLikeTags(arr,likeId)
                                    }else{
                                        // Logging here borrows LikesFragment's tag rather than
                                        // this class's TAG.
                                        Log.e(LikesFragment.TAG, "onError: $likeTagsRespone")
                                        showResponseError(likeTagsRespone)
                                    }
                                }
                            },{ throwable ->
                                view?.apply {
                                    Log.e(LikesFragment.TAG, "onError: ${throwable.message}")

                                    showError(throwable)
                                }
                            })
        addSubscription(subscribe)
    }

    // Navigation only, with no request. The id and name come from the caller, not from the field.
    fun onViewAllCommentsClick(lotId: Int, lotName: String) {
        router.viewCommentsScreen(lotId, lotName)
    }

    fun onNewCommentClick() {
        router.newCommentScreen(lotId)
    }

    // Sends the tag name for the given like, and on 200 shows a snackbar that quotes the same
    // tagName.
    fun setLikeTagName(likeId:Int,tagName:String){
        val subscribe = likesInteractor.setLikeTagName(likeId,tagName)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            likeTagNameRespone ->
                                            view?.apply {
                                                if(likeTagNameRespone.code() == 200){
                                                    showSnackbar("Добавлено в список \""+tagName+"\"")
                                                }else{
                                                    Log.e(LikesFragment.TAG, "onError: $likeTagNameRespone")

                                                    showResponseError(likeTagNameRespone)
                                                }
                                            }
                                        },{ throwable ->
                                            view?.apply {
                                                Log.e(LikesFragment.TAG, "onError: ${throwable.message}")

                                                showError(throwable)
                                            }
                                        })
        addSubscription(subscribe)
    }

    // Reads the current user's JSON from preferences, defaulting to null, and parses it with a new
    // Gson instance on each call.
    fun getUser(): User {
        val userStr = preferencesManager.getString(PreferencesConstant.CURRENT_USER, null)
        return Gson().fromJson(userStr, User::class.java)
    }

    // Requests only page 1 of comments for the lotId field.
    fun loadLotComments() {

        val subscribe = commentsInteractor.getComments(lotId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            view?.apply {
                                if (response.code() == 200) {
                                    // Clearing first makes each successful load replace the list
                                    // rather than append to it, so repeated calls do not duplicate
                                    // comments.
                                    lotCommentsList.clear()
                                    lotCommentsList.addAll(response.body()!!)
                                    setComments(lotCommentsList)
                                } else {
                                    Log.e(TAG, "onError: $response")
                                    showResponseError(response)
                                }
                            }
                        }
                        , { ex ->
                    view?.apply {
                        Log.e(LikesFragment.TAG, "onError: ${ex.message}")
                        showError(ex)
                    }

                }
                )

        addSubscription(subscribe)

    }

    // Whatever the call returns, the view is told whether its datestamp is null, alongside the
    // comment id.
    fun setCommentLike(commentId: Int) {
        val subscribe = commentsInteractor.setLike(commentId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    view?.apply {
                        updateCommentsLike(commentId, it.datestamp == null)

                    }
                }
                        , { ex ->
                    view?.apply {
                        Log.e(LikesFragment.TAG, "onError: ${ex.message}")
                        // Unlike loadLotComments, failures here go to showErrorNetwork rather than
                        // showError.
                        showErrorNetwork(ex)
                    }

                }
                )

        addSubscription(subscribe)
    }
}
