/*
 * Callbacks for purchase review: loading state and a list of review items, passed under the
 * parameter name purchase.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.ReviewListItem
import ru.valbelia.spclub.ui.base.BaseView

interface PurchaseReviewView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setAssetList(purchase: List<ReviewListItem>)
}
