/*
 * Signs the user in, by login and password or through a social account, and moves to the next
 * screen on success. Password login runs through LoginUserUseCase, with failures routed to
 * onAuthError. Social flows first fetch a profile (OK, Yandex) or read a Google sign-in result,
 * then all of them call authUserSocial, which either saves the session or opens sign-up. Each Rx
 * chain works on the background scheduler, delivers results on the main scheduler and is handed to
 * addSubscription.
 */
package ru.valbelia.spclub.mvp.presenters

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.vk.api.sdk.utils.VKUtils
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk

import io.reactivex.disposables.Disposable

import java.util.HashSet

import javax.inject.Inject

import ru.valbelia.spclub.auth.login.domain.LoginUserUseCase
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.interactors.UserInteractor
import ru.valbelia.spclub.mvp.routers.LoginRouter
import ru.valbelia.spclub.mvp.views.LoginView
import ru.valbelia.spclub.network.model.AuthSocialResponse
import ru.valbelia.spclub.network.model.OdnoklSocialResponse
import ru.valbelia.spclub.network.model.SocialType
import ru.valbelia.spclub.network.model.YandexSocialResponse
import ru.valbelia.spclub.preferences.PreferencesConstant
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity

/**
 * The Context is used only to build the Yandex auth SDK in onYandexClick.
 */
class LoginPresenter @Inject constructor(
    val loginUser: LoginUserUseCase,
    private val userInteractor: UserInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager,
    private val context: Context
) : BasePresenter<LoginView, LoginRouter>() {

    /**
     * The view is read once, so with no view attached nothing runs. Any throw from loginUser goes
     * to onAuthError, so the progress-hide and nextScreen steps run only when the use case
     * succeeds.
     */
    fun authUser(username: String, pass: String) {
        val view = this.view ?: return
        launchCatching(::onAuthError) {
            view.setVisibleProgress(true)
            loginUser.invoke(username, pass)
            view.setVisibleProgress(false)
            router.nextScreen()
        }
    }

    /**
     * Hides the progress that authUser showed, then picks a message: a retrofit2.HttpException
     * with code 422 shows a validation error.
     */
    private fun onAuthError(error: Throwable) {
        val view = this.view ?: return
        view.setVisibleProgress(false)
        // The 422 check must stay ahead of the generic HttpException branch, or validation
        // failures would be shown as network errors. Any other error goes to showErrorNetwork.
        if ((error is retrofit2.HttpException) && error.code() == 422) {
            view.showValidationError()
            return
        }
        view.showErrorNetwork(error)
    }

    /**
     * realname is not sent to loginSocial; it is only passed on to the sign-up screen if the
     * server knows no user for this social account.
     */
    fun authUserSocial(
        socialType: Int,
        socialId: String,
        socialToken: String,
        realname: String,
        username: String,
        useremail: String
    ) {
        // Progress is shown before the request, and every branch below hides it again.
        view?.setVisibleProgress(true)
        val disposable: Disposable = userInteractor.loginSocial(
            socialType, socialId, socialToken,
            username, useremail
        )
            .subscribeOn(presenterConfiguration.getBackgroungThread())
            .observeOn(presenterConfiguration.getMainThread())
            .subscribe({ response: AuthSocialResponse ->
                val view = this.view ?: return@subscribe
                // A response without a user means no account is linked, so all social data is
                // forwarded to sign-up to prefill it.
                if (response.user == null) {
                    view.setVisibleProgress(false)
                    router.signupScreen(
                        realname, username, useremail,
                        socialToken, socialType, socialId
                    )
                } else {
                    // The session token is saved under API_KEY, and the user is stored before
                    // navigation, so both are in preferences when nextScreen runs.
                    preferencesManager.putString(
                        PreferencesConstant.API_KEY,
                        response.session?.token
                    )
                    preferencesManager.storeUser(response.user!!)
                    view.setVisibleProgress(false)
                    router.nextScreen()
                }
            }) { error ->
                val view = this.view ?: return@subscribe
                view.setVisibleProgress(false)
                if (error is HttpException) {
                    if (error.code() == 422)
                        view.showValidationError()
                    else view.showErrorNetwork(error)
                } else view.showErrorNetwork(error)
            }
        // Registered with the base presenter like the other social requests.
        addSubscription(disposable)
    }

    /**
     * For appKey "K" and secret "S", the signed string is
     * "application_key=Kformat=jsonmethod=users.getCurrentUserS": parameters in name order with no
     * separators. The access token is sent but not signed.
     */
    fun getOkUserSocial(accessToken: String, sessionSecretKey: String, appKey: String) {
        // Request signature: MD5 of the concatenated parameters followed by the session secret key
        val sig = VKUtils.MD5.convert("application_key=${appKey}format=jsonmethod=users.getCurrentUser$sessionSecretKey")
        val requestParams = hashMapOf("application_key" to appKey, "format" to "json",
            "method" to "users.getCurrentUser", "sig" to sig, "access_token" to accessToken)
        val disposable: Disposable = userInteractor.getOkUser(requestParams)
            .subscribeOn(presenterConfiguration.getBackgroungThread())
            .observeOn(presenterConfiguration.getMainThread())
            .subscribe({ response: OdnoklSocialResponse ->
                val view = this.view ?: return@subscribe
                // A null errorMsg counts as success and chains into authUserSocial with empty
                // username and email, and with uid "" if missing. Otherwise only a toast is shown,
                // without hiding progress.
                if (response.errorMsg == null) {
                    authUserSocial(SocialType.SOCIAL_OK, response.uid ?: "",
                        accessToken, response.name ?: "",
                        "", "")
                } else
                    view.showToast(response.errorMsg!!)
            }) { error ->
                val view = this.view ?: return@subscribe
                // Same error mapping as in authUserSocial, with a 422 shown as a validation error.
                view.setVisibleProgress(false)
                if (error is HttpException) {
                    if (error.code() == 422)
                        view.showValidationError()
                    else view.showErrorNetwork(error)
                } else view.showErrorNetwork(error)
            }
        addSubscription(disposable)

    }

    /**
     * Profile fields map straight onto authUserSocial arguments, and any missing field is sent as
     * an empty string.
     */
    fun getYaUserSocial(accessToken: String) {
        val requestParams = hashMapOf("oauth_token" to accessToken, "format" to "json")
        val disposable: Disposable = userInteractor.getYaUser(requestParams)
            .subscribeOn(presenterConfiguration.getBackgroungThread())
            .observeOn(presenterConfiguration.getMainThread())
            .subscribe({ response: YandexSocialResponse ->
                authUserSocial(
                    SocialType.SOCIAL_YANDEX, response.id ?: "",
                    accessToken, response.realName ?: "",
                    response.login ?: "", response.defaultEmail ?: ""
                )
            }) { error ->
                val view = this.view ?: return@subscribe
                // Only the profile request failing lands here. Login errors are handled inside
                // authUserSocial.
                view.setVisibleProgress(false)
                if (error is HttpException) {
                    if (error.code() == 422)
                        view.showValidationError()
                    else view.showErrorNetwork(error)
                } else view.showErrorNetwork(error)
            }
        addSubscription(disposable)
    }

    /**
     * Takes a ready token with no server check: it is stored as API_KEY and the user goes straight
     * to the next screen.
     */
    fun authUser(token: String) {
        preferencesManager.putString(PreferencesConstant.API_KEY, token)
        router.nextScreen()
    }

    /**
     * Both fields must be non-empty. For example, "" and "secret" locks the button, while "123"
     * and "secret" enables it.
     */
    fun manageLoginButton(loginPhone: String, password: String) {
        val view = this.view ?: return
        if (loginPhone.isNotEmpty() && password.isNotEmpty())
            view.enableLoginButton()
        else view.lockLoginButton()
    }

    fun onSignUpClick() {
        router.signupScreen()
    }

    fun onRememberPasswordClick() {
        router.rememberScreen()
    }

    /**
     * A new SDK instance is made on each click, with logging on, and asks for the email and info
     * scopes. The router starts the Yandex screen.
     */
    fun onYandexClick() {
        val yandexAuthSdk = YandexAuthSdk(
            context,
            YandexAuthOptions.Builder(context)
                .enableLogging().build()
        )
        val scopes = HashSet<String>()
        scopes.add("login:email")
        scopes.add("login:info")
        router.loginYandexScreen(yandexAuthSdk, scopes)
    }

    /**
     * The base handler runs first. Only results carrying RC_SIGN_IN are read here as Google
     * sign-in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed, which skips the logging and
                // the server login.
                val account = task.getResult(ApiException::class.java)
                Log.e(
                    MainActivity.TAG, "signInResultGoogle:email=" +
                            account?.email
                )
                Log.e(
                    MainActivity.TAG, "signInResultGoogle:displayName=" +
                            account?.displayName
                )
                Log.e(
                    MainActivity.TAG, "signInResultGoogle:id=" +
                            account?.id
                )
                Log.e(
                    MainActivity.TAG, "signInResultGoogle:familyName=" +
                            account?.familyName
                )
                Log.e(
                    MainActivity.TAG, "signInResultGoogle:givenName=" +
                            account?.givenName
                )
                // The ID token serves as the social token. familyName fills realname and
                // displayName fills username, and any missing value becomes "".
                authUserSocial(
                    SocialType.SOCIAL_GOOGLE, account?.id ?: "", account?.idToken ?: "",
                    account?.familyName ?: "", account?.displayName ?: "",
                    account?.email ?: ""
                )

            } catch (e: ApiException) {
                // The ApiException status code indicates the failure reason.
                Log.e(MainActivity.TAG, "signInResult:failed code=" + e.statusCode)
            }
        }
    }

    companion object {
        /**
         * Compared against requestCode in onActivityResult to tell the Google sign-in result apart
         * from other results.
         */
        private const val RC_SIGN_IN = 283
    }
}
