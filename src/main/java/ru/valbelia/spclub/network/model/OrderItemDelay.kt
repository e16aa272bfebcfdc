/*
 * Gson model of a packet's delay terms: an accept value with its text, a fine, a day count and a
 * text; the two texts stay null when their keys are absent.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class OrderItemDelay {
    @SerializedName("packet_delay_accept") var delayAccept: Int = 0
    @SerializedName("packet_delay_accept_text") var delayAcceptText: String? = null
    @SerializedName("packet_delay_fine") var delayFine: Int = 0
    @SerializedName("packet_delay_days") var delayDays: Int = 0
    @SerializedName("packet_delay_text") var delayText: String? = null
}
