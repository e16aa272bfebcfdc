/*
 * Gson-mapped sorting option pairing a label with a non-null name.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class SortingVariant {
    @SerializedName("label") var label: String = ""
    @SerializedName("name") var name: String = ""
}
