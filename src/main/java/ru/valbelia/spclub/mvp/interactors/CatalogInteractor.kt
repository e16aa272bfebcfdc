package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.CatalogPath
import ru.valbelia.spclub.network.model.FilterVariants
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.SortingVariant

/**
 * Интерактор каталога.
 */
class CatalogInteractor @Inject constructor(private val networkClient: NetworkClient) : BaseInteractor() {

    /**
     * Каталог.
     *
     * @param map параметры для получения.
     */
    fun getCatalog (map: Map<String, String>) : Single<Response<CatalogPath>> {
        // Every catalog call forwards its map as is. Keys and values are not checked here, so
        // callers must build the full parameter set.
        return networkClient.getCatalogPath(map)
    }

    /**
     * Лоты.
     *
     * @param map параметры для получения.
     */
    fun getLots(map: Map<String, String>): Single<Response<List<Lot>>> {
        return networkClient.getLots(map)
    }

    /**
     * Поиск лотов.
     *
     * @param map параметры для поиска.
     */
    fun searchLots(map: Map<String, String>): Single<Response<List<Lot>>> {
        return networkClient.searchLots(map)
    }

    /**
     * Количество лотов.
     *
     * @param map параметры для получения.
     */
    fun getLotsCount (map: Map<String, String>): Single<Int>{
        // Unlike the other calls in this class, this yields a bare Int rather than a Response, so
        // no HTTP status reaches the caller.
        return networkClient.getLotsCount(map)
    }

    /**
     * Информация по лоту.
     *
     * @param map параметры для получения.
     */
    fun getLot(map: Map<String, String>): Single<Response<Lot>> {
        // A single lot is also addressed through the parameter map, not by a separate id argument.
        return networkClient.getLot(map)
    }

    /**
     * Варианты фильтров.
     */
    fun getFilterVariants (map: Map<String, String>): Single<Response<FilterVariants>>{
        return networkClient.getFilterVariants(map)
    }

    /**
     * Варианты сортировок.
     */
    fun getSortingVariants(map: Map<String, String>): Single<Response<List<SortingVariant>>> {
        return networkClient.getSortingVariants(map)
    }
}
