/*
 * Turns snackbar events into Material 3 snackbars on the given host state: regular messages show
 * briefly, and connection errors stay longer with a dismiss button.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import ru.valbelia.spclub.ui.new_ui.universal.snackbar.SnackBarEvents

class CatalogSnackbarCollector(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<SnackBarEvents> {

    /**
     * showSnackbar suspends until the snackbar is dismissed or times out, so the next event is
     * handled only after the current snackbar is gone.
     */
    override suspend fun emit(value: SnackBarEvents) {
        when (value) {
            is SnackBarEvents.SnackBarRegularMessage -> snackbarHostState.showSnackbar(
                message = value.message,
                duration = SnackbarDuration.Short
            )
            is SnackBarEvents.SnackBarConnectionError -> snackbarHostState.showSnackbar(
                message = value.message,
                duration = SnackbarDuration.Long,
                withDismissAction = true
            )
        }
    }

}
