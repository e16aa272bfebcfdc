/*
 * Callbacks for a single lot screen: loading state, the lot path and lot data, its comments, the
 * cart confirmation, and like handling.
 */
package ru.valbelia.spclub.mvp.views

import retrofit2.Response
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.LotComment
import ru.valbelia.spclub.network.model.LotPath
import ru.valbelia.spclub.ui.base.BaseView

interface LotView : BaseView {
    fun showLoading(loading: Boolean)

    fun setLotPath(lotPath: LotPath)

    fun setLot(lot: Lot)

    fun setComments(lotCommentsList: MutableList<LotComment>)

    fun showResponseError(e: Response<*>)

    /**
     * A like result arrives as a response string on success, or as a Throwable through
     * setLotsLikeError.
     */
    fun setLotsLike(response: String)

    fun setLotsLikeError(e: Throwable)

    fun showAddedToCart(added: Boolean)

    /**
     * Unlike CatalogView and LikesView, openLikeTags here takes no showlike flag.
     */
    fun openLikeTags(list: List<LikeTag>, likeId: Int)

    fun updateCommentsLike(commentId: Int, add: Boolean)

    fun showSnackbar(text: String)
}
