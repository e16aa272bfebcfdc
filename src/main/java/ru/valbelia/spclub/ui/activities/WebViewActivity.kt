/*
 * Hosts a WebView that either renders an HTML string or loads a URL, using GET or a form POST
 * built from extras. It watches each page navigation and finishes as soon as a URL matches a known
 * pattern. The companion launchers pack the extras and start the screen for a result with request
 * code 10, and init reads the same keys back. On a match, setPaymentResult or setRedirectResult
 * returns the URL to the caller as an ACTION_VIEW result with RESULT_OK, so the caller decides
 * where to go next.
 */
package ru.valbelia.spclub.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import butterknife.BindView

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.ActivityWebviewBinding
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class WebViewActivity : BaseActivity(R.layout.activity_webview) {

    companion object {
        private val TAG = "WebViewActivity"

        private const val ACTION = "url"
        private const val METHOD = "method"
        private const val SUM = "sum"
        private const val PURCHASE = "purchase"
        private const val USER = "user"
        private const val COMISS = "comiss"
        private const val CART = "cart"
        private const val PHONE = "phone"
        private const val HTMLDATA = "htmlData"

        /**
         * Launches form-post mode, and the result reaches the calling activity with request code
         * 10. actionString is stored under the key "url", which init reads as the page address.
         */
        fun newInstance(method: String, sum: String, actionString: String, purchase: String, user: String, comiss: String, cart: String, phone: String, activity: Activity) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(METHOD, method)
            intent.putExtra(SUM, sum)
            intent.putExtra(ACTION, actionString)
            intent.putExtra(PURCHASE, purchase)
            intent.putExtra(USER, user)
            intent.putExtra(COMISS, comiss)
            intent.putExtra(CART, cart)
            intent.putExtra(PHONE, phone)
            activity.startActivityForResult(intent, 10)
        }

        /**
         * Launches raw-HTML mode. Because init checks htmlData first, no URL or form fields are
         * needed.
         */
        fun newInstance(htmlData: String, activity: Activity) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(HTMLDATA, htmlData)
            activity.startActivityForResult(intent, 10)
        }
    }

    override val binding: ActivityWebviewBinding by viewBinding(ActivityWebviewBinding::bind)

    @BindView(R.id.webView)
    lateinit var webView: WebView


    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    override fun init(context: Context, savedInstanceState: Bundle?) {
        val webViewClient = object : WebViewClient() {
            // Runs on every navigation start, redirects included, so a matching URL closes the
            // screen before that page is shown.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                Log.d("WebView onStarted", url)
                // The first matching branch wins. A payresult URL that also contains /purchase
                // takes the payment path because payresult is tested first. Unmatched URLs keep
                // loading.
                when {
                    url.contains("/cart/purchase") -> setRedirectResult(url)
                    url.contains("payresult") -> {
                        // A missing, empty or non-numeric purchase extra becomes 0. "42" gives 42,
                        // while "" or "abc" throws NumberFormatException and falls back to 0. A
                        // null extras bundle also gives 0.
                        val purchase = try { intent.extras?.getString("purchase", "")?.toInt() ?: 0 } catch (e: NumberFormatException) { 0 }
                        setPaymentResult(url, purchase)
                    }
                    url.contains("/purchase") -> setRedirectResult(url)
                    url.contains("/lot/") -> setRedirectResult(url)
                    url.contains("lotcard_id=") -> setRedirectResult(url)
                    url.contains("/message/") -> setRedirectResult(url)
                    else -> {
                    }
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                Log.d("WebView onFinished", url)
                // Hides the bar once a page finishes, and nothing here shows it again on later
                // navigations.
                progressBar.visibility = View.GONE
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
            }
        }

        webView.webViewClient = webViewClient

        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val htmlData = intent.extras?.getString(HTMLDATA, "") ?: ""
        val url = intent.extras?.getString("url", "") ?: ""
        val method = intent.extras?.getString(METHOD, "")
        val sum = intent.extras?.getString(SUM, "")
        val purchase = intent.extras?.getString(PURCHASE, "")
        val user = intent.extras?.getString(USER, "")
        val comiss = intent.extras?.getString(COMISS, "")
        val cart = intent.extras?.getString(CART, "")
        val phone = intent.extras?.getString(PHONE, "")

        // HTML takes priority: when htmlData is set, url and method are ignored.
        if (htmlData.isNotEmpty()) {
            webView.loadData(htmlData, "text/html", "UTF-8")
        } else {
            // Only the exact string POST selects a form post. Anything else, including a missing
            // method, loads the URL with GET.
            if (method == "POST") {
                // The field names summ and commiss differ from the extra keys. A missing extra is
                // sent as an empty value, so sum 100 and purchase 7 give
                // summ=100&purchase=7&user=&...
                val postData = "summ=$sum&purchase=$purchase&user=$user&commiss=$comiss&cart=$cart&phone=$phone".toByteArray()
                webView.postUrl(url, postData)
            } else {
                webView.loadUrl(url)
            }
        }
    }

    /**
     * Returns the matched URL and the parsed purchase id as an ACTION_VIEW result, then closes the
     * screen. The caller reads purchaseId and the data URI from the result intent.
     */
    fun setPaymentResult(url: String, purchaseId: Int) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("purchaseId", purchaseId)
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Produces the same result as setPaymentResult but carries no purchaseId extra.
     */
    fun setRedirectResult(url: String) {
        val intent = Intent(this, MainActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun loadFragment(frag: Fragment, needAuth: Boolean, tag: String?) {
    }

    override fun showErrorNetwork(e: Throwable) {
    }

}
