/*
 * Gson-mapped model of one chat entry that inherits BaseResponse. Each property is filled from the
 * JSON key named in its SerializedName annotation. Any key missing from the payload leaves the
 * initial value shown.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class ChatRecord : BaseResponse() {
    @SerializedName("chat_id")
    var chatId: Int = 0
    @SerializedName("label")
    lateinit var label: String
    @SerializedName("avatarPath")
    var avatarPath: String? = null
    @SerializedName("lastMessage")
    var lastmessage: lastMessage? = null
    @SerializedName("created_at")
    var createdAt: Int = 0
    @SerializedName("modify_at")
    var modifyAt: Int = 0
    @SerializedName("chat_type")
    var chattype: Int = 0
    @SerializedName("chat_user_other")
    var chatuserother: chatUserOther? = null
    @SerializedName("selfStatus")
    var selfStatus: Int = 0
    @SerializedName("usersCount")
    var usersCount: Int = 0
    /**
     * This Boolean is nullable, so an explicit JSON null replaces the false default with null; the
     * same holds for isAvailable.
     */
    @SerializedName("mute")
    var mute: Boolean? = false
    @SerializedName("chat_url")
    var chatUrl: String? = null
    @SerializedName("hash")
    var hash: String? = null
    @SerializedName("isAvailable")
    var isAvailable: Boolean? = false
}
