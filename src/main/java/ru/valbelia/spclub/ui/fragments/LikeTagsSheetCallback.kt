package ru.valbelia.spclub.ui.fragments

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 *	Обработчик событий с [BottomSheetBehavior].
 */
class LikeTagsSheetCallback(
    private val behavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Не даёт перетаскивать шторку:
     * при начале перетаскивания [BottomSheetBehavior] возвращается в развёрнутое состояние.
     * @param bottomSheet - нижняя шторка.
     * @param newState - состояние шторки после срабатывания обработчика.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Setting the state here fires this callback again with STATE_EXPANDED, which the check
        // ignores.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
