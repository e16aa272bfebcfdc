/*
 * Callbacks for a purchase's comments: loading state, the comment list, and updateCommentsLike,
 * which flips a like on one comment by its id.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.LotsComments
import ru.valbelia.spclub.ui.base.BaseView

interface PurchaseCommentsView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setCommentsList(comments: List<LotsComments>)

    fun updateCommentsLike(commentId: Int, add: Boolean)
}
