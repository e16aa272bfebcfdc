/*
 * Robolectric tests of the orders list screen: each signs in through OrdersRobot, seeds shipments
 * into BackendServer.state, opens the orders tab, and then polls with AppRobot.waitUntil because
 * the list and badges load asynchronously. The adapter holds one item besides the shipment rows,
 * so the first shipment sits at adapter position 1 and an empty tab counts 1 item. Tabs are
 * addressed by index. The tests cover badge counts, archiving through a confirmation dialog, the
 * barcode row, and the list being replaced on a tab switch even after paging.
 */
package ru.valbelia.spclub.orders

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.fragments.BarcodeBottomSheetDialog

/** The orders tab: the member's shipments per tab with badges, archive and the barcode row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrderListTest {
    /**
     * Runs after every test: OrdersRobot.finish idles the main looper long enough for a shown
     * snackbar to time out and then stops the backend, so one test's snackbar and server state
     * don't reach the next.
     */
    @After
    fun stop() = OrdersRobot.finish()

    @Test
    fun ordersTabListsShipmentsPerTabWithBadges() {
        val activity = OrdersRobot.startSignedIn()
        OrdersRobot.shipment(status = 1)
        OrdersRobot.shipment(status = 2)
        val f = OrdersRobot.ordersTab(activity)
        // Two shipments plus the one extra item give 3, so this waits until both rows have
        // arrived, not just the first reply.
        AppRobot.waitUntil("two shipments") { f.recyclerView.adapter!!.itemCount == 3 }
        // Position 0 is the extra item, so position 1 is the first shipment row.
        val row = f.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Северная ткань: осень", row.findViewById<TextView>(R.id.title_text_view).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.payment_text_view).visibility)
        // Badges are polled apart from the list because they can arrive later. For the two
        // shipments seeded here, tab 1 expects "2" and tab 2 expects "1".
        AppRobot.waitUntil("badges") { f.tabs.getTabAt(1)!!.badge?.text == "2" && f.tabs.getTabAt(2)!!.badge?.text == "1" }
        // Each badge is anchored to its tab (its bounds are set then), and the titles take tab_text_size.
        AppRobot.waitUntil("badges drawn") { (1..2).all { !f.tabs.getTabAt(it)!!.badge!!.bounds.isEmpty } }
        val title = f.tabs.getTabAt(1)!!.view.children.filterIsInstance<TextView>().first()
        // getDimension returns pixels, as textSize does, so the two compare directly at the
        // density fixed by @Config.
        assertEquals(activity.resources.getDimension(R.dimen.tab_text_size), title.textSize)

        f.tabs.getTabAt(3)!!.select()   // archive: nothing there yet
        // Only the extra item is left, which shows the rows of the earlier tab were dropped on the
        // switch.
        AppRobot.waitUntil("empty archive") { f.recyclerView.adapter!!.itemCount == 1 }
    }

    @Test
    fun archiveIconMovesAFinishedShipmentToTheArchive() {
        val activity = OrdersRobot.startSignedIn()
        val p = OrdersRobot.shipment(status = 4)
        val f = OrdersRobot.ordersTab(activity)
        AppRobot.waitUntil("row") { f.recyclerView.findViewHolderForAdapterPosition(1) != null }
        // The icon alone doesn't archive anything; the change goes out only after confirm presses
        // the dialog's positive button.
        f.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.archive_image_view).performClick()
        OrdersRobot.confirm()
        // Both checks are needed: the archived flag shows the backend was told, and the count of 1
        // shows the row left the list.
        AppRobot.waitUntil("archived and gone from the list") { p.archived && f.recyclerView.adapter!!.itemCount == 1 }
    }

    @Test
    fun toTakeTabShowsTheBarcodeRowThatOpensTheBarcode() {
        val activity = OrdersRobot.startSignedIn()
        OrdersRobot.shipment(status = 2)
        val f = OrdersRobot.ordersTab(activity)
        // The first tab's list is in before the switch, as a member sees it; a reply still under way
        // would land in the new tab too.
        AppRobot.waitUntil("first tab and badge") { f.recyclerView.adapter!!.itemCount == 2 && f.tabs.getTabAt(2)!!.badge?.text == "1" }
        f.tabs.getTabAt(2)!!.select()
        // With one shipment this tab holds 3 items, with the barcode row at position 1. Waiting
        // for the view holder as well makes sure that row is bound before its views are read.
        AppRobot.waitUntil("barcode row") { f.recyclerView.adapter!!.itemCount == 3 && f.recyclerView.findViewHolderForAdapterPosition(1) != null }
        val barcodeRow = f.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(barcodeRow.findViewById<TextView>(R.id.title).text.startsWith("Готово к выдаче: 1"))
        assertEquals("К оплате при получении: 4 792 ₽", barcodeRow.findViewById<TextView>(R.id.message_pay).text.toString())
        barcodeRow.findViewById<View>(R.id.barcode_layout).performClick()
        // The sheet is looked up in the list fragment's parent manager under the tag
        // "BarcodeFragment".
        AppRobot.waitUntil("barcode sheet") { f.parentFragmentManager.findFragmentByTag("BarcodeFragment") is BarcodeBottomSheetDialog }
        // The backend's barcode map gains key 3 only once the app has requested the barcode.
        assertTrue(BackendServer.state.barcodes.containsKey(3))
    }

    @Test
    fun anotherTabAfterScrollingToTheSecondPageListsOnlyThatTab() {
        val activity = OrdersRobot.startSignedIn()
        // 21 shipments overflow a 20-row page by one, so showing all of them needs a second page
        // request.
        repeat(21) { OrdersRobot.shipment(status = 1) }   // a page holds 20
        val f = OrdersRobot.ordersTab(activity)
        // 20 shipment rows plus the extra item make 21.
        AppRobot.waitUntil("first page") { f.recyclerView.adapter!!.itemCount == 21 }
        // Each poll scrolls a further 50 px until the one shipment on the second page is appended,
        // making 22.
        AppRobot.waitUntil("second page") { f.recyclerView.scrollBy(0, 50); f.recyclerView.adapter!!.itemCount == 22 }
        f.tabs.getTabAt(3)!!.select()   // archive: nothing there
        // A second-page reply applied to the archive tab would push this count above 1.
        AppRobot.waitUntil("empty archive") { f.recyclerView.adapter!!.itemCount == 1 }
    }
}
