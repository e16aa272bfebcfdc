/*
 * Drives a signed-in member's order through two follow-ups, the refund form and the rating form,
 * and checks what the backend state records. Each test builds its screen through refundScreen or
 * assetScreen. These seed one shipment with a given status, open the order, tap a row's button and
 * wait for the target fragment, storing the activity in the shared field that later waits and
 * snackbar checks read. The tests then fill the form's views directly, press its button and wait
 * for a stored refund or review, or for a snackbar.
 */
package ru.valbelia.spclub.orders

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.AssetOrderFragment
import ru.valbelia.spclub.ui.fragments.OrderFragment
import ru.valbelia.spclub.view.orders.RefundFragment

/** After paying: a refund request from the order, and receiving and rating the order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RefundAndAssetTest {
    @After
    fun stop() = OrdersRobot.finish()

    /**
     * Set only by refundScreen or assetScreen; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /**
     * The 500.0 paid here is the amount that the 900 sum in the error test goes beyond.
     */
    private fun refundScreen(): Pair<backend.Puor, RefundFragment> {
        activity = OrdersRobot.startSignedIn()
        val p = OrdersRobot.shipment(status = 2, paid = 500.0)
        val order = OrdersRobot.openOrder(activity)
        OrdersRobot.rowWith(order.recyclerView, R.id.card_refund_button).performClick()
        // Tests destructure this as (p, f): p to look up what the backend stored for the shipment,
        // f to reach the form's views.
        return p to AppRobot.waitForScreen(activity, RefundFragment::class.java)
    }

    private fun assetScreen(): Pair<backend.Puor, AssetOrderFragment> {
        activity = OrdersRobot.startSignedIn()
        // Same path for the rating form, with a shipment of status 4 whose order row offers the
        // rate button.
        val p = OrdersRobot.shipment(status = 4)
        val order = OrdersRobot.openOrder(activity)
        OrdersRobot.rowWith(order.recyclerView, R.id.rate_button).performClick()
        val f = AppRobot.waitForScreen(activity, AssetOrderFragment::class.java)
        // The tests reach into child 0 of assetsLayout, so they wait until exactly one item row is
        // there.
        AppRobot.waitUntil("asset loaded") { f.assetsLayout.childCount == 1 }
        return p to f
    }

    @Test
    fun refundRequestIsSentForAChosenItem() {
        val (p, f) = refundScreen()
        assertEquals("Отправить заявку", f.buttonSend.text.toString())
        f.commentEditText.setText("Не подошёл размер")
        f.goodEditText.performClick()   // the order's items in a sheet
        // Picks the first item in the sheet's layoutLots; the item name then shown in goodEditText
        // comes from this choice, not from typing.
        OrdersRobot.latestDialog()!!.findViewById<LinearLayout>(R.id.layoutLots).getChildAt(0).findViewById<View>(R.id.relativeLayout).performClick()
        assertEquals("Рубашка шерстяная", f.goodEditText.text.toString())
        f.bankEditText.setText("Карта 2200 0000 0000 0003")
        f.sumEditText.setText("300")
        f.buttonSend.performClick()
        // singleOrNull gives null, and so false, for zero or several stored refunds, so this holds
        // only for one refund of 300.0 with the order screen current again.
        AppRobot.waitUntil("refund stored, back on the order") {
            BackendServer.state.refundsOf(p).singleOrNull()?.sumIn == 300.0 && AppRobot.current(activity) is OrderFragment
        }
        OrdersRobot.waitSnackbar(activity, "Заявка на возврат отправлена")
    }

    @Test
    fun refundFormRefusesEmptyFieldsAndShowsTheServerError() {
        val (p, f) = refundScreen()
        // Sent with every field empty, the form refuses locally and flags the comment and sum
        // fields.
        f.buttonSend.performClick()
        OrdersRobot.waitSnackbar(activity, "Необходимо заполнить все поля.")
        assertEquals(View.VISIBLE, f.errorLabelComment.visibility)
        assertEquals(View.VISIBLE, f.errorLabelSum.visibility)
        f.commentEditText.setText("Брак")
        f.goodEditText.setText("Рубашка шерстяная")
        f.bankEditText.setText("Карта")
        f.sumEditText.setText("900")   // more than was paid
        f.buttonSend.performClick()
        OrdersRobot.waitSnackbar(activity, "Неизвестная ошибка. Попробуйте позже.")   // BaseActivity.getError reads only {"error"}
        // After the server refuses, the button is enabled again and the form stays current, so the
        // sum can be corrected.
        assertTrue(f.buttonSend.isEnabled && AppRobot.current(activity) === f)
        assertTrue(BackendServer.state.refundsOf(p).isEmpty())
    }

    @Test
    fun receivedOrderIsRatedAndTheReviewFlowReturns() {
        val (p, f) = assetScreen()
        // A height above zero for the button, the first bar and the message field shows the form
        // is laid out whole at this screen size.
        assertTrue(f.buttonAsset.height > 0 && f.ratingBar1.height > 0 && f.editTextMessage.height > 0)
        listOf(f.ratingBar1, f.ratingBar2, f.ratingBar3, f.ratingBar4).forEach { it.rating = 5f }
        f.editTextMessage.setText("Всё отлично")
        // The small-size choice on the only item row becomes the review's single line comment,
        // whose second value is 1.
        f.assetsLayout.getChildAt(0).findViewById<RadioButton>(R.id.radio_size_small).performClick()
        f.buttonAsset.performClick()
        // Four five-star bars give a quality of 5, and the success layout is shown once the review
        // is stored.
        AppRobot.waitUntil("review stored") { p.review?.quality == 5 && f.successLayout.visibility == View.VISIBLE }
        assertEquals("Всё отлично", p.review!!.message)
        assertEquals(1, p.review!!.lineComments.values.single().second)
        f.buttonReturn.performClick()
        AppRobot.waitUntil("back on the order") { AppRobot.current(activity) is OrderFragment }
    }

    @Test
    fun lowRatingNeedsAMessage() {
        val (p, f) = assetScreen()
        // With every bar at 3 and no message, the form refuses to send, so no review is stored.
        listOf(f.ratingBar1, f.ratingBar2, f.ratingBar3, f.ratingBar4).forEach { it.rating = 3f }
        f.buttonAsset.performClick()
        OrdersRobot.waitSnackbar(activity, "Необходимо заполнить отзыв.")
        assertNull(p.review)
    }
}
