/*
 * Holds three dimensions, a weight and two storage flags parsed from JSON.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

/**
 * With every property in the constructor there is no no-arg constructor, so Gson allocates without
 * running it and a missing key leaves 0f or false.
 */
open class LotSize(
        @SerializedName("height")
        val height: Float,
        @SerializedName("width")
        val width: Float,
        @SerializedName("depth")
        val depth: Float,
        @SerializedName("weight")
        val weight: Float,
        @SerializedName("need_fridge")
        val need_fridge: Boolean,
        @SerializedName("perishable")
        val perishable: Boolean
): BaseResponse()
