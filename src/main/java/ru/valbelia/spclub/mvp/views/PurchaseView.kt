/*
 * Callbacks for a purchase list screen: loading state, the purchase items, and an error string.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.PurchaseListItem
import ru.valbelia.spclub.ui.base.BaseView

interface PurchaseView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setPurchaseList(purchase: List<PurchaseListItem>)

    fun showError(string: String)
}
