/*
 * Callbacks for the refund screen, which exposes only a loading state with a progress flag.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.ui.base.BaseView

interface RefundView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)
}
