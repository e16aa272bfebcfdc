/*
 * Gson-mapped review comment shown as a TYPE_REVIEW row. The comment text and attachment are
 * lateinit, so reading them throws when the JSON omitted them or sent null.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class Review : ReviewListItem {

    @SerializedName("comment_id")
    var commentId: Int = 0

    @SerializedName("comment_text")
    lateinit var commentText: String

    @SerializedName("comment_attach")
    lateinit var commentAttach: String

    @SerializedName("datestamp")
    var datestamp: Long = 0

    override val type: Int
        get() = ReviewListItem.TYPE_REVIEW
}
