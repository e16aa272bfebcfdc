/*
 * Callbacks for global search: loading state, a list of search hint items, and an error message
 * string.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.SearchHintItem
import ru.valbelia.spclub.ui.base.BaseView

interface GlobalSearchView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setHintList(list: List<SearchHintItem>)

    fun showError(string: String)
}
