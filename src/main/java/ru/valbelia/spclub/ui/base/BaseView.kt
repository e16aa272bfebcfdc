/*
 * Declares the toast, network-error and general-error callbacks that a view must implement.
 */
package ru.valbelia.spclub.ui.base

interface BaseView {

    fun showToast(message: String)

    fun showErrorNetwork(e: Throwable)

    fun showError(e: Throwable)

}
