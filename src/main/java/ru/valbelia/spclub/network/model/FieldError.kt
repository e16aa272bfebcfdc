/*
 * Immutable field-level error from JSON; asPair turns it into a field-to-message Pair.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class FieldError(@SerializedName("field") val field: String,
                      @SerializedName("message") val message: String) {
    fun asPair() = field to message
}
