/*
 * Callbacks for the new comment screen, limited to a progress indicator toggle.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.ui.base.BaseView

interface NewCommentView : BaseView {
    fun showProgress(show: Boolean)
}
