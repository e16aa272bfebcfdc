/*
 * Holds a chat's latest message text and read flag with its ids.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class lastMessage : BaseResponse() {
    /**
     * chat_id fills chattype and message_id fills chatId; read them by key.
     */
    @SerializedName("chat_id")
    var chattype: Int = 0
    @SerializedName("message_id")
    var chatId: Int = 0
    @SerializedName("message_text")
    var message_text: String? = null
    @SerializedName("isReaded")
    var isReaded: Boolean? = false

}
