/*
 * Loading storages for the map region is passed straight to the fragment's loadStoragesByRegion.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

internal fun ChooseStorageFragment.loadRegionStoragesOnMap(){
    loadStoragesByRegion()
}
