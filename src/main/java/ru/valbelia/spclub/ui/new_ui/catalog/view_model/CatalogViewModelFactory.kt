/*
 * Builds a CatalogViewModel for ViewModelProvider, handing it the token and the optional back, lot
 * and catalog navigation callbacks that this factory holds.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CatalogViewModelFactory(
    private val token: String,
    private val backCallback: (() -> Unit)? = null,
    private val openLot: ((Int) -> Unit)? = null,
    private val openCatalogs: ((Int) -> Unit)? = null,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of CatalogViewModel; any other
        // class throws.
        if (modelClass.isAssignableFrom(CatalogViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CatalogViewModel(token, backCallback, openLot, openCatalogs) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
