/*
 * Robolectric tests of a single shipment's screen. Each test signs in, seeds one shipment with
 * OrdersRobot.shipment, opens it from the orders list with openOrder, and taps a view that rowWith
 * finds by id among the bound rows. The result is checked in BackendServer.state through linesOf
 * and paymentsOf, or by the screen, dialog or activity the tap brings up. Both are polled with
 * AppRobot.waitUntil because requests and navigation finish asynchronously. The payment history
 * test works through a Compose screen's semantics tree rather than views.
 */
package ru.valbelia.spclub.orders

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.business.global.ActionsDialogFragment
import ru.valbelia.spclub.ui.activities.OrderNewCommentActivity
import ru.valbelia.spclub.ui.fragments.OrderListFragment
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.ChooseStorageFragment
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.StorageFragment
import ru.valbelia.spclub.ui.new_ui.orders.order_info.OrderInfoFragment

/** One shipment's screen: items, deleting one, item info, storage delay, delivery, pickup point, organiser, comment, payment history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrderTest {
    /**
     * After each test, OrdersRobot.finish lets any snackbar time out and stops the backend,
     * keeping state from leaking between tests.
     */
    @After
    fun stop() = OrdersRobot.finish()

    @Test
    fun orderShowsItsItemAndDeletingTheLastItemEmptiesIt() {
        val activity = OrdersRobot.startSignedIn()
        val p = OrdersRobot.shipment(status = 1)
        val order = OrdersRobot.openOrder(activity)
        // texts only collects shown TextViews, so the item name must be visible in a bound row,
        // not merely present in the adapter.
        assertTrue(OrdersRobot.texts(order.recyclerView).contains("Рубашка шерстяная"))
        OrdersRobot.rowWith(order.recyclerView, R.id.textDelete).performClick()
        // Deleting the only line both empties the shipment in the backend and takes the app back
        // to the orders list; both are awaited together.
        AppRobot.waitUntil("line deleted, back on the list") {
            BackendServer.state.linesOf(p).isEmpty() && AppRobot.current(activity) is OrderListFragment
        }
    }

    @Test
    fun tappingTheStatusShowsTheItemInfo() {
        val activity = OrdersRobot.startSignedIn()
        OrdersRobot.shipment(status = 1)
        val order = OrdersRobot.openOrder(activity)
        OrdersRobot.rowWith(order.recyclerView, R.id.card_status_text_view).performClick()
        // The dialog counts only once it is showing and its window contains "ST-010", since the
        // latest dialog may exist before its content is filled.
        AppRobot.waitUntil("info dialog") { OrdersRobot.latestDialog()?.isShowing == true && OrdersRobot.texts(OrdersRobot.latestDialog()!!.window!!.decorView).contains("ST-010") }
    }

    @Test
    fun storageDelayIsRequestedWithAReason() {
        val activity = OrdersRobot.startSignedIn()
        val p = OrdersRobot.shipment(status = 2)
        val order = OrdersRobot.openOrder(activity)
        OrdersRobot.rowWith(order.recyclerView, R.id.additionalSaving).performClick()
        // The dialog is taken as ready only when its save button can be found, so the views used
        // below exist.
        AppRobot.waitUntil("delay dialog") { OrdersRobot.latestDialog()?.findViewById<View>(R.id.button_save) != null }
        val d = OrdersRobot.latestDialog()!!
        d.findViewById<View>(R.id.check_box_accept).performClick()
        // With the box ticked but no reason typed, saving stays disabled, so ticking alone can't
        // send the request.
        assertTrue(!d.findViewById<View>(R.id.button_save).isEnabled)   // no reason yet
        d.findViewById<EditText>(R.id.edit_text_accept).setText("Уезжаю на неделю")
        d.findViewById<View>(R.id.button_save).performClick()
        // The typed reason must come back as the stored delay's text on the seeded shipment.
        AppRobot.waitUntil("delay stored") { p.delay?.text == "Уезжаю на неделю" }
    }

    @Test
    fun changeDeliveryOpensTheStorageChoice() {
        val activity = OrdersRobot.startSignedIn()
        OrdersRobot.shipment(status = 1)
        val order = OrdersRobot.openOrder(activity)
        OrdersRobot.rowWith(order.recyclerView, R.id.delivery_change).performClick()
        val choose = AppRobot.waitForScreen(activity, ChooseStorageFragment::class.java)
        // The storage choice must be given the same shipment the order screen shows, compared by
        // puorId.
        assertEquals(order.currentOrder!!.puorId, choose.order!!.puorId)
    }

    @Test
    fun deliveryRowOpensThePickupPointDetails() {
        val activity = OrdersRobot.startSignedIn()
        OrdersRobot.shipment(status = 1)
        val order = OrdersRobot.openOrder(activity)
        OrdersRobot.rowWith(order.recyclerView, R.id.delivery_current).performClick()
        val storage = AppRobot.waitForScreen(activity, StorageFragment::class.java)
        val v = storage.requireView()
        AppRobot.waitUntil("pickup point's details") {
            // The address view is read null-safely because it may not be inflated yet when a poll
            // runs.
            v.findViewById<TextView>(R.id.toolbar_info_text).text == "Склад на Лесном" &&
                v.findViewById<TextView>(R.id.address_text)?.text == "г. Петрозаводск, Лесной пр., 51"
        }
        val tabs = v.findViewById<TabLayout>(R.id.tab_layout)
        // The pickup point's tabs are exactly these two titles, in this order.
        assertEquals(listOf("Описание", "Режим работы"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun organiserNameOpensTheOrganiserActions() {
        val activity = OrdersRobot.startSignedIn()
        OrdersRobot.shipment(status = 1)
        val order = OrdersRobot.openOrder(activity)
        OrdersRobot.rowWith(order.recyclerView, R.id.org_text_view).performClick()
        // The actions sheet is added to the activity's own fragment manager, not the order
        // fragment's.
        AppRobot.waitUntil("actions sheet") { activity.supportFragmentManager.fragments.any { it is ActionsDialogFragment } }
    }

    @Test
    fun commentOnAnItemIsSentFromTheCommentScreen() {
        val activity = OrdersRobot.startSignedIn()
        val p = OrdersRobot.shipment(status = 1)
        val order = OrdersRobot.openOrder(activity)
        OrdersRobot.rowWith(order.recyclerView, R.id.buttonComment).performClick()
        // Robolectric records the intent instead of launching the activity, so it is read from the
        // shadow and the comment screen is built from it by hand.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(OrderNewCommentActivity::class.java.name, intent.component!!.className)
        val comment = Robolectric.buildActivity(OrderNewCommentActivity::class.java, intent).setup().get()
        comment.editText.setText("Упакуйте отдельно")
        comment.buttonSend.performClick()
        AppRobot.waitUntil("comment stored, screen closed") {
            // single() also asserts the shipment still has exactly one line. isFinishing shows the
            // comment screen closed itself after sending.
            BackendServer.state.linesOf(p).single().commentUser == "Упакуйте отдельно" && comment.isFinishing
        }
    }

    @Test
    fun paymentHistoryListsAPaymentAndDeletesIt() {
        val activity = OrdersRobot.startSignedIn()
        // A paid amount above zero makes the seeding also add a payment of 500.0 to this shipment.
        val p = OrdersRobot.shipment(status = 1, paid = 500.0)
        val order = OrdersRobot.openOrder(activity)
        OrdersRobot.rowWith(order.recyclerView, R.id.imageInfo).performClick()
        val info = AppRobot.waitForScreen(activity, OrderInfoFragment::class.java)
        val compose = OrdersRobot.compose(info)
        // The history row's text begins with the amount, so "500р" identifies the seeded payment.
        AppRobot.waitUntil("payment row") { OrdersRobot.composeTexts(compose).any { it.startsWith("500р") } }
        // The delete icon is the screen's only clickable node with no text and no role. single()
        // fails if that stops being true, and invoking the OnClick action directly stands in for a
        // tap.
        OrdersRobot.iconButtons(compose).single().config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        AppRobot.waitUntil("payment deleted") {
            // The payment must be gone from both the backend and the shown list.
            BackendServer.state.paymentsOf(p).isEmpty() && OrdersRobot.composeTexts(compose).none { it.startsWith("500р") }
        }
    }
}
