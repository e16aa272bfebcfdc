/*
 * Gson-mapped client description sent under short JSON keys; only the app version may be null.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class SessionData(
        @SerializedName("os") val os: String,
        @SerializedName("v_app") val appVersion: String?,
        @SerializedName("v_sys") val systemVersion: String,
        @SerializedName("v_device") val device : String
)
