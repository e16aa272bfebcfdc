/*
 * Callbacks for an order-asset screen: show one OrderAsset, then report success.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.OrderAsset
import ru.valbelia.spclub.ui.base.BaseView

interface AssetOrderView : BaseView {
    fun setAsset(asset: OrderAsset)

    fun setSuccess()
}
