/*
 * Callbacks for the chat list, which receives ordinary and favourite chats as separate lists plus
 * an isChatEnd flag in one call.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.Chat
import ru.valbelia.spclub.ui.base.BaseView

interface ChatsView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setChats(chats: List<Chat>, favChats: List<Chat>, isChatEnd: Boolean)
}
