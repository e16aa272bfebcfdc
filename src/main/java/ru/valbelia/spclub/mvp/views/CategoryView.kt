/*
 * Callbacks for a single category screen. setCategory accepts null, so implementations must handle
 * a missing category.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.GroupCategory
import ru.valbelia.spclub.ui.base.BaseView

interface CategoryView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setCategory(category: GroupCategory?)
}
