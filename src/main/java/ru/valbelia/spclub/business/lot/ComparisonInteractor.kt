package ru.valbelia.spclub.business.lot

import javax.inject.Inject

import ru.valbelia.spclub.business.lot.model.ComparisonRepository
import ru.valbelia.spclub.business.user.UserRepository
import ru.valbelia.spclub.mvvm.Resource
import ru.valbelia.spclub.network.model.PriceComparison

/**
 * Each call reads the current user's id, and only getUser() runs outside the repository's error
 * catch.
 */
class ComparisonInteractor @Inject constructor(
    private val comparisonRepository: ComparisonRepository,
    private val userRepository: UserRepository,
) {

    /**
     * Create comparison in other shop for the current user
     * @param lotId - id lot to compare
     * @param price - price in other shop
     * @param url - link to item in other shop
     * @param state - comparison state
     */
    suspend fun createComparisonInOtherShop(
        lotId: Int,
        price: Float,
        url: String,
        state: Int,
    ): Resource<PriceComparison> {

        // Request failures come back as Resource.Error, not as exceptions.
        return comparisonRepository.createComparison(
            userId = userRepository.getUser().userId,
            lotId = lotId,
            price = price,
            url = url,
            state = state,
        )
    }
}
