/*
 * Shows a WebViewFragment in the host activity's frgRootContent container, either for a URL with a
 * purchase number or for a set of ten form values. Each transaction is added to the back stack, so
 * Back returns to the previous screen.
 */
package ru.valbelia.spclub.mvp.routers

import androidx.fragment.app.FragmentTransaction
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter
import ru.valbelia.spclub.ui.fragments.WebViewFragment

class AnyCardPayRouter(activity: BaseActivity)
    : BaseRouter(activity) {

    fun payScreen(url : String, purchase : Int) {
        // replace removes the fragment currently in frgRootContent, and addToBackStack(null) lets
        // Back restore it.
        activity.supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frgRootContent, WebViewFragment.newInstance(url, purchase))
                .addToBackStack(null)
                .commit()
    }

    fun payScreenPOST(method: String,
                      sum: String,
                      actionString: String,
                      purchase: Int,
                      user: String,
                      comiss: String,
                      cart : String,
                      phone : String,
                      name : String,
                      birthdate: String) {
        // The ten values go to the WebViewFragment factory in the same order as this signature, so
        // reordering the parameters here changes which field gets which value.
        activity.supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frgRootContent, WebViewFragment.newInstance(method, sum, actionString, purchase, user, comiss, cart, phone, name, birthdate))
                .addToBackStack(null)
                .commit()

    }


}
