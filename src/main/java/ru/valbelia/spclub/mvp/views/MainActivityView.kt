/*
 * Navigation and shell callbacks of the main activity: opening nearly every screen, updating tab
 * and notification badges, update-complete notices, snackbars, error display and toolbar search
 * hints. Routers such as SubscriptionsRouter reach it by casting their activity. Defaults declared
 * here apply to calls made through this interface, and implementations cannot redeclare them.
 */
package ru.valbelia.spclub.mvp.views

import retrofit2.Response
import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.network.model.Chat
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.network.model.Pay
import ru.valbelia.spclub.network.model.PiarTarget
import ru.valbelia.spclub.network.model.SearchHintItem
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.network.model.UserSelf
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.base.BaseView

interface MainActivityView : BaseView {
    fun openLoginFragment(fromBackStack: Boolean)

    fun hideUpdateComplete()

    fun updateTabBages(user: UserSelf?)

    fun updateNotifyBage(user: UserSelf?)

    fun showUpdateComplete()

    fun showErrorSnackbar(text: String)

    fun showSnackbar(text: String)

    fun updateUserData()

    fun showResponseError(e: Response<*>)

    /**
     * Social sign-in passes the social token, a numeric social type and the social id; the signup
     * variant below adds realname.
     */
    fun openSocialLoginScreen(username: String, userEmail: String, socialToken: String, socialType: Int, socialId: String)

    fun openSignupSocialScreen(realname: String, username: String, userEmail: String, socialToken: String, socialType: Int, socialId: String)

    fun openUserProfile(userId: Int)

    /**
     * isMe defaults to false; the overload above opens a profile from a numeric id alone.
     */
    fun openUserProfile(user: User, isMe: Boolean = false)

    fun openSignupScreen()

    /**
     * Passes username, email, password, fio and phone to the SMS code step as plain strings.
     */
    fun openSMSCodeScreen(username: String, userEmail: String, password: String, fio: String, phone: String)

    fun openProfileScreen()

    fun openNews(id: Int)

    fun openAnnouncement(id: Int)

    fun openLot(lotId: Int)

    fun openChats()

    fun openCatalog(catalog: Catalog)

    fun openAssetOrder(puorId: Int)

    fun openAnyCardPayFragment(pay: Pay)

    /**
     * paymentText defaults to null.
     */
    fun openPaymentMethod(puorId: Int, needPayment: Boolean, paymentText: String? = null)

    fun openLotComments(lotId: Int, lotName: String)

    fun openLotComments(lot: Lot)

    fun openNewLotComment(lotId: Int)

    fun openCart()

    /**
     * paymentResult defaults to -1 when the caller passes none; the overload below opens an order
     * from an OrderLite instead of an id.
     */
    fun openOrder(purchaseId: Int, paymentResult: Int = -1)

    fun openOrder(card: OrderLite)

    fun setChat(chat: Chat)

    fun openRestorePassword()

    /**
     * purchaseId defaults to null; openSearchLotsCategory is the variant that takes a category id.
     */
    fun openSearchLots(searchText: String, purchaseId: Int? = null)

    fun openSearchLotsCategory(searchText: String, categoryId: Int)

    fun openCategoryFragment(categoryId: Int)

    fun openSlideshowFragment(items: List<SlidePagerItem>, currentItem: SlidePagerItem)

    fun openPiar(piarTarget: PiarTarget)

    fun openSubscriptions()

    fun openPurchase(purchaseId: Int)

    fun openPurchaseCatalogs(purchaseId: Int)

    fun openPurchasesFragment(categoryId: Int, label: String)

    fun openPurchaseComments(purchaseId: Int)

    fun openPurchaseReview(purchaseId: Int)

    fun showOrderSuccessSnackbar()

    fun showSearchLoading(show: Boolean)

    /**
     * The default hints value is a new empty ArrayList, built on each call that omits it, so show
     * can be toggled without passing any hints.
     */
    fun showSearchHints(show: Boolean, hints: List<SearchHintItem> = ArrayList())

    fun openSupportChat()
}
