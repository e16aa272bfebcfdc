/*
 * Sends a like to the server first; only on success is the lot's local flag flipped, otherwise a
 * connection-error snackbar is emitted.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.view_model

import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents
import ru.valbelia.spclub.ui.new_ui.universal.snackbar.SnackBarEvents

internal suspend fun CatalogViewModel.handleLike(event: CatalogEvents.LikeEvent) {
    val answer = setLike(event.lotId, event.isLiked)
    if (answer) {
        val currentState = state.value
        // The lot whose id matches has its current isLiked inverted rather than set to
        // event.isLiked; null entries and other lots pass through unchanged.
        val newList = state.value.lotList.map { lot ->
            if (lot?.id == event.lotId) lot?.copy(isLiked = !lot.isLiked)
            else lot
        }
        stateFlow.value = currentState.copy(lotList = newList)
    } else {
        _snackbarEvents.emit(SnackBarEvents.SnackBarConnectionError("Ошибка интернет соединения, попробуйте позже"))
    }
}
