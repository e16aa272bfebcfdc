/*
 * Sends a new comment in one of two ways: a lot comment with JPEG attachments, or a text-only
 * comment on an order. Both calls show progress, run the interactor request on the background
 * scheduler and handle the result on the main one. On success the lot comment closes the screen
 * and the order comment sets a router result; on failure the error goes to the view. lotId or
 * puorId must be set before the matching call, because both start at 0.
 */
package ru.valbelia.spclub.mvp.presenters

import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.CommentsInteractor
import ru.valbelia.spclub.mvp.routers.NewCommentRouter
import ru.valbelia.spclub.mvp.views.NewCommentView
import ru.valbelia.spclub.network.model.ChatMessage
import ru.valbelia.spclub.network.model.OrderItem
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.utils.FileUtils

class NewCommentPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val commentsInteractor: CommentsInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager
) : BasePresenter<NewCommentView, NewCommentRouter>() {

    var lotId: Int = 0
    var puorId: Int = 0
    fun sendComment(messageText: String, attachmentList: MutableList<File>) {
        view?.showProgress(true)
        val fileMap = HashMap<String, RequestBody?>()

        for ((counter, file) in attachmentList.withIndex()) {
            // The map key holds a quoted filename after the field name, numbered from 1 whatever
            // the real file is called; for example, the second file (counter 1) gives attaches[]";
            // filename="photo_2.jpg.
            val fileTitle = String.format("attaches[]\"; filename=\"%1\$s", "photo_"+(counter+1)+".jpg")
            var requestFile: RequestBody? = null
            try {
                // Every attachment is labelled image/jpeg, and its bytes come from
                // FileUtils.normalizeRotationImageFileByteArray rather than straight from the
                // file.
                requestFile = RequestBody.create(
                    "image/jpeg".toMediaTypeOrNull(),
                    FileUtils.normalizeRotationImageFileByteArray(file)
                )
            } catch (e: IOException) {
                // A file that can't be read stops the send and the error is shown.
                e.printStackTrace()
                view?.showProgress(false)
                view?.showErrorNetwork(e)
                return
            }

            fileMap.put(fileTitle, requestFile)
        }
        val textRequestBody = messageText.toRequestBody("text/plain".toMediaTypeOrNull())
        val idRequestBody = lotId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // The text and lot id go into the same map as the files, under fixed keys, so the map is
        // the whole request.
        fileMap.put("comment_text", textRequestBody)
        fileMap.put("lot_id_new", idRequestBody)
        // The caller's list is emptied before the request starts, so after a failed send it no
        // longer holds the attachments.
        attachmentList.clear()
        // The cast removes the nullable type; each value is non-null here because a failed read
        // returns before any put.
        val disposable: Disposable = commentsInteractor.sendComment(fileMap as Map<String, RequestBody>)
            .subscribeOn(presenterConfiguration.getBackgroungThread())
            .observeOn(presenterConfiguration.getMainThread())
            .subscribe(
                { _: ChatMessage? ->
                    if (view != null) {
                        view?.showProgress(false)
                        // The returned ChatMessage is not used, and success only closes the
                        // screen.
                        router.back()
                    }
                },
                { e: Throwable ->
                    view?.showProgress(false)
                    view?.showErrorNetwork(e)
                })
        addSubscription(disposable)
    }
    fun sendOrderComment(messageText: String) {
        view?.showProgress(true)
        // Only puorId and the text are sent; no attachments take part.
        val disposable: Disposable = commentsInteractor.sendOrderComment(puorId,messageText)
            .subscribeOn(presenterConfiguration.getBackgroungThread())
            .observeOn(presenterConfiguration.getMainThread())
            .subscribe(
                { _: OrderItem? ->
                    if (view != null) {
                        view?.showProgress(false)
                        // Unlike sendComment, success reports a result through the router instead
                        // of going back.
                        router.setResult()
                    }
                },
                { e: Throwable ->
                    view?.showProgress(false)
                    view?.showErrorNetwork(e)
                })
        addSubscription(disposable)
    }
}
