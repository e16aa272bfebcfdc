/*
 * Loads one user's details, keeps them in userWithData, and renders them when the view is
 * attached. Toggling the subscription to that user sends a request and writes the result into the
 * cached object before rendering it again. The success path of changeSubscription reads
 * userWithData with !!, so loadUserData must have succeeded first. Both calls are registered with
 * addSubscription.
 */
package ru.valbelia.spclub.mvp.presenters

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.interactors.UserInteractor
import ru.valbelia.spclub.mvp.routers.UserProfileRouter
import ru.valbelia.spclub.mvp.views.UserProfileView
import ru.valbelia.spclub.network.model.UserWithData

class UserProfilePresenter @Inject constructor(
        private val userInteractor: UserInteractor,
        private val presenterConfiguration: PresenterConfiguration) : BasePresenter<UserProfileView, UserProfileRouter>() {
    var userWithData: UserWithData? = null

    fun loadUserData(userId: Int) {
        val disposable: Disposable = userInteractor.getUserDetails(userId)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ user ->
                    view?.run {
                        // The cache is only filled while a view is attached. A result that arrives
                        // with no view attached is dropped.
                        userWithData = user
                        renderUserProfile(user)
                    }
                }, { error -> view?.showErrorNetwork(error) })
        addSubscription(disposable)
    }

    fun changeSubscription(userId: Int) {
        val params = HashMap<String, String>()
        params["user_id"] = userId.toString()
        val disposable: Disposable = userInteractor.changeSubscriptionToUser(params)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ change ->
                    view?.run {
                        // The cached user is updated in place, so the next render shows the new
                        // subscription state without reloading.
                        userWithData!!.setSubscription(change)
                        renderUserProfile(userWithData!!)
                    }
                }, { error ->
                    view?.run {
                        // The error is passed to the view and a fixed toast message is also shown.
                        showError(error)
                        showToast("Не удалось загрузить данные пользователя")
                    }
                })
        addSubscription(disposable)
    }
}
