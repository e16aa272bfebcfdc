/*
 * Callbacks for liked lots grouped by tags: setTags delivers the tab header with the selected tab
 * id, and setLots delivers the lots for one tag. It also covers the dialogs for like tags, lot
 * parameters and tag sharing, as well as snackbars and errors.
 */
package ru.valbelia.spclub.mvp.views

import retrofit2.Response
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.LikesPagerModel
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.LotsListItem
import ru.valbelia.spclub.network.model.TagShareOpen
import ru.valbelia.spclub.network.model.ValueInt
import ru.valbelia.spclub.ui.base.BaseView

interface LikesView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setTags(header: LikesPagerModel, currentTabId: Int)

    fun setLots(lots: List<LotsListItem>, currentTag: Int)

    fun openLotParameters(currentLot: Lot, chosenProperty: ValueInt? = null)

    fun openLikeTags(list: List<LikeTag>, likeId: Int, showlike: Boolean)

    fun setLike(lotId: Int, response: String)

    /**
     * This member is a property rather than a function, so each implementation must supply an
     * access token string for callers to read.
     */
    val accessToken: String

    fun openShareTagDialog(shareTagOpen: TagShareOpen, tagId: Int)

    fun showSuccess()

    fun showResponseError(e: Response<*>)

    fun updateUserData()

    fun showSnackbar(text: String)
}
