/*
 * Gson maps the numeric JSON keys "60", "128" and "600" to strings; missing keys stay null.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class Avatar(
        @SerializedName("60")
        val size60: String? = null,
        @SerializedName("128")
        val size128: String? = null,
        @SerializedName("600")
        val size600: String? = null
)
