/*
 * Opens a catalog from the purchase-review screen via MainActivity, then hides the soft keyboard.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter
import ru.valbelia.spclub.utils.hideKeyboard

class PurchaseReviewRouter (activity: BaseActivity) : BaseRouter(activity){

    fun openCatalog(catalog: Catalog){
        (activity as MainActivity).openCatalog(catalog)
        // Runs after openCatalog, so the keyboard is hidden once catalog navigation has been
        // requested.
        hideKeyboard(activity)
    }
}
