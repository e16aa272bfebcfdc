/*
 * Carries signup form data forward to SMS code verification or social login in MainActivity, or
 * opens password restore; each call casts the activity to MainActivity.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class SignupRouter (activity: BaseActivity) : BaseRouter(activity) {

    /**
     * All five values are forwarded positionally in this order, so swapping two String arguments
     * compiles silently.
     */
    fun smsCodeScreen(username: String,
        userEmail: String,
        password: String,
        fio: String,
        phone: String) {
        (activity as MainActivity).openSMSCodeScreen(username,userEmail,password,fio,phone)
    }

    fun restorePassScreen() {
        (activity as MainActivity).openRestorePassword()
    }

    /**
     * The social token, type and id are forwarded unchanged along with the username and email.
     */
    fun loginSocialScreen(
        username: String,
        userEmail: String,
        socialToken: String,
        socialType: Int,
        socialId: String
    ) {
        (activity as MainActivity).openSocialLoginScreen(username,userEmail,socialToken,socialType,socialId)
    }
}
