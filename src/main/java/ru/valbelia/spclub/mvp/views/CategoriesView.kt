/*
 * Callbacks for the category overview screen: loading state, the list of category groups, and a
 * separate list of advert entries typed as LotsListItem.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.GroupCategory
import ru.valbelia.spclub.network.model.LotsListItem
import ru.valbelia.spclub.ui.base.BaseView

interface CategoriesView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setCategories(catalogList: List<GroupCategory>)

    fun setAdvert(advert: List<LotsListItem>)
}
