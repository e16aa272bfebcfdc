/*
 * Holds the signup form state written by the view, decides when the signup button may be enabled,
 * and submits the form for a server check. On success the router opens the SMS code screen with
 * the same field values. A 422 response is parsed as a PayFormError and each field message is
 * passed to the matching error callback, while other failures go to the view's error methods. The
 * social login fields are only forwarded to the social link screen.
 */
package ru.valbelia.spclub.mvp.presenters

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import java.io.IOException
import javax.inject.Inject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.UserInteractor
import ru.valbelia.spclub.mvp.routers.SignupRouter
import ru.valbelia.spclub.mvp.views.SignupView
import ru.valbelia.spclub.network.model.PayFormError

class SignupPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val userInteractor: UserInteractor,
    private val presenterConfiguration: PresenterConfiguration
) : BasePresenter<SignupView, SignupRouter>() {

    var isRulesAccepted = false

    var username = ""
    var userEmail = ""
    var password = ""
    var passwordRepeat = ""
    var fio = ""
    var phone = ""

    /**
     * Set by the view to show a server message next to one input; if a callback is left null, that
     * field's message is dropped.
     */
    var onUserNameError: ((String) -> Unit)? = null
    var onEmailError: ((String) -> Unit)? = null
    var onFioError: ((String) -> Unit)? = null
    var onPhoneError: ((String) -> Unit)? = null
    var onPasswordError: ((String) -> Unit)? = null

    /**
     * Not sent by signupCheck; onLinkSocialClick forwards them to the social login screen, and -1
     * is the starting type.
     */
    var socialToken = ""
    var socialType = -1
    var socialId = ""

    fun validateFields() {
        // Nothing is validated while no view is attached.
        val view = view ?: return

        // isBlank treats whitespace-only text as empty, so a field holding only spaces keeps the
        // button disabled.
        if(!username.isBlank()
                && !fio.isBlank()
                && !phone.isBlank()
                && !userEmail.isBlank()
                && !password.isBlank()
                && !passwordRepeat.isBlank()
                && isRulesAccepted) {
            // This equality check runs only once every field is filled and the rules are accepted:
            // passwords abc and abd disable the button and show the mismatch message, while abc
            // and abc clear the error and enable the button.
            if(password == passwordRepeat) {
                view.clearPassError()
                view.enableSignupButton(true)
            } else {
                view.enableSignupButton(false)
                view.showPassRepeatError(resourceProvider.passwordNotEquals())
            }
        } else {
            view.enableSignupButton(false)
        }
    }

    fun signupCheck() {
        view?.setVisibleProgress( true )

        val disposable = userInteractor.signupCheck(username, userEmail, password, fio, phone)
            .subscribeOn( presenterConfiguration.getBackgroungThread() )
            .observeOn( presenterConfiguration.getMainThread() )
            .subscribe({ user ->
                view?.let {
                    it.setVisibleProgress( false )
                    // Routing happens only while a view is attached, and the returned user value
                    // is not read.
                    router.smsCodeScreen(username, userEmail, password,  fio, phone)
                }
            }, { throwable ->
                view?.let {
                    it.setVisibleProgress( false )
                    // Errors that are not HttpException, and any HTTP code other than 422, go to
                    // showErrorNetwork.
                    when(throwable) {
                        is HttpException -> {
                            when (throwable.code()) {
                                422 -> {
                                    try {
                                        // The raw error body is read as a string; an IOException
                                        // here falls to the outer catch and shows the generic
                                        // error.
                                        val serverError = throwable.response().errorBody()!!.string()
                                        try {
                                            val errorObject: PayFormError = Gson().fromJson(
                                                serverError,
                                                PayFormError::class.java
                                            )

                                            // Keys are the server's form field names, so an entry
                                            // with field pf_telefon passes its message to
                                            // onPhoneError, and unknown fields are ignored.
                                            errorObject.data.forEach {
                                                when (it.field) {
                                                    "username" -> {
                                                        onUserNameError?.invoke(it.message)
                                                    }
                                                    "user_email" -> {
                                                        onEmailError?.invoke(it.message)
                                                    }
                                                    "pf_fio" -> {
                                                        onFioError?.invoke(it.message)
                                                    }
                                                    "pf_telefon" -> {
                                                        onPhoneError?.invoke(it.message)
                                                    }
                                                    "user_password" -> {
                                                        onPasswordError?.invoke(it.message)
                                                    }
                                                    else -> {}
                                                }
                                            }
                                        } catch (e: JsonSyntaxException) {
                                            e.printStackTrace()
                                            // A body that is not valid PayFormError JSON shows the
                                            // original HTTP exception instead of field errors.
                                            it.showError(throwable)
                                        }
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        it.showError(throwable)
                                    }
                                }
                                else -> it.showErrorNetwork(throwable)
                            }
                        }
                        else -> it.showErrorNetwork(throwable)
                    }
                }
            })

        addSubscription(  disposable )
    }

    fun onRestoreClick() {
        router.restorePassScreen()
    }

    fun onLinkSocialClick() {
        router.loginSocialScreen(username, userEmail, socialToken, socialType, socialId)
    }
}
