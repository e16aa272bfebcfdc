/*
 * Callbacks for one chat conversation. Messages arrive as mutable lists through setChatMessages or
 * updateChatMessages, each paired with an offset and an isChatEnd flag, alongside attachment
 * clearing and a deleted-chat signal.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.ChatMessage
import ru.valbelia.spclub.ui.base.BaseView

interface ChatView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setChatMessages(messages: MutableList<ChatMessage>, offset: Int, isChatEnd: Boolean)

    fun clearAttachments()

    fun updateChatMessages(messages: MutableList<ChatMessage>, offset: Int, isChatEnd: Boolean)

    fun setChatDeleted()
}
