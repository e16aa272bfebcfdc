/*
 * Requests catalog page lotListPage through the presenter, passing the fragment's lotList and
 * token.
 */
package ru.valbelia.spclub.ui.fragments

internal suspend fun loadNextCatalogPage(fragment: CatalogFragmentOld) {
    fragment.catalogPresenter.getCatalog(true, false, fragment.lotListPage, fragment.lotList, token = fragment.token)
}
