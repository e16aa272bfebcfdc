/*
 * Calls getLocationByCoordinates only when coordinatorView is shown and the isCityInfoRequests
 * preference is false or unset.
 */
package ru.valbelia.spclub.ui.fragments

import android.location.Location

internal suspend fun MainPageFragment.fetchCityForLocation(location: Location) {
    if (this.coordinatorView.isShown && !this.requireContext().getSharedPreferences("city_preferences", 0).getBoolean("isCityInfoRequests", false)) {
        this.getLocationByCoordinates(location)
    }
}
