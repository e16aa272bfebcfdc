/*
 * Drives the SMS-code step of registration by turning a code the user entered into an account and
 * a profile screen, or into an error shown on the view. Asking for a new code sends the phone
 * number with a salted hash. After that request succeeds or fails, a one-second countdown starts,
 * and when it runs out the view shows the resend button. The registration fields below must be
 * filled before the view resumes or either action is called, because each step reads them. The
 * countdown's Disposable is kept apart from the other subscriptions so that only one countdown
 * runs at a time.
 */
package ru.valbelia.spclub.auth.registration.presentation

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.disposables.Disposable
import ru.valbelia.spclub.auth.registration.domain.SignUpUserUseCase
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.UserInteractor
import ru.valbelia.spclub.mvp.presenters.BasePresenter
import ru.valbelia.spclub.mvp.routers.SMSCodeRouter
import ru.valbelia.spclub.mvp.views.SMSCodeView
import ru.valbelia.spclub.utils.getErrorArrFrom422
import ru.valbelia.spclub.utils.getErrorFrom422
import ru.valbelia.spclub.utils.getErrorMessageFromArr
import ru.valbelia.spclub.utils.getTimeFromSeconds
import ru.valbelia.spclub.utils.ktl_util.toMD5
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Observable

class SMSCodePresenter :
    BasePresenter<SMSCodeView, SMSCodeRouter> {

    private val resourceProvider: ResourceProvider
    private val signUpUser: SignUpUserUseCase
    private val userInteractor: UserInteractor
    private val presenterConfiguration: PresenterConfiguration

    @Inject
    constructor(
        resourceProvider: ResourceProvider,
        signUpUser: SignUpUserUseCase,
        userInteractor: UserInteractor,
        presenterConfiguration: PresenterConfiguration
    ) : super() {
        this.resourceProvider = resourceProvider
        this.signUpUser = signUpUser
        this.userInteractor = userInteractor
        this.presenterConfiguration = presenterConfiguration
    }

    private var processDurationTimerSubscription: Disposable? = null

    /**
     * The caller sets these registration values before use. Sign-up sends all five of them, while
     * the description and the resend request use only phone.
     */
    var username = ""
    var userEmail = ""
    var password = ""
    var fio = ""
    var phone = ""

    override fun onResume() {
        super.onResume()
        view?.let {
            // Skipped when no view is attached.
            it.showDescription(resourceProvider.smsCodeDescripion(phone))
        }
    }

    fun signup(code: String) {
        // Sign-up runs with onSignUpError as its error handler, and the profile screen opens only
        // if signUpUser returns without failing.
        launchCatching(::onSignUpError) {
            signUpUser(username, userEmail, password, fio, phone, code)
            router.openProfileScreen()
        }
    }

    fun getNewCode() {
        // The phone number and the salt from resourceProvider are joined in that order and then
        // MD5-hashed with toMD5.
        val hs = "$phone${resourceProvider.salt()}".toMD5()

        val disposable = userInteractor.getNewCode(phone, hs)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                // With no view attached, neither input is enabled nor the countdown started.
                view?.let {
                    it.enableInput()
                    startTimer()
                }
            }, { e ->
                view?.let {
                    when {
                        (e is HttpException) && e.code() == 422 -> {
                            // The server reports the remaining resend delay in a dedicated field
                            val messageArr = e.getErrorArrFrom422()
                            // The field named "sms_timeout" carries the server's remaining resend
                            // delay in seconds.
                            val tmField = messageArr?.find { it.field == ERROR_422_TIMEOUT_FIELD }
                            // For example, a message of "30" gives a 30-second countdown, and a
                            // missing field falls back to 60 seconds.
                            val timeout = tmField?.message?.toLong() ?: RESEND_TIMEOUT_S

                            // The timeout entry is removed so that only the remaining messages are
                            // shown as the error text.
                            val others = messageArr?.toMutableList()?.apply { remove(tmField) }

                            it.showResendError(others?.toTypedArray().getErrorMessageFromArr())
                            startTimer(timeout)
                        }

                        (e is HttpException) && e.code() == 422 -> {
                            it.showResendError(e.getErrorFrom422())
                            startTimer()
                        }

                        (e is HttpException) -> {
                            it.showResendError("\u0421\u0435\u0440\u0432\u0438\u0441 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.")
                            startTimer()
                        }

                        else -> {
                            it.showResendError("\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.")
                            startTimer()
                        }
                    }
                }
            })
        // Registered with the base presenter's subscriptions, unlike the countdown, which is
        // disposed of in onDestroy.
        addSubscription(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because the countdown Disposable is held in its own field and is not added
        // through addSubscription.
        processDurationTimerSubscription?.dispose()
    }

    private fun onSignUpError(throwable: Throwable) {
        view?.let {
            if (throwable is retrofit2.HttpException) {
                if (throwable.code() == 422) {
                    it.showInvalidCodeError()
                } else {
                    // Any HTTP status other than 422 is reported as a network error, as are all
                    // errors that are not HttpException.
                    it.showErrorNetwork(throwable)
                }
            } else {
                it.showErrorNetwork(throwable)
            }
        }
    }

    private fun startTimer(timeout: Long = RESEND_TIMEOUT_S) {
        // If a countdown is already running, the call returns at once and its timeout argument is
        // ignored.
        if (processDurationTimerSubscription != null) return
        view?.showTimer()

        processDurationTimerSubscription = Observable
            .interval(1, TimeUnit.SECONDS)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .doOnSubscribe {
                // Shows the full timeout as soon as the countdown subscribes, before the first
                // one-second tick.
                view?.showRemainTime(resourceProvider.getNewCode(timeout.getTimeFromSeconds()))
            }
            .subscribe({ elapsed ->
                view?.let {
                    // Ticks count up from 0. With a 60-second timeout, elapsed 59 leaves 1 second,
                    // and elapsed 60 leaves 0, which ends the countdown.
                    val secs = timeout - elapsed

                    if (secs > 0)
                        it.showRemainTime(resourceProvider.getNewCode(secs.getTimeFromSeconds()))
                    else {
                        it.showResendButton()
                        processDurationTimerSubscription?.dispose()
                        // Cleared to null so the next startTimer call can start a new countdown.
                        processDurationTimerSubscription = null
                    }
                }
            }, {
            }
            )
    }

    companion object {
        const val RESEND_TIMEOUT_S = 60L
        const val ERROR_422_TIMEOUT_FIELD = "sms_timeout"
    }
}
