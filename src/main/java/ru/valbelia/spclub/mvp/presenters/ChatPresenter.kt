/*
 * Presenter that loads, sends and deletes chat messages and reports the results to a ChatView.
 * Each operation first calls showLoading on the view. It then runs a MessagesInteractor call on
 * the configured background scheduler, delivers the result on the main scheduler and registers the
 * subscription through addSubscription. chatMessageList is the state shared by these calls:
 * loading a page either replaces it or appends to it, and both send methods insert the server's
 * returned message at index 0. Failures show a toast from ResourceProvider, pass the error to
 * showErrorNetwork and turn the loading indicator off.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log

import java.io.File
import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.MessagesInteractor
import ru.valbelia.spclub.mvp.routers.ChatRouter
import ru.valbelia.spclub.mvp.views.ChatView
import ru.valbelia.spclub.network.model.ChatAttachment
import ru.valbelia.spclub.network.model.ChatMessage
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.utils.FileUtils

/**
 * Built by dependency injection; the view and router types are fixed by the BasePresenter type
 * arguments.
 */
class ChatPresenter @Inject constructor(private val resourceProvider: ResourceProvider,
                                        private val interactor: MessagesInteractor,
                                        private val presenterConfiguration: PresenterConfiguration,
                                        private val preferencesManager: PreferencesManager
) : BasePresenter<ChatView, ChatRouter>() {

    /**
     * The same list instance is handed to the view on every update, so the view sees later
     * in-place changes to it.
     */
    var chatMessageList = mutableListOf<ChatMessage>()

    /**
     * Becomes true once a page request returns no messages, and is reset to false by a fresh load;
     * it is forwarded to the view with every update.
     */
    var chatEnd = false

    var isReadOnly: Boolean = false

    companion object {
        private val TAG = ChatPresenter::class.java.simpleName
    }

    /**
     * A null chatId stops here with a toast and no request. A null date is sent to the interactor
     * as "0", but the fresh-load check below still tests the original null.
     */
    fun loadChatMessages(chatId: Int?, offset: Int, date: String?) {
        if (chatId == null) {
            view?.showToast(resourceProvider.errorGetChats())
            return
        }
        view?.showLoading(true, true)
        interactor.getChatMessages(chatId, offset, date ?: "0")
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({

                    this@ChatPresenter.view?.let { view ->
                        if (it.isEmpty()) {
                            // This is set before the branch below, so a fresh load that returns an
                            // empty page still ends with chatEnd false. Only an empty later page
                            // leaves it true.
                            chatEnd = true
                        }

                        when {
                            // Example: offset 0 with a null date replaces the cached list, while
                            // offset 20, or any non-null date, appends the page to the existing
                            // messages.
                            offset == 0 && date == null -> {
                                chatMessageList.clear()
                                chatMessageList.addAll(it)
                                chatEnd = false
                            }
                            else -> {
                                chatMessageList.addAll(it)
                            }
                        }

                        val stickerAr = emptyList<ChatAttachment>()
                        chatMessageList.forEach {
                            if (it.chat_attachment == null) {
                                it.chat_attachment?.addAll(stickerAr)
                            }
                        }


                        // The whole accumulated list is passed, not just the new page, together
                        // with the offset that was requested.
                        view.setChatMessages(chatMessageList, offset, chatEnd)

                        view.showLoading(false, true)
                    }
                }, { error ->
                    view?.let {
                        it.showErrorNetwork(error)
                        it.showToast(resourceProvider.errorGetChats())
                    }
                    view?.showLoading(false, true)
                })
                .let { addSubscription(it) }
    }

    /**
     * Builds a multipart request from the text, the chat id and the image files, then sends it.
     * Any IOException while preparing a file aborts the method before anything is sent.
     */
    fun createChatMessages(chatId: Int, messageText: String, attachmentList: MutableList<File>) {
        view?.showLoading(false, true)
        val map: HashMap<String, String> = hashMapOf()

        val fileParts: MutableMap<String, RequestBody?> = hashMapOf()
        attachmentList.forEachIndexed { index, file ->
            val key = String.format("attaches[]\"; filename=\"%1\$s", "photo_${index + 1}.jpg")
            var requestFile: RequestBody? = try {
                // Each file is rotation-normalized into bytes and labelled image/jpeg, whatever
                // its original format.
                RequestBody.create("image/jpeg".toMediaTypeOrNull(), FileUtils.normalizeRotationImageFileByteArray(file))
            } catch (e: IOException) {
                e.printStackTrace()
                // If reading or rotating the image fails, nothing is sent and the attachments
                // are kept.
                Log.e(TAG, "createChatMessages: ${e.message}")
                view?.showToast(resourceProvider.errorSendMessage())
                view?.showLoading(false, true)
                return
            }
            fileParts.put(key, requestFile)
        }

        val requestBodyMessageText = RequestBody.create("text/plain".toMediaTypeOrNull(), messageText)
        val requestBodyChatId = RequestBody.create("text/plain".toMediaTypeOrNull(), chatId.toString())

        // The text and chat id go both into the plain string map and, as text/plain bodies, into
        // the part map that is sent with the files.
        map.put("message_text", messageText)
        map.put("chat_id", chatId.toString())

        fileParts.put("message_text", requestBodyMessageText)
        fileParts.put("chat_id", requestBodyChatId)

        // The caller's list and the view's attachments are cleared before the request runs, so a
        // network failure does not bring them back.
        attachmentList.clear()
        view?.clearAttachments()
        // The cast is needed because the part map was declared with nullable values; each value
        // put into it came from RequestBody.create.
        interactor.sendMessage(map, fileParts as Map<String, RequestBody>)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe(
                        { message ->
                            view?.let { view ->
                                val offset = if (chatMessageList.size == 0) {
                                    0
                                } else {
                                    val lastStar = chatMessageList[chatMessageList.size - 1].createAt.toInt() + 1
                                    lastStar.toString()
                                }
                                // The returned message is placed at the front of the cache, ahead
                                // of every loaded message.
                                chatMessageList.add(0, message)
                                val stickerAr: List<ChatAttachment> = emptyList<ChatAttachment>()
                                       chatMessageList.forEach {
                                            if(it.chat_attachment == null){
                                                it.chat_attachment?.addAll(stickerAr)
                                            }
                                          }
                                // Example: sending into an empty cache leaves size 1, which
                                // triggers a full setChatMessages. With more messages in the
                                // cache, updateChatMessages is used, and both receive the list
                                // size as the offset.
                                if (chatMessageList.size == 1) {
                                    view.setChatMessages(chatMessageList, chatMessageList.size, chatEnd)

                                } else {
                                    view.updateChatMessages(chatMessageList, chatMessageList.size, chatEnd)
                                }
                            }
                        },
                        { error ->
                            view?.let {
                                Log.e(TAG, "onError: ${error.message}")
                                it.showToast(resourceProvider.errorSendMessage())
                                it.showLoading(false, true)
                                it.showErrorNetwork(error)
                            }

                        }
                )
                .let { addSubscription(it) }
    }

    /**
     * Works like createChatMessages but has no chat id. It adds a fixed name part instead, and it
     * shows the loading state with true as the first argument.
     */
    fun createSupportChatMessages(messageText: String, attachmentList: MutableList<File>) {
        view?.showLoading(true, true)
        val map: HashMap<String, String> = hashMapOf()

        val fileParts: MutableMap<String, RequestBody?> = hashMapOf()
        attachmentList.forEachIndexed { index, file ->
            val key = String.format("attaches[]\"; filename=\"%1\$s", "photo_${index + 1}.jpg")
            var requestFile: RequestBody? = try {
                RequestBody.create("image/jpeg".toMediaTypeOrNull(), FileUtils.normalizeRotationImageFileByteArray(file))
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e(TAG, "createSupportChatMessages: ${e.message}")
                view?.showToast(resourceProvider.errorSendMessage())
                view?.showLoading(false, true)
                return
            }
            fileParts.put(key, requestFile)
        }

        val requestBodyMessageText = RequestBody.create("text/plain".toMediaTypeOrNull(), messageText)
        val requestBodyTitle = RequestBody.create("text/plain".toMediaTypeOrNull(), "Служба_поддержки")

        map.put("message_text", requestBodyMessageText.toString())
        map.put("name", requestBodyTitle.toString())

        fileParts.put("message_text", requestBodyMessageText)
        fileParts.put("name", requestBodyTitle)
        attachmentList.clear()
        view?.clearAttachments()
        // Only the part map is sent here; the string map is not passed to the interactor.
        interactor.sendSupportMessage(fileParts as MutableMap<String, RequestBody>)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe(
                        { message ->
                            view?.let { view ->
                                chatMessageList.add(0, message)
                                // Unlike the regular send, this always does a full setChatMessages
                                // and hides the loading state on success.
                                view.setChatMessages(chatMessageList, chatMessageList.size, chatEnd)
                                view.showLoading(false, true)
                            }
                        },
                        { error ->
                            view?.let {
                                Log.e(TAG, "onError: ${error.message}")
                                it.showToast(resourceProvider.errorSendMessage())
                                it.showLoading(false, true)
                                it.showErrorNetwork(error)
                            }

                        }
                )
                .let { addSubscription(it) }
    }

    /**
     * Deletes the chat on the server. The view is told about the deletion only when the interactor
     * reports true.
     */
    fun deleteChat(chatId: Int) {
        view?.showLoading(true, true)
        interactor.deleteChat(chatId)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ deleted ->
                    this@ChatPresenter.view?.let { view ->
                        view.showLoading(false, true)
                        // A false result just hides the loading state, with no message and no
                        // other view change.
                        if (deleted) {
                            view.setChatDeleted()
                        }
                    }
                }, { error ->
                    view?.let {
                        it.showErrorNetwork(error)
                        // Delete failures reuse the same error text as loading messages.
                        it.showToast(resourceProvider.errorGetChats())
                    }
                    view?.showLoading(false, true)
                })
                .let { addSubscription(it) }
    }
}
