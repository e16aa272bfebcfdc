/*
 * Search hint of view type 40, read from JSON as a category id, its name, a find text and a count.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class CategoryHintItem: SearchHintItem {
    @SerializedName("category") var categoryId: Int = 0
    @SerializedName("find") var find: String = ""
    /**
     * The count arrives as a string, not a number.
     */
    @SerializedName("count") var count: String = ""
    @SerializedName("category_name") var categoryName: String = ""
    override val viewType get() = 40
}
