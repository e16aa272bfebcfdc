/*
 * Keeps the catalog filter panel in step with the presenter's currentFilters, currentFiltersNames
 * and currentSorting. Each onChanged call toggles the apply button and lot counter, rebuilds all
 * chips, then requests a fresh lot count. The chips' close icons write back to that presenter
 * state.
 */
package ru.valbelia.spclub.ui.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import kotlin.jvm.internal.Ref

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.SortingVariant

/**
 * Слушатель фильтров.
 * Вызывается при изменении набора выбранных пользователем фильтров и сортировки.
 *
 * Показывает или скрывает кнопку применения и счётчик лотов,
 * пересоздаёт чипы выбранной сортировки и фильтров и запрашивает количество лотов.
 */
class FilterChangedListener(
	private val fragment: CatalogFragmentOld,
	private val applyButton: Ref.ObjectRef<TextView>,
	private val chipGroup: ChipGroup,
	private val sortingVariant: List<SortingVariant>,
	private val contentLayout: LinearLayout?,
	private val chipRemovedListener: ChipRemovedListener
) : CatalogFragmentOld.OnFilterChanged {
	override fun onChanged() {
		// Both controls are visible while any filter is set or the sorting is not "default", and
		// are hidden otherwise.
		if (fragment.catalogPresenter.currentFilters.size > 0 || fragment.catalogPresenter.currentSorting != "default") {
			applyButton.element?.visibility = View.VISIBLE
			fragment.lotsCountTextView?.visibility = View.VISIBLE
		} else {
			applyButton.element?.visibility = View.GONE
			fragment.lotsCountTextView?.visibility = View.GONE
		}

		// Clearing first stops chips from earlier calls piling up, since each call adds them all
		// again.
		chipGroup.removeAllViews()
		if (fragment.catalogPresenter.currentSorting != "default") {
			val chip =
				fragment.layoutInflater.inflate(R.layout.chip_item, null).findViewById<Chip>(R.id.chip)
			// If no variant has the current name, find returns null and the chip gets no label.
			val variant = sortingVariant.find { it.name == fragment.catalogPresenter.currentSorting }
			chip.text = variant?.label
			chipGroup.addView(chip)
			chip.setOnCloseIconClickListener {
				chipGroup.removeView(chip)
				fragment.catalogPresenter.currentSorting = "default"
				fragment.clearSorting(sortingVariant, contentLayout!!)
			}
		}
		for (filter in fragment.catalogPresenter.currentFiltersNames) {
			val chip =
				fragment.layoutInflater.inflate(R.layout.chip_item, null).findViewById<Chip>(R.id.chip)
			chip.text = filter.value
			// Closing hands the key to chipRemovedListener, which drops it from currentFilters and
			// resets the selections in the layout.
			chip.setOnCloseIconClickListener {
				chipGroup.removeView(chip)
				chipRemovedListener.onChipRemoved(filter.key)
			}
			chipGroup.addView(chip)
		}

		fragment.catalogPresenter.getLotCount()
	}

}
