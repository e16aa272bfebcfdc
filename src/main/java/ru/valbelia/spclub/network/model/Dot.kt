/*
 * Immutable Gson model of a typed point whose coord key maps to coordinates, kept as a string.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

 data class Dot(@SerializedName("id") val id: String,
                          @SerializedName("type") val type:String,
                          @SerializedName("coord") val coordinates: String)
