/*
 * Reports an advert id as shown; the catalog version passes the fragment token, and the main-page
 * extension passes no token.
 */
package ru.valbelia.spclub.ui.fragments

import ru.valbelia.spclub.network.model.Advert

internal suspend fun markAdvertShownOnInit(fragment: CatalogFragmentOld, advert: Advert) {
    fragment.catalogPresenter.postAdvertShown(advert.id, token = fragment.token)
}

internal suspend fun MainPageFragment.markAdvertShownOnInit(advert: Advert) {
    this.mainPagePresenter.postAdvertShown(advert.id)
}
