package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

/**
 * Immutable image model whose src key maps to url; width and height are doubles.
 */
data class Image(@SerializedName("src") val url: String,
                 @SerializedName("width") val width: Double,
                 @SerializedName("height") val height: Double)
