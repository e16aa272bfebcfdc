/*
 * Reloads the catalog from page 0 using the fragment's token.
 */
package ru.valbelia.spclub.ui.fragments

internal suspend fun refreshCatalog(fragment: CatalogFragmentOld) {
    fragment.catalogPresenter.getCatalog(true, true, 0, token = fragment.token)
}
