/*
 * Builds CatalogChosingSheetViewModel around the catalog item it holds, for use by
 * ViewModelProvider.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.chosing_props_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel

class CatalogChosingSheetViewModelFactory(
    private val item: CatalogItemModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself. Any unrelated class
        // throws.
        if (modelClass.isAssignableFrom(CatalogChosingSheetViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CatalogChosingSheetViewModel(item) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
