package ru.valbelia.spclub.auth

import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.State
import com.google.android.material.textfield.TextInputLayout
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.LoginFragment

/** Shared steps of the auth tests: the login screen as the profile tab shows it signed out, typing, errors. */
object AuthUi {
    fun openLogin(activity: MainActivity): View {
        activity.binding.navView.selectedItemId = R.id.navigation_profile
        return AppRobot.waitForScreen(activity, LoginFragment::class.java).requireView()
    }

    fun View.type(id: Int, text: String) { findViewById<TextView>(id).text = text }

    fun View.click(id: Int) { findViewById<View>(id).performClick(); AppRobot.idle() }

    /**
     * Gives null when the layout's error display is off, even if error text is still set on it.
     */
    fun View.errorOf(id: Int): String? = findViewById<TextInputLayout>(id).let { if (it.isErrorEnabled) it.error?.toString() else null }

    /**
     * Locks BackendServer.state for the whole block, as LotRobot and OrdersRobot do when they
     * change it.
     */
    fun <T> server(block: State.() -> T): T = synchronized(BackendServer.state) { BackendServer.state.block() }
}
