/*
 * Shows a web page in a WebView, either loading a URL with GET or posting form-encoded order data
 * to it. A factory method sets the target, method and purchase id directly on the new fragment,
 * and onViewCreated installs a WebViewClient and then starts the load. The client hands some
 * app-scheme links to external apps and shows or hides the progress bar. On each page start and
 * finish it also matches the URL against path fragments. When a payment-result URL appears, the
 * back stack is popped and MainActivity opens the order with the parsed result code.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment

import butterknife.BindView

import java.net.URLEncoder

import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.utils.ktl_util.toIntOrZero

class WebViewFragment() : Fragment() {

    /**
     * Assigned in onCreateView from the host activity, so it is usable only from then on.
     */
    lateinit var MActivity: MainActivity

    @BindView(R.id.webView1)
    lateinit var webView: WebView

    @BindView(R.id.progressBar1)
    lateinit var progressBar: ProgressBar

    /**
     * url, method, PostParams and PURCHASE are set only on this instance by newInstance; the
     * arguments Bundle stays empty.
     */
    private var url: String? = null
    /**
     * "GET" makes onViewCreated call loadUrl; any other value posts PostParams to url.
     */
    lateinit var method: String
    lateinit var PostParams: String
    /**
     * Passed to setPaymentResult as the id of the order to open.
     */
    var PURCHASE: Int = 0


    companion object {

        private val TAG = "MainActivity | WebViewFragment"

        fun newInstance(
            method: String,
            sum: String,
            actionString: String,
            purchase: Int,
            user: String,
            comiss: String,
            cart: String,
            phone: String,
            name: String,
            birthdate: String,
        ): WebViewFragment {
            Log.e(TAG, "htmlDataPost")
            val fragment = WebViewFragment()
            val args = Bundle()
            fragment.url = actionString
            // Builds a form-urlencoded body with each value encoded as UTF-8, so sum "10 50"
            // becomes "summ=10+50" and an "&" inside a name becomes "%26". actionString is both
            // the post target and the acquiring_action value.
            fragment.PostParams =           "summ=" + URLEncoder.encode(sum, "UTF-8") +
                                            "&purchase=" + URLEncoder.encode(purchase.toString(), "UTF-8") +
                                            "&user=" + URLEncoder.encode(user, "UTF-8") +
                                            "&commiss=" + URLEncoder.encode(comiss, "UTF-8") +
                                            "&cart=" + URLEncoder.encode(cart, "UTF-8") +
                                            "&phone=" + URLEncoder.encode(phone, "UTF-8") +
                                            "&name=" + URLEncoder.encode(name, "UTF-8") +
                                            "&birthdate=" + URLEncoder.encode(birthdate, "UTF-8") +
                                            "&acquiring_action=" + URLEncoder.encode(actionString, "UTF-8")
            fragment.PURCHASE = purchase
            fragment.method = method
            fragment.arguments = args
            return fragment
        }

        /**
         * htmlData is passed to loadUrl as the address; PostParams is never set here, and the GET
         * branch never reads it.
         */
        fun newInstance(htmlData: String, purchase: Int): WebViewFragment {
            Log.e(TAG, htmlData)
            val fragment = WebViewFragment()
            val args = Bundle()
            fragment.url = htmlData
            fragment.method = "GET"
            fragment.PURCHASE = purchase
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?, ): View? {
        val mainActivity = requireActivity()
        // The cast throws ClassCastException if the host is any other activity.
        MActivity = mainActivity as MainActivity
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?, ) {

        val webView: WebView = view.findViewById(R.id.webView1)
        // Stored in the field so that the client's callbacks below can reach it.
        progressBar = view.findViewById(R.id.progressBar1)
        webView.webViewClient = object : WebViewClient() {

            // Mail, Telegram and bank app links are handed over to external apps
            override fun shouldOverrideUrlLoading(
                view: WebView, url: String,
            ) = if (checkUrlForLinks(url)) {
                // startActivity throws when no installed app handles the scheme; the catch then
                // shows a toast and returns false, so the WebView tries to load the URL itself.
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    startActivity(i)
                    true
                } catch (e: Exception) {
                    Toast.makeText(
                        MActivity.applicationContext,
                        "Приложение банка не найдено", Toast.LENGTH_SHORT).show()
                    false
                }
            } else false


            override fun onPageStarted(
                view: WebView?, url: String?, favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
                setProgressBarVisibility(View.VISIBLE)
                // url!! throws if the WebView reports a null URL.
                Log.d("WebView onStarted", url!!)
                val sd = url.toString()
                // The first matching branch wins, so order matters: ".../purchase?payresult=1"
                // contains "payresult" before "/purchase" is tested, so it reaches
                // setPaymentResult rather than setRedirectResult.
                when {
                    sd.contains("/cart/purchase") ->
                    { setRedirectResult(url) }
                    sd.contains("payresult") ->
                    { setPaymentResult(url, PURCHASE) }
                    sd.contains("/purchase") ->
                    setRedirectResult(url)
                    sd.contains("/lot/") ->
                    setRedirectResult(url)
                    sd.contains("lotcard_id=") ->
                    setRedirectResult(url)
                    sd.contains("/message/") ->
                    setRedirectResult(url)
                }
            }

            // Repeats the same matching as onPageStarted, in the same order, when loading
            // finishes.
            override fun onPageFinished(view: WebView, url: String) {
                Log.d(TAG, "WebView onFinished"+url)
                when {
                    url.contains("/cart/purchase") ->
                    { setRedirectResult(url) }
                    url.contains("payresult") ->
                    { setPaymentResult(url, PURCHASE) }
                    url.contains("/purchase") ->
                    setRedirectResult(url)
                    url.contains("/lot/") ->
                    setRedirectResult(url)
                    url.contains("lotcard_id=") ->
                    setRedirectResult(url)
                    url.contains("/message/") ->
                    setRedirectResult(url)
                }
                // Hidden whatever the URL matched.
                progressBar.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?,
                error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                setProgressBarVisibility(View.GONE) }

            private fun setProgressBarVisibility(visibility: Int){
                if (progressBar != null) {
                    progressBar.visibility = visibility
                    Log.d(TAG, visibility.toString())
                } }
        }

        // Nothing is loaded when no url was set by a factory.
        url?.let { url ->
            Log.e(TAG, url)
            if (method == "GET") {
                webView.loadUrl(url)
            } else {

                // Kotlin's toByteArray uses UTF-8; after URL encoding, the body is plain ASCII.
                val bytes = PostParams.toByteArray()
                webView.postUrl(url, bytes)
            }
            webView.settings.javaScriptEnabled = true
            webView.settings.allowContentAccess = true
            webView.settings.domStorageEnabled = true
            webView.settings.useWideViewPort = true
            // A scale of 1 together with overview mode and a wide viewport shows the page zoomed
            // out to fit its width.
            webView.setInitialScale(1)
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
        }

    }

    fun setRedirectResult(url: String) {
    }

    fun setPaymentResult(url: String, purchaseId: Int) {
        // Accepts the result in plain form or URL-encoded inside another parameter, e.g.
        // "?back=%2Fcart%2F1%3Fpayresult%3D2", which searchQuery decodes and descends into to find
        // "2".
        if (url.contains("/cart/1?payresult") || url.contains("%2Fcart%2F1%3Fpayresult") || url.contains("cart?payresult")) {
            // A missing or unparsable result goes through toIntOrZero before it is passed to
            // openOrder.
            val payresult = searchQuery(url, "payresult").toIntOrZero
            // The order takes the payment page's place, so Back from it doesn't load the page again.
            MActivity.supportFragmentManager.popBackStack()
            MActivity.openOrder(purchaseId, payresult )
        }
    }

    // Looks for the parameter, descending into parameter values that are URLs themselves
    private fun searchQuery(url: String, query: String) : String? {
        var uri: Uri? = null
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) { }

        if (uri == null) {
            return null
        }
        // Parameters are searched in the order they appear in the URL.
        val names = uri.queryParameterNames
        for (name in names) {
            // A name that matches returns its own value. Any other name's value is parsed as a URL
            // and searched recursively, so the search goes depth first through nested parameters.
            var q: String? = when (name) {
                query -> {
                    uri.getQueryParameter(name)
                }
                else -> {
                    // A parameter with no value is searched as "", which has no parameters and
                    // yields null.
                    searchQuery(uri.getQueryParameter(name) ?: "", query)
                }
            }
            // An empty match such as "payresult=" does not end the search; later parameters are
            // still tried.
            if (!q.isNullOrEmpty()) {
                return q
            }
        }
        return null
    }

    /**
     * Returns true for the mail, tg:resolve and bank or payment-app schemes that
     * shouldOverrideUrlLoading sends to external apps.
     */
    private fun checkUrlForLinks(url: String) = when{
        url.startsWith("mailto:")-> true
        url.startsWith("tg:resolve")-> true
        url.startsWith("bank")-> true
        url.startsWith("mirpay://")-> true
        url.startsWith("sberpay://")-> true
        url.startsWith("alfabank://")-> true
        url.startsWith("tinkoff://")-> true
        url.startsWith("alfabank://")-> true
        url.startsWith("vtb://") -> true
        else-> false
    }

}
