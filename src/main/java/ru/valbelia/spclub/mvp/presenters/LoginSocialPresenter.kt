/*
 * Drives the social log-in screen. The view supplies the social account fields and the typed
 * credentials, and authUser signs in and links the account. A single Rx chain runs the password
 * log-in, stores the returned key and user, and then calls login-social. The chain runs on the
 * background scheduler and reports to the view and router on the main one. Its Disposable is
 * registered with addSubscription.
 */
package ru.valbelia.spclub.mvp.presenters

import android.content.Context

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.UserInteractor
import ru.valbelia.spclub.mvp.routers.LoginRouter
import ru.valbelia.spclub.mvp.views.LoginView
import ru.valbelia.spclub.network.model.AuthResponse
import ru.valbelia.spclub.network.model.AuthSocialResponse
import ru.valbelia.spclub.preferences.PreferencesConstant
import ru.valbelia.spclub.preferences.PreferencesManager

/**
 * Presenter of the social log-in screen: the user signs in with a password, and the social account
 * the screen was opened with (socialType, socialId, socialToken, username, userEmail) is then sent
 * to login-social under the session just stored.
 */
class LoginSocialPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val userInteractor: UserInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager,
    private val context: Context
) : BasePresenter<LoginView, LoginRouter>() {

    var socialToken: String = ""
    /**
     * Null until the screen sets it; authUser then sends 0 as the social type.
     */
    var socialType: Int? = null
    var socialId: String = ""
    var username: String = ""
    var userEmail: String = ""

    fun authUser(username: String, pass: String) {
        // Progress is shown before the call and hidden on both success and error, unless the view
        // has been detached by the time the answer arrives.
        view?.setVisibleProgress(true)
        val disposable: Disposable = userInteractor.login(username, pass, mutableMapOf())
            .doOnSuccess { response: AuthResponse ->
                // login-social sends the stored key, so the session must be stored first.
                preferencesManager.putString(PreferencesConstant.API_KEY, response.token)
                preferencesManager.storeUser(response.user)
            }
            .flatMap {
                // Runs only after doOnSuccess has stored the key. The social fields are read when
                // the chain reaches this step, not when authUser was called.
                userInteractor.loginSocial(
                    socialType ?: 0, socialId, socialToken,
                    this.username, userEmail
                )
            }
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({ _: AuthSocialResponse ->
                val view = this.view ?: return@subscribe
                view.setVisibleProgress(false)
                router.nextScreen()
            }) { error ->
                val view = this.view ?: return@subscribe
                view.setVisibleProgress(false)
                if (error is HttpException) {
                    // The code treats 422 as a validation failure of the entered data. Any other
                    // HTTP code, and any non-HTTP failure, goes to showErrorNetwork.
                    if (error.code() == 422)
                        view.showValidationError()
                    else view.showErrorNetwork(error)
                } else view.showErrorNetwork(error)
            }
        addSubscription(disposable)
    }

    fun manageLoginButton(loginPhone: String, password: String) {
        val view = this.view ?: return
        // Both fields must be non-empty; for example, a phone number with an empty password keeps
        // the button locked.
        if (loginPhone.isNotEmpty() && password.isNotEmpty())
            view.enableLoginButton()
        else view.lockLoginButton()
    }

    fun onRememberPasswordClick() {
        router.rememberScreen()
    }
}
