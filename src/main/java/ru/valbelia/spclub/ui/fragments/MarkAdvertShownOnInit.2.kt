package ru.valbelia.spclub.ui.fragments

import ru.valbelia.spclub.network.model.Advert

/**
 * Reports the advert's id to the presenter as shown, as the resume variant does.
 */
internal suspend fun MainPageFragment.markAdvertShownOnInit(advert: Advert) {
    this.mainPagePresenter.postAdvertShown(advert.id)
}
