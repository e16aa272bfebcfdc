/*
 * Gson model of three service flags, fridge, delivery and fitting, each a non-null Kotlin Boolean.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("fridge")
    val fridge: Boolean,
    @SerializedName("delivery")
    val delivery: Boolean,
    @SerializedName("fitting")
    val fitting: Boolean
)
