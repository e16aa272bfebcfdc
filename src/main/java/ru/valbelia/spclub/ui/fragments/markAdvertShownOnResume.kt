/*
 * Sends the advert id to the presenter as shown on resume; only the catalog variant includes the
 * fragment's token.
 */
package ru.valbelia.spclub.ui.fragments

import ru.valbelia.spclub.network.model.Advert

internal suspend fun markAdvertShownOnResume(fragment: CatalogFragmentOld, advert: Advert) {
    fragment.catalogPresenter.postAdvertShown(advert.id, token = fragment.token)
}

internal suspend fun MainPageFragment.markAdvertShownOnResume(advert: Advert) {
    this.mainPagePresenter.postAdvertShown(advert.id)
}
