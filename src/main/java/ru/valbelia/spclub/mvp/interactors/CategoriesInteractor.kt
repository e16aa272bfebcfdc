/*
 * Loads the grouped category list from the network client.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single

import javax.inject.Inject

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.GroupCategory

/**
 * Интерактор списка категорий.
 */
class CategoriesInteractor @Inject constructor(private val networkClient: NetworkClient) : BaseInteractor() {

    /**
     * Получить список категорий.
     */
    fun getCategories() : Single<List<GroupCategory>> {
        // Returns the parsed list directly, with no Retrofit Response wrapper, so callers never
        // see headers or status.
        return networkClient.getCategories()
    }
}
