/*
 * Pins a bottom sheet open: as soon as the user starts dragging, the held behavior is set back to
 * expanded. Slide offsets are ignored, so only state changes have any effect.
 */
package ru.valbelia.spclub.ui.fragments

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class LikeTagsBottomSheetCallback(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging snaps the sheet back to expanded
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            this.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }
}
