/*
 * Callbacks for the main page feed: loading state, the feed item list, adverts grouped by an
 * integer type, likes, barcode entries, comment likes, the lot parameter and like tag dialogs, and
 * feedback messages.
 */
package ru.valbelia.spclub.mvp.views

import retrofit2.Response
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.Barcode
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.MainPageListItem
import ru.valbelia.spclub.network.model.ValueInt
import ru.valbelia.spclub.ui.base.BaseView

interface MainPageView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setMainPage(list: List<MainPageListItem>)

    fun setAdvert(type: Int, list: ArrayList<Advert>)

    /**
     * Pairs a lot id with the raw response string, the same shape as setLike in CatalogView and
     * LikesView.
     */
    fun setLike(lotId: Int, response: String)

    /**
     * count is non-null here, unlike OrdersView.addBarcode.
     */
    fun addBarcode(barcode: Barcode, count: Int, username: String)

    fun showResponseError(e: Response<*>)

    fun updateUserData()

    fun showSuccess()

    fun updateCommentsLike(commentId: Int, add: Boolean)

    fun openLikeTags(list: List<LikeTag>, likeId: Int, showlike: Boolean)

    /**
     * chosenProperty defaults to null.
     */
    fun openLotParameters(currentLot: Lot, chosenProperty: ValueInt? = null)

    fun showSnackbar(text: String)
}
