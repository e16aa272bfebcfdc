/*
 * Suspending wrapper that passes the chosen City to sendCityInfo unchanged.
 */
package ru.valbelia.spclub.ui.fragments

import ru.valbelia.spclub.network.model.City

internal suspend fun MainPageFragment.sendChosenCityInfo(it: City) {
    this.sendCityInfo(it)
}
