/*
 * Handles a password-restore request. sendRemember shows progress and passes the entered text to
 * userInteractor.restorePassword. When the reply arrives it hides progress and shows a success
 * message built from the returned email. On failure it hides progress and reports the error
 * through the view. gotoMain only forwards to the router's next screen.
 */
package ru.valbelia.spclub.mvp.presenters

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import javax.inject.Inject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.UserInteractor
import ru.valbelia.spclub.mvp.routers.ForgetPasswordRouter
import ru.valbelia.spclub.mvp.views.ForgetPasswordView
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.utils.getErrorFrom422

class ForgetPasswordPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val userInteractor: UserInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager
): BasePresenter<ForgetPasswordView, ForgetPasswordRouter>() {

    /**
     * The view is read again inside each callback, so a view that detaches before the reply
     * arrives receives nothing.
     */
    fun sendRemember(text: String) {
        view?.setVisibleProgress(true)
        userInteractor.restorePassword(text)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe(
                { model ->
                    with(view ?: return@subscribe) {
                        setVisibleProgress(false)
                        showSuccess(resourceProvider.sendToEmail(model.email))
                    }
                },
                { error ->
                    with(view ?: return@subscribe) {
                        setVisibleProgress(false)
                        // HTTP errors are reported by status code. Any other failure gets the
                        // generic network error.
                        if (error is HttpException) {
                            // A 422 reply carries a server message. getErrorFrom422 takes that
                            // message from the error so the view can show it as text.
                            if (error.code() == 422) {
                                showServerError(error.getErrorFrom422())
                            } else {
                                showErrorNetwork(error)
                            }
                        } else {
                            showErrorNetwork(error)
                        }
                    }
                }
            ).let { addSubscription(it) }
    }

    fun gotoMain() {
        router.nextScreen()
    }

}
