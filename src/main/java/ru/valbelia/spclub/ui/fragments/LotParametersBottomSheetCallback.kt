/*
 * Reacts only to state changes of the behavior passed in, which must be the same one this callback
 * is registered on for the reset to act on the dragged sheet; slide offsets are ignored.
 */
package ru.valbelia.spclub.ui.fragments

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * BottomSheet callback
 */
internal class LotParametersBottomSheetCallback(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging snaps the sheet back to expanded
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            this.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
