/*
 * Carries one day's schedule as three strings that Gson fills from the JSON keys day, mode and
 * break.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class WorkTime(
    @SerializedName("day")
    val day: String,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("break")
    val breakTime: String
)
