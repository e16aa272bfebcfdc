/*
 * Forwards autocomplete lookups for a search term and search-history deletion to the network
 * client, returning their Singles unchanged. Deletion is driven by a caller-built map and emits a
 * Boolean.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single
import javax.inject.Inject
import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.SearchAutocompliteModel

class SearchInteractor @Inject constructor(
        private val networkClient: NetworkClient
) : BaseInteractor() {
    fun getSearchHints(term: String): Single<SearchAutocompliteModel> = networkClient.getSearchAutocomplete(term)
    fun deleteSearchHistory(params: MutableMap<String, String>): Single<Boolean> = networkClient.deleteSearchHistory(params)
}
