/*
 * Gson model of one chat entry, holding ids, times, read and online flags, labels, images and
 * nested message objects; absent keys keep the defaults shown.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class Chat : BaseResponse() {

    @SerializedName("chat_id") var chatId: Int = 0
    /**
     * Both creation and modification times are Ints, whereas last_visit below is read as a string.
     */
    @SerializedName("created_at") var createdAt: Int = 0
    @SerializedName("modify_at") var modifyAt: Int = 0
    @SerializedName("chat_type") var chat_type: Int = 0
    @SerializedName("label") var label: String? = null
    @SerializedName("isread") var isRead: Boolean = false
    @SerializedName("isonline") var isOnline = false
    @SerializedName("chat_user_id") var chatuserid: String? = null
    @SerializedName("last_visit") var lastvisit: String? = null
    @SerializedName("chat") var chatRecord: ChatRecord? = null
    /**
     * The unread count arrives as a nullable string, not a number.
     */
    @SerializedName("ureadCount") var ureadCount: String? = null
    @SerializedName("chat_image") var chatImage: String? = null
    /**
     * This reads the separate key isReaded, distinct from isread above; the two can disagree, and
     * this one can also be null.
     */
    @SerializedName("isReaded") var isReaded: Boolean? = false
    @SerializedName("message_text") var message_text: String? = null
    @SerializedName("last_message") var lastMessage: ChatMessage? = null
    @SerializedName("chat_url") var chatUrl: String? = null
}
