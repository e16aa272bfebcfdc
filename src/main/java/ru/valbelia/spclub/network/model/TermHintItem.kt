/*
 * Search hint parsed by Gson; viewType always returns 30, so code dispatching on
 * SearchHintItem.viewType can tell term hints apart.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class TermHintItem: SearchHintItem {

    @SerializedName("find")
    var find: String = ""

    @SerializedName("count")
    var count: String = ""

    override val viewType: Int get() {
        return VIEW_TYPE_TERM
    }

    companion object {
        val VIEW_TYPE_TERM = 30
    }
}
