/*
 * Loads storages for one city through the view model, passing only its id and false.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import ru.valbelia.spclub.network.model.City

internal suspend fun ChooseStorageFragment.loadStoragesForCity(city: City) {
    viewModel.loadStoragesByCity(city.id, false)
}
