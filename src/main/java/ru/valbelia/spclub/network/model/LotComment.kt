/*
 * A lot comment as Gson maps it from JSON. It extends MessageItem so it can be shown in a message
 * list, and the IsMyComment flag picks its message type.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName
import ru.valbelia.spclub.utils.MessageItem

open class LotComment : MessageItem() {
    @SerializedName("comment_attach")
    var commentAttachment: String? = null

    @SerializedName("datestamp")
    var createAt = 0

    @SerializedName("like_cnt")
    var likeCount = 0

    @SerializedName("lot")
    var lot: Lot? = null

    @SerializedName("comment_id")
    var messageId = 0

    @SerializedName("isMyLike")
    var myLike = false

    @SerializedName("IsMyComment")
    var myMessage = false

    /**
     * Reading user before deserialization sets it throws UninitializedPropertyAccessException.
     */
    @SerializedName("user")
    lateinit var user: User


    @SerializedName("user_id")
    var userId = 0

    @SerializedName("comment_text")
    var message: String = ""

    @SerializedName("comment_text_render")
    var messageTextRender: String = ""

    @SerializedName("attachesfiles")
    var attachesFiles: List<LotCommentAttach> = ArrayList()

    override fun getMessageType(): Int {
        // Own comments return type 2 and others return type 1, so a message list can lay them out
        // differently.
        return if (myMessage) 2 else 1
    }
}
