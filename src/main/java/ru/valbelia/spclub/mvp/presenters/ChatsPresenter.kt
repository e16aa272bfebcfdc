/*
 * Loads a page of chats through two interactor calls that share one query map and keeps each reply
 * in its own list. Both lists go to the view together with an endList flag that the two replies
 * share. The flag is cleared only when a request for offset 0 starts, and either reply can set it.
 * readAllChats marks the messages read and then reloads the first page. readChat reports only
 * failures to the view. Every subscription is passed to addSubscription.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import javax.inject.Inject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.MessagesInteractor
import ru.valbelia.spclub.mvp.routers.ChatsRouter
import ru.valbelia.spclub.mvp.views.ChatsView
import ru.valbelia.spclub.network.model.Chat
import ru.valbelia.spclub.preferences.PreferencesManager

class ChatsPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val interactor: MessagesInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager
): BasePresenter<ChatsView, ChatsRouter>() {

    companion object {
        private val TAG = ChatsPresenter::class.java.simpleName
    }
    /**
     * Becomes true once either reply in a page has fewer than 20 chats or none. Only a call with
     * offset 0 clears it, so a later page that is full cannot make it false again.
     */
    private var endList = false
    private var pageNum = 0
    /**
     * Holds chats from getChats across pages. Offset 0 replaces its contents and any other offset
     * appends to it.
     */
    var chatList1: MutableList<Chat> = arrayListOf()
    /**
     * Holds chats from getChatsSocket and follows the same replace-or-append rule as chatList1.
     */
    var chatList2: MutableList<Chat> = arrayListOf()
    /**
     * Sends the same query to two endpoints. getChats fills chatList1 and getChatsSocket fills
     * chatList2. Only the getChatsSocket reply hides the loader; each reply passes both lists to the view.
     */
    fun loadChats(showProgess: Boolean, tab: Int=0, search: String? = null, offset: Int = 0) {
        view?.showLoading(true, showProgess)
        // A first-page load restarts paging. Without this, a short page from an earlier search or
        // tab would keep reporting the end of the list.
        if (offset == 0) endList = false
        // Query parameters for both requests. find_str is added only for a non-empty search, so
        // tab=1, offset=20 and search=null give {offset=20, type=1}.
        val map: MutableMap<String, String> = mutableMapOf()
        if(search != null && search.isNotEmpty())
            map["find_str"] = search
        map["offset"] = offset.toString()
        map["type"] = tab.toString()
        interactor.getChats(map)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe(
                {
                    // If the view has detached, the reply is dropped and neither list is touched.
                    with(view ?: return@subscribe){
                        if (it.code() == 200) {
                            if (it.body()!!.isNotEmpty()) {
                                // A full page of 20 leaves endList as it was. A page of 15 marks
                                // the end.
                                if (it.body()!!.size < 20) endList = true
                            }
                            else endList = true
                            if (offset == 0) {
                                chatList1.clear()
                                chatList1.addAll(it.body()!!)
                            } else {
                                chatList1.addAll(it.body()!!)
                            }
                            // Copies display fields from chatRecord.lastmessage. If lastMessage is also
                            // set, its text runs second and overwrites message_text.
                            chatList1.forEach {
                                if (it.chatRecord != null && it.chatRecord!!.lastmessage != null) {
                                    it.isReaded = (it.chatRecord?.lastmessage!!.isReaded)
                                    it.message_text = it.chatRecord?.lastmessage?.message_text
                                    it.chatId = it.chatRecord!!.chatId
                                }
                                if(it.lastMessage != null){
                                    it.message_text = it.lastMessage!!.messageText
                                }
                            }
                            // This reply does not hide the loader, and it calls setChats only on
                            // code 200.
                            setChats(chatList1, chatList2, endList)
                        }
                    }
                },
                {
                    // Failures of this request are only logged. The user sees errors only from the
                    // second request.
                    with(view ?: return@subscribe){
                        Log.e(TAG, "onError: ${it.message}")

                    }
                }
            ).let { addSubscription(it) }
        interactor.getChatsSocket(map)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe(
                {
                    with(view ?: return@subscribe){
                        var gson = Gson()
                        if (it.code() == 200) {
                            if (it.body()!!.isNotEmpty()) {
                                if (it.body()!!.size < 20) endList = true
                            }
                            else endList = true
                            if (offset == 0) {
                                chatList2.clear()
                                chatList2.addAll(it.body()!!)
                            } else {
                                chatList2.addAll(it.body()!!)
                            }
                            // Copies fields the same way as for chatList1, so lastMessage wins
                            // over chatRecord.lastmessage for message_text.
                            chatList2.forEach {
                                if (it.chatRecord != null && it.chatRecord!!.lastmessage != null) {
                                    it.isReaded = it.chatRecord?.lastmessage!!.isReaded
                                    it.message_text = it.chatRecord?.lastmessage?.message_text
                                    it.chatId = it.chatRecord!!.chatId
                                }
                                if(it.lastMessage != null){
                                    it.message_text = it.lastMessage!!.messageText
                                }
                            }

                            // If this reply comes first, the view gets chatList1 still holding
                            // earlier data until getChats answers and calls setChats again.
                            showLoading(false, showProgess)
                            setChats(chatList1, chatList2, endList)
                        } else {
                            // A non-200 reply is wrapped in HttpException so the view reports it
                            // the same way as a thrown one. The loader is hidden afterwards.
                            showErrorNetwork(HttpException(it))
                            showError(HttpException(it))
                            showLoading(false, showProgess)
                        }
                    }
                },
                {
                    // Transport failures show a network error and a toast, and they also hide the
                    // loader.
                    with(view ?: return@subscribe){
                        Log.e(TAG, "onError: ${it.message}")
                        showErrorNetwork(it)
                        showToast(resourceProvider.errorGetChats())
                        showLoading(false, showProgess)
                    }
                }
            ).let { addSubscription(it) }
    }
    /**
     * Requests the messages of chatId from offset 0 and ignores the result. Only a failure reaches
     * the view.
     */
    fun readChat(chatId: Int = 0){
        interactor.getChatMessages(chatId, 0, "0")
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe(
                {

                },
                {
                    with(view ?: return@subscribe){
                        showErrorNetwork(it)
                        showToast(resourceProvider.errorGetChats())
                    }
                }
            ).let { addSubscription(it) }
    }
    fun readAllChats(){
        interactor.readAllChatMessages()
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe(
                {
                    // After success, reloads tab 0 from offset 0 with no search and shows the
                    // progress indicator.
                    loadChats(true)
                },
                {
                    with(view ?: return@subscribe){
                        showErrorNetwork(it)
                        showToast(resourceProvider.errorGetChats())
                    }
                }
            ).let { addSubscription(it) }
    }
}
