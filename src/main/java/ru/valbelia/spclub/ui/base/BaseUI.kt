/*
 * Declares the screen setup, toast and error-reporting calls, including turning a throwable into
 * message text.
 */
package ru.valbelia.spclub.ui.base

import android.content.Context
import android.os.Bundle

interface BaseUI {

    fun init(context: Context, savedInstanceState: Bundle?)

    fun showToast(message: String)

    fun showErrorNetwork(e: Throwable)

    fun getError(e: Throwable): String

}
