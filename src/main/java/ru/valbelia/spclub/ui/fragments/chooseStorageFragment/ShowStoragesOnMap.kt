/*
 * Places pickup offices on the map and records the bounding box of their city.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import ru.valbelia.spclub.network.model.PickupOffice

internal fun ChooseStorageFragment.showStoragesOnMap(storages: ArrayList<PickupOffice>) {
    chosenCityBoundingBox = getStorageMapAdapter().getCityPosition(storages)
    getStorageMapAdapter().bindMarks(storages)
    // The camera moves only when isChosenStorageStat is true, after chosenCityBoundingBox has been
    // set.
    if (isChosenStorageStat) moveCameraToBaseCity()
}
