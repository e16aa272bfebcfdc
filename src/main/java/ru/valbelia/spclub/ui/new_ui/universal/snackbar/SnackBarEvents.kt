/*
 * Distinguishes snackbar messages for connection errors from regular ones, each carrying its text.
 */
package ru.valbelia.spclub.ui.new_ui.universal.snackbar

sealed class SnackBarEvents {

    data class SnackBarConnectionError(val message: String) : SnackBarEvents()

    data class SnackBarRegularMessage(val message: String) : SnackBarEvents()
}
