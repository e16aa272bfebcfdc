/*
 * Opens screens reachable from the orders list: help and profile-edit web pages inside
 * WebViewActivity, the likes fragment, and payment-method and asset screens in MainActivity.
 */
package ru.valbelia.spclub.mvp.routers

import android.content.Intent

import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.activities.WebViewActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter
import ru.valbelia.spclub.ui.fragments.LikesFragment

class OrdersRouter(activity: BaseActivity) : BaseRouter(activity) {


    fun helpScreen() {
        // The page address travels in the "url" extra, the key both web-screen methods use with
        // their own fixed address.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url","https://shop.example/help/1")
        activity.startActivity(intent)
    }

    fun profileEditScreen() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url","https://shop.example/user/edit")
        activity.startActivity(intent)
    }

    fun favoriteScreen() {
        // Unlike the other methods here, this uses BaseActivity.loadFragment directly and needs no
        // cast, so it works from any BaseActivity.
        activity.loadFragment(LikesFragment())
    }

    /**
     * paymentText may be null and is forwarded unchanged with the order id and payment flag.
     */
    fun openPaymethod(puorId: Int, needPayment: Boolean, paymentText: String?) {
        (activity as MainActivity).openPaymentMethod(puorId, needPayment, paymentText)
    }

    fun openAssetScreen(puorId: Int) {
        (activity as MainActivity).openAssetOrder(puorId)
    }
}
