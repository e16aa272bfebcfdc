/*
 * Bottom-sheet callback that forces the sheet back to expanded as soon as a drag starts, so the
 * user cannot drag it to another state.
 */
package ru.valbelia.spclub.ui.fragments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LotFragmentOpenLikeTags4 internal constructor(
    private val behavior: BottomSheetBehavior<*>
): BottomSheetBehavior.BottomSheetCallback(){

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // Keep the sheet expanded instead of letting it be dragged
            with(behavior) { state = BottomSheetBehavior.STATE_EXPANDED }
        }
    }

    /**
     * Slide offsets are ignored; only the start of a drag is handled.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
