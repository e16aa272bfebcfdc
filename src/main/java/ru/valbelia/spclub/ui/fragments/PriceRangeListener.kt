/*
 * Mirrors a price RangeSeekBar into two text fields and into the presenter's filter maps under the
 * slider's name. It then calls FilterChangedListener.onChanged to rebuild the chips and the lot
 * count.
 */
package ru.valbelia.spclub.ui.fragments

import android.widget.EditText

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

import ru.valbelia.spclub.network.model.FilterSlide

class PriceRangeListener(
    private val minPrice: EditText,
    private val maxPrice: EditText,
    private val slider: FilterSlide,
    private val fragment: CatalogFragmentOld,
    private val onFilterChanged: FilterChangedListener
) : OnRangeChangedListener {
    override fun onRangeChanged(
        view: RangeSeekBar,
        leftValue: Float,
        rightValue: Float,
        isFromUser: Boolean
    ) {
        minPrice.setText("%.0f".format(leftValue))
        maxPrice.setText("%.0f".format(rightValue))
        // When both thumbs sit at the slider's own min and max, the price filter is removed rather
        // than stored as a full range.
        if (slider.min == view.leftSeekBar.progress && slider.max == view.rightSeekBar.progress) {
            fragment.catalogPresenter.currentFilters.remove(slider.name)
            fragment.catalogPresenter.currentFiltersNames.remove(slider.name)
        } else {
            // Progress is cut to whole numbers with toInt, so thumbs at 500.7 and 3000.0 give
            // "500;3000" and the label "от 500р до 3000р".
            val filter = "${view.leftSeekBar.progress.toInt()};${view.rightSeekBar.progress.toInt()}"
            val filterName = "от ${view.leftSeekBar.progress.toInt()}р до ${view.rightSeekBar.progress.toInt()}р"
            fragment.catalogPresenter.currentFilters[slider.name] = filter
            fragment.catalogPresenter.currentFiltersNames[slider.name] = filterName
        }
        onFilterChanged.onChanged()
    }

    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}

}
