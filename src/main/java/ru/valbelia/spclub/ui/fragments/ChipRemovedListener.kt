package ru.valbelia.spclub.ui.fragments

import android.widget.LinearLayout

import ru.valbelia.spclub.network.model.FilterVariants

/**
 * Обработчик удаления чипа фильтра.
 * Убирает фильтр из текущих фильтров и сбрасывает выбранные значения фильтров в лейауте.
 */
class ChipRemovedListener(
    private val fragment: CatalogFragmentOld,
    private val filterVariants: FilterVariants,
    private val contentLayout: LinearLayout?
) : CatalogFragmentOld.OnChipRemoved {
    override fun onChipRemoved(filter: String) {
        fragment.catalogPresenter.currentFilters.remove(filter)
        // contentLayout must be non-null by the time a chip is removed, or this throws.
        fragment.clearSelectedFilters(filterVariants, contentLayout!!)
    }

}
