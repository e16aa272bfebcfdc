package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

// Any press on the item counts as a long click on the given page.
private fun catalogItemPressHandler(onLongClick: (Int) -> Unit, page: Int) = PointerInputEventHandler {
    // onPress runs as soon as the pointer goes down, so plain taps trigger it too.
    detectTapGestures(onPress = { onLongClick(page) })
}
