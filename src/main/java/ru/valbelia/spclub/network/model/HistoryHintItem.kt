package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

/**
 * Search hint row for a past search, holding the find text and its count string, with view type
 * 11.
 */
open class HistoryHintItem : SearchHintItem {

    @SerializedName("find")
    var find: String = ""
    @SerializedName("count")
    var count: String = ""

    override val viewType: Int get() {
        return 11
    }
}
