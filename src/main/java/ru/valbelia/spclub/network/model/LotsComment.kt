/*
 * Holds one parsed comment: its text, author, like state and count, and any attached files.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class LotsComment {

    @SerializedName("comment_attach")
    var commentAttach: String? = null

    @SerializedName("comment_id")
    var commentId: Int = 0

    @SerializedName("datestamp")
    var datestamp: Int = 0

    @SerializedName("isMyLike")
    var isMyLike: Boolean = false

    @SerializedName("like_cnt")
    var likeCount = 0

    @SerializedName("user")
    var user: User? = null
    
    @SerializedName("text")
    var message: String = ""

    /**
     * Defaults to an empty list, so a comment without attachesfiles yields no attachments rather
     * than null.
     */
    @SerializedName("attachesfiles")
    var attachesFiles: List<LotCommentAttach> = ArrayList()
}
