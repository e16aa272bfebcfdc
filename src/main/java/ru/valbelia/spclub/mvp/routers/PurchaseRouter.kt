/*
 * Routes from a purchase page to its catalogs, reviews, comments and lot search through
 * MainActivity, and shares a link to the purchase through the system chooser.
 */
package ru.valbelia.spclub.mvp.routers

import android.content.Intent

import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter
import ru.valbelia.spclub.utils.hideKeyboard

class PurchaseRouter (activity: BaseActivity) : BaseRouter(activity){

    fun openCatalog(catalog: Catalog){
        (activity as MainActivity).openCatalog(catalog)
        hideKeyboard(activity)
    }

    fun openCatalogs(purchaseId: Int){
        (activity as MainActivity).openPurchaseCatalogs(purchaseId)
    }

    fun openReviews(purchaseId: Int) {
        (activity as MainActivity).openPurchaseReview(purchaseId)
    }

    fun openComments(purchaseId: Int) {
        (activity as MainActivity).openPurchaseComments(purchaseId)

    }

    /**
     * Passes 0 as the first argument, then the purchase id, and the search text by name to
     * openCatalog.
     */
    fun openLots(searchString: String, purchaseId: Int) {
        (activity as MainActivity).openCatalog(0,purchaseId,searchString = searchString)

    }

    fun sharePurchase(purchaseId: Int) {

        // The link embeds purchaseId directly, so id 42 yields a link ending in /purchase/42.
        val url = "https://shop.example/purchase/$purchaseId"

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Закупка на shop.example")
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        // createChooser makes Android show an app picker each time instead of using a default
        // share target.
        activity.startActivity(Intent.createChooser(shareIntent, "Поделиться закупкой"))
    }
}
