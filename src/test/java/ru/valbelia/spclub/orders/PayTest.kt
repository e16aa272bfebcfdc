/*
 * Robolectric tests of paying a shipment. payMethods signs in, seeds a shipment and opens the
 * payment method list, and it fills the activity and puor fields that the rest of each test reads,
 * so every test calls it first. From the list, a test either fills the transfer form, whose send
 * button books a payment in BackendServer.state, or reaches a screen that loads a payment URL into
 * a WebView. payPage then fetches that URL over HTTP as the browser would, which books the
 * payment, and returns the redirect target. A test can hand that target to the WebView client to
 * come back into the app.
 */
package ru.valbelia.spclub.orders

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import backend.Puor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.AnyCardPayFragment
import ru.valbelia.spclub.ui.fragments.OrderFragment
import ru.valbelia.spclub.ui.fragments.WebViewFragment
import ru.valbelia.spclub.ui.new_ui.orders.order_info.OrderInfoFragment
import ru.valbelia.spclub.ui.new_ui.part_payment_types.PartPaymentTypesFragment
import ru.valbelia.spclub.ui.new_ui.part_payment_types.info.PartPaymentTypesInfoFragment
import ru.valbelia.spclub.ui.new_ui.payment.pay_method.PayMethodFragment
import ru.valbelia.spclub.view.orders.PayFormFragment

/** Paying a shipment: the method list, the report-a-payment form, any card and part payments through the payment page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PayTest {
    /**
     * Lets any snackbar time out and stops the backend after each test.
     */
    @After
    fun stop() = OrdersRobot.finish()

    /**
     * Set by payMethods. Reading it before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    /**
     * The shipment seeded by payMethods. Payments and URLs are checked against its id.
     */
    private lateinit var puor: Puor

    /** Signs in, opens a new shipment and taps its "choose a payment method" button. */
    private fun payMethods(): PayMethodFragment {
        activity = OrdersRobot.startSignedIn()
        puor = OrdersRobot.shipment(status = 1)
        val order = OrdersRobot.openOrder(activity)
        OrdersRobot.rowWith(order.recyclerView, R.id.card_payment_button).performClick()
        return AppRobot.waitForScreen(activity, PayMethodFragment::class.java)
    }

    /** The browser's part: fetches what the payment web view was given and returns where the stand-in's page sends it. */
    private fun payPage(web: WebViewFragment): Pair<WebView, String> {
        val view = web.requireView().findViewById<WebView>(R.id.webView1)
        val url = shadowOf(view).lastLoadedUrl
        // The URL must carry this shipment's id in its /pay/ path, so the page belongs to the
        // seeded shipment.
        assertTrue(url, url.contains("/pay/${puor.id}/"))
        // Redirects are switched off so the 3xx reply itself is returned and its Location header
        // can be read; following it would lose the return address.
        val reply = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(url).build()).execute()
        // use closes the response body. The !! fails the test if the page sent no redirect.
        return view to reply.use { it.header("Location")!! }
    }

    @Test
    fun payMethodsListTheStandInMethodsWithTheSumDue() {
        val compose = OrdersRobot.compose(payMethods())
        AppRobot.waitUntil("methods") {
            OrdersRobot.composeTexts(compose).containsAll(listOf("Перевод на карту", "Любой картой", "Долями", "Частями"))
        }
        assertTrue(OrdersRobot.composeTexts(compose).any { it.startsWith("К оплате ") })
    }

    @Test
    fun transferFormReportsAPaymentWithDateAndTime() {
        OrdersRobot.tap(OrdersRobot.compose(payMethods()), "Перевод на карту")
        val form = AppRobot.waitForScreen(activity, PayFormFragment::class.java)
        val rows = form.requireView().findViewById<LinearLayout>(R.id.payTypeLL)
        // The form's first two children aren't input rows, so field i is child i + 2.
        fun field(i: Int) = rows.getChildAt(i + 2).findViewById<EditText>(R.id.editText)
        // The sum field is prefilled with what the shipment still owes, formatted to two decimals
        // in US locale; a due of 1500.5 would read "1500.50".
        assertEquals(String.format(java.util.Locale.US, "%.2f", BackendServer.state.puorDue(puor)), field(0).text.toString())
        field(1).setText("Демо Пользователь")
        // Focusing the date field opens a DatePickerDialog; idling lets it show before it is
        // fetched as the latest dialog.
        field(2).requestFocus()
        AppRobot.idle()
        (OrdersRobot.latestDialog() as DatePickerDialog).apply { updateDate(2024, 9, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRobot.idle()
        (OrdersRobot.latestDialog() as TimePickerDialog).apply { updateTime(14, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRobot.idle()
        // Date and time are joined as dd.MM.yyyy HH:mm.
        assertEquals("05.10.2024 14:30", field(2).text.toString())
        // Checks the send button was laid out with a real height before it is clicked.
        assertTrue(form.requireView().findViewById<View>(R.id.pay_form_constraint_layout).height > 0)
        form.requireView().findViewById<View>(R.id.pay_form_constraint_layout).performClick()
        // The booked payment must be the only one for this shipment and carry the payer name typed
        // above.
        AppRobot.waitUntil("payment booked") { BackendServer.state.paymentsOf(puor).singleOrNull()?.payer == "Демо Пользователь" }
        OrdersRobot.waitSnackbar(activity, "Данные о платеже отправлены.")
    }

    @Test
    fun transferFormRefusesAnEmptyRequiredField() {
        OrdersRobot.tap(OrdersRobot.compose(payMethods()), "Перевод на карту")
        val form = AppRobot.waitForScreen(activity, PayFormFragment::class.java)
        // Sent with the payer name and date still empty.
        form.requireView().findViewById<View>(R.id.pay_form_constraint_layout).performClick()   // payer name and date empty
        OrdersRobot.waitSnackbar(activity, "Необходимо заполнить все поля.")
        // The refusal happens before any request, so no payment is booked.
        assertTrue(BackendServer.state.paymentsOf(puor).isEmpty())
    }

    @Test
    fun anyCardPaysOnThePaymentPageWhichReopensTheOrder() {
        OrdersRobot.tap(OrdersRobot.compose(payMethods()), "Любой картой")
        val card = AppRobot.waitForScreen(activity, AnyCardPayFragment::class.java)
        card.editTextSum.setText("1000")
        card.button.performClick()
        val (view, back) = payPage(AppRobot.waitForScreen(activity, WebViewFragment::class.java))
        // The fetch in payPage is what books the payment, so its sum is checked right after,
        // against the 1000 typed in with zero tolerance.
        assertEquals(1000.0, BackendServer.state.paymentsOf(puor).single().sum, 0.0)
        // Feeding the redirect target to the WebView client is what the page finishing would do;
        // it takes the app back to the order.
        shadowOf(view).webViewClient.onPageFinished(view, back)
        val order = AppRobot.waitForScreen(activity, OrderFragment::class.java)
        // paymentResult 1 is the value this flow is expected to leave on the reopened order.
        AppRobot.waitUntil("order with the payment result") { order.currentOrder?.puorId == puor.id && order.paymentResult == 1 }
        // the accepted payment is labelled in the order's payment history
        OrdersRobot.rowWith(order.recyclerView, R.id.imageInfo).performClick()
        val info = OrdersRobot.compose(AppRobot.waitForScreen(activity, OrderInfoFragment::class.java))
        AppRobot.waitUntil("payment accepted") { OrdersRobot.composeTexts(info).contains("Передано организатору") }
        // Back from the payment history returns to the order.
        activity.onBackPressed()
        AppRobot.waitForScreen(activity, OrderFragment::class.java)
        // Back from the order after paying doesn't reach the payment page again
        activity.onBackPressed()
        // A second back skips the web page and lands on the card form.
        AppRobot.waitForScreen(activity, AnyCardPayFragment::class.java)
    }

    @Test
    fun partPaymentShowsItsInfoPageAndPaysOnThePaymentPage() {
        OrdersRobot.tap(OrdersRobot.compose(payMethods()), "Долями")
        val part = AppRobot.waitForScreen(activity, PartPaymentTypesFragment::class.java)
        OrdersRobot.tap(OrdersRobot.compose(part), "Подробнее")
        val info = AppRobot.waitForScreen(activity, PartPaymentTypesInfoFragment::class.java)
        AppRobot.waitUntil("info title") { OrdersRobot.composeTexts(OrdersRobot.compose(info)).contains("Подробнее о «Долями»") }
        activity.onBackPressed()
        val again = AppRobot.waitForScreen(activity, PartPaymentTypesFragment::class.java)
        val compose = OrdersRobot.compose(again)
        // the pay button (an image, no text) sits at the bottom, the back arrow at the top
        AppRobot.waitUntil("pay button") { OrdersRobot.nodes(compose).count { it.config.getOrNull(SemanticsProperties.Role) == Role.Button } >= 2 }
        // The button with the greatest top edge is the lowest on screen, which is the pay button.
        OrdersRobot.nodes(compose).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.maxByOrNull { it.boundsInRoot.top }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        payPage(AppRobot.waitForScreen(activity, WebViewFragment::class.java))
        // The payment booked by the page fetch must be single and of type 199.
        assertEquals(199, BackendServer.state.paymentsOf(puor).single().type)
    }

    @Test
    fun transferFormTappedTwiceReportsThePaymentOnce() {
        OrdersRobot.tap(OrdersRobot.compose(payMethods()), "Перевод на карту")
        val form = AppRobot.waitForScreen(activity, PayFormFragment::class.java)
        val rows = form.requireView().findViewById<LinearLayout>(R.id.payTypeLL)
        fun field(i: Int) = rows.getChildAt(i + 2).findViewById<EditText>(R.id.editText)
        field(1).setText("Демо Пользователь")
        // The date is typed straight into the field here, skipping the pickers.
        field(2).setText("05.10.2024 14:30")
        val send = form.requireView().findViewById<View>(R.id.pay_form_constraint_layout)
        send.performClick()
        // The second tap comes before the first request has finished.
        send.performClick()
        OrdersRobot.waitSnackbar(activity, "Данные о платеже отправлены.")
        // After the first confirmation, this half second gives a duplicate request time to reach
        // the backend before counting.
        Thread.sleep(500)
        // Exactly one payment means the second tap booked nothing.
        assertEquals(1, BackendServer.state.paymentsOf(puor).size)
    }
}
