package ru.valbelia.spclub.ui.fragments

import ru.valbelia.spclub.network.model.Advert

internal suspend fun markAdvertShownOnResume(fragment: CatalogFragmentOld, advert: Advert) {
    // Reports the advert as shown again, with the fragment's current token.
    fragment.catalogPresenter.postAdvertShown(advert.id, token = fragment.token)
}
