/*
 * Base navigation helper bound to one BaseActivity. It shows confirmation dialogs and opens banner
 * URLs, either inside MainActivity or in WebViewActivity. It also opens the login screen. Banner
 * and login routing cast the activity to MainActivity, so those methods need that host.
 */
package ru.valbelia.spclub.ui.base

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import ru.valbelia.spclub.app.App
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.activities.WebViewActivity

abstract class BaseRouter(protected val activity: BaseActivity) {

    /**
     * Title and negative button appear only when given; the positive label falls back to the app
     * resource provider's ok text. The dialog is already shown when returned.
     */
    fun confirmAlert(title: String?, message: String, positiveButtonText: String? = null, onClickListener: (() -> Unit)? = null, cancelable: Boolean = true, cancelButtonText: String? = null, cancelOnClickListener: (() -> Unit)? = null): AlertDialog {
        val builder = AlertDialog.Builder(activity)
        val positiveText = positiveButtonText ?: (activity.application as App).resourceProvider.ok()

        if (title != null) {
            builder.setTitle(title)
        }
        if (cancelButtonText != null) {
            builder.setNegativeButton(cancelButtonText) { _, _ ->
                cancelOnClickListener?.invoke()
            }
        }
        builder.setCancelable(cancelable)
        builder.setMessage(message)
        builder.setPositiveButton(positiveText) { _, _ -> onClickListener?.invoke() }

        val alert = builder.show()

        return alert
    }

    fun openBanner(url: String) {
        // A URL containing "/purchase" is wrapped in a VIEW intent and handled in-app by
        // MainActivity instead of starting a new activity; any other URL opens WebViewActivity
        // with the "url" extra.
        if (url.contains("/purchase")) {
            val main = activity as MainActivity

            val intent = Intent(activity, MainActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)

            (activity as MainActivity).handleIntent(intent)
        } else {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }

    }

    /**
     * Opens the login fragment in MainActivity, passing false.
     */
    fun loginScreen() {
        (activity as MainActivity).openLoginFragment(false)
    }
}
