/*
 * Wraps one lot for the main page list and always reports view type TYPE_LOT (50).
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class LotItem: MainPageListItem {

    /**
     * Reading lot before Gson fills it from the lots key throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("lots")
    lateinit var lot: Lot

    @SerializedName("purchase")
    var purchase: String = ""

    override val viewType: Int get() = MainPageListItem.TYPE_LOT
}
