package ru.valbelia.spclub.business.showroom

import javax.inject.Inject

import ru.valbelia.spclub.business.showroom.model.ShowroomRepository
import ru.valbelia.spclub.mvvm.Resource
import ru.valbelia.spclub.network.model.Showroom

/**
 * Results from the repository pass through unchanged; errors are already wrapped there as
 * Resource.Error.
 */
class ShowroomInteractor @Inject constructor(
    private val repository: ShowroomRepository,
) {

    /**
     * Подгрузка списка салонов
     * @param query - часть имени для поиска
     */
    suspend fun getShowrooms(query: String?): Resource<List<Showroom>> {
        return repository.getShowrooms(query)
    }

    /**
     * Подгрузка полных данных салона
     * @param id - id
     */
    suspend fun getShowroom(id: Int): Resource<Showroom> {
        return repository.getShowroom(id)
    }
}
