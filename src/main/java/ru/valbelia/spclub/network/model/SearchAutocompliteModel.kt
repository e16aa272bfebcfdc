/*
 * Autocomplete response extending BaseResponse that groups search hints by kind: history, top term
 * categories, top terms, purchases, users and lots. Each list starts empty, so an absent key
 * leaves an empty list. An explicit JSON null overwrites the list with null.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class SearchAutocompliteModel : BaseResponse() {

    @SerializedName("history")
    var history: List<HistoryHintItem> = ArrayList()

    @SerializedName("top_term_category")
    var topTermCategories: List<CategoryHintItem> = ArrayList()

    @SerializedName("top_term")
    var topTerm: List<TermHintItem> = ArrayList()

    @SerializedName("purchases")
    var purchases: List<PurchaseHintItem> = ArrayList()

    @SerializedName("users")
    var users: List<UserHintItem> = ArrayList()

    @SerializedName("lots")
    var lots: List<LotHintItem> = ArrayList()
}
