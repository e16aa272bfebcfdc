/*
 * Declares a presenter for the showrooms screen that receives a resource provider, a showroom
 * interactor and thread configuration by injection but adds no members of its own, so its behavior
 * is what BasePresenter provides.
 */
package ru.valbelia.spclub.mvp.presenters

import javax.inject.Inject
import ru.valbelia.spclub.business.showroom.ShowroomInteractor
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.routers.ShowroomsRouter
import ru.valbelia.spclub.mvp.views.ShowroomsView

class ShowroomsPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val showroomInteractor: ShowroomInteractor,
    private val presenterConfiguration: PresenterConfiguration
) : BasePresenter<ShowroomsView, ShowroomsRouter>() {

}
