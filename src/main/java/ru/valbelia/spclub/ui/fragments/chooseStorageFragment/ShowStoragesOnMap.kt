package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import ru.valbelia.spclub.network.model.PickupOffice

private fun ChooseStorageFragment.showStoragesOnMap(storages: ArrayList<PickupOffice>) {
    // The bounding box comes from the same storages list whose marks are bound next.
    chosenCityBoundingBox = storageMapAdapter.getCityPosition(storages)
    storageMapAdapter.bindMarks(storages)
    if (isChosenStorageStat()) moveCameraToBaseCity()
}
