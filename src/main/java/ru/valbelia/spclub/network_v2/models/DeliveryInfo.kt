/*
 * Gson model holding two DeliveryPoint records, read from the keys delivery and pickup.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
    @SerializedName("delivery")
    val delivery: DeliveryPoint,
    @SerializedName("pickup")
    val pickup: DeliveryPoint
)
