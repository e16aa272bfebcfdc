/*
 * Carries one work period and one break period as text, parcelable for Android bundles.
 */
package ru.valbelia.spclub.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimetableDescription(
	@SerializedName("work")
	val work: String,
	@SerializedName("break")
	val breakTime: String
) : Parcelable
