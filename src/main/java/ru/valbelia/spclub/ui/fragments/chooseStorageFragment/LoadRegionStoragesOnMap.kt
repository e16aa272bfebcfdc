package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

private fun ChooseStorageFragment.loadRegionStoragesOnMap(){
    // Takes no arguments; loadStoragesByRegion itself decides what gets loaded.
    loadStoragesByRegion()
}
