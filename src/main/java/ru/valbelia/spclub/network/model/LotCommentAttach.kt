/*
 * Comment attachment read from JSON: an image flag, the stored filename and real name.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

open class LotCommentAttach {
    @SerializedName("isImage")
    var myMessage: Boolean = false


    @SerializedName("filename")
    var filename: String = ""

    @SerializedName("realname")
    var realname: String = ""
}
