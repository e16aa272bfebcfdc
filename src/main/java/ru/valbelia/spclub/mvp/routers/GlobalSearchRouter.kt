/*
 * Turns global search actions into MainActivity navigation: a catalog, a purchase's catalogs,
 * reviews or comments, or a lot search within a purchase. It also builds a system share chooser
 * for a purchase link.
 */
package ru.valbelia.spclub.mvp.routers

import android.content.Intent
import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter
import ru.valbelia.spclub.utils.hideKeyboard

class GlobalSearchRouter(activity: BaseActivity)
    : BaseRouter(activity) {

    fun openCatalog(catalog: Catalog) {
        (activity as MainActivity).openCatalog(catalog)
        // Hides the soft keyboard after opening the catalog, so the keyboard left over from the
        // search field does not cover it.
        hideKeyboard(activity)
    }

    fun openCatalogs(purchaseId : Int) {
        (activity as MainActivity).openPurchaseCatalogs(purchaseId)
    }

    fun openReviews(purchaseId : Int) {
        (activity as MainActivity).openPurchaseReview(purchaseId)
    }

    fun openComments(purchaseId : Int) {
        (activity as MainActivity).openPurchaseComments(purchaseId)
    }

    /**
     * Passes 0 as the first argument and the text by name, so openLots("shoes", 42) calls
     * openCatalog(0, 42, searchString = "shoes").
     */
    fun openLots(searchString: String, purchaseId : Int) {
        (activity as MainActivity).openCatalog(0, purchaseId, searchString = searchString)
    }

    fun sharePurchase(purchaseId: Int) {
        // The purchase id is appended as the last path segment of the shared link.
        val linkPurchase = "https://purchases.example/purchase/$purchaseId"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Закупка на purchases.example")
        shareIntent.putExtra(Intent.EXTRA_TEXT, linkPurchase)
        // createChooser makes the user pick the target app each time instead of using a default
        // handler.
        activity.startActivity(Intent.createChooser(shareIntent,"Поделиться закупкой"))
    }

}
