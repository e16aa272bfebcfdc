/*
 * Holds the strings read from the normal and layout keys; Parcelize generates the Parcelable code,
 * so it can travel in a Bundle.
 */
package ru.valbelia.spclub.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LotVideo(
        @SerializedName("normal")
        val videoUri: String,
        @SerializedName("layout")
        val thumbnail: String
): Parcelable
