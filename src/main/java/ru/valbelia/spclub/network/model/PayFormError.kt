/*
 * Gson model of a form error reply with a message, name, code and status, plus a list of per-field
 * messages in Data.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class PayFormError(
    @SerializedName("message")
    val message: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val data: List<Data>
) {
    /**
     * Each entry ties one field name to its error message.
     */
    data class Data(
        @SerializedName("field")
        val field: String,
        @SerializedName("message")
        val message: String
    )
}
