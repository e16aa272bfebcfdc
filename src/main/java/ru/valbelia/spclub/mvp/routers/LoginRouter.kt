/*
 * Moves from the login screen to plain sign-up, social sign-up with prefilled fields, password
 * restore, Yandex login or the profile. Yandex login starts the SDK's login intent for a result,
 * so the outcome comes back to the host activity under request code 284.
 */
package ru.valbelia.spclub.mvp.routers

import androidx.core.app.ActivityCompat
import com.yandex.authsdk.YandexAuthSdk
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

/**
 * Роутер для экрана авторизации
 */
class LoginRouter(activity: BaseActivity)
    : BaseRouter(activity) {

    fun signupScreen() {
        (activity as MainActivity).openSignupScreen()
    }

    /**
     * Overload for social sign-up: all six values are forwarded unchanged and in order to
     * openSignupSocialScreen.
     */
    fun signupScreen(realname: String,
                     username: String,
                     userEmail: String,
                     socialToken: String,
                     socialType: Int,
                     socialId: String) {
        (activity as MainActivity).openSignupSocialScreen(realname,  username, userEmail, socialToken, socialType, socialId)
    }

    fun rememberScreen() {
        (activity as MainActivity).openRestorePassword()
    }

    fun loginYandexScreen(sdk: YandexAuthSdk, scopes: Set<String>) {
        // 284 is the request code for the Yandex login result
        ActivityCompat.startActivityForResult(activity, sdk.createLoginIntent(activity, scopes), 284, null)
    }

    fun nextScreen() {
        (activity as MainActivity).updateUserData()
        (activity as MainActivity).openProfileScreen()
    }


}
