/*
 * Drives the old lot catalog opened by a search for "Плать" and checks both its list and the
 * BackendServer state that each action changes. The first test sorts, filters, likes and orders
 * through the buttons in the rows and sheets. The second taps one parameter value in a row's
 * clickable text and checks which values reach the order line. Each test starts the app and signs
 * in, then waits with AppRobot.waitUntil after every click, because lists, dialogs and server
 * writes arrive only after the main looper has run.
 */
package ru.valbelia.spclub.catalog

import android.app.Dialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.ui.fragments.CatalogFragmentOld

/**
 * The old lot catalog, which the app opens for a lot search (MainActivity.openSearchLots, openSearchLotsCategory,
 * openCatalog with a search text): found lots, sorting, a filter, like and add to cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CatalogOldTest {
    @After
    fun stop() = AppRobot.stop()

    @Test
    fun searchedLotsSortFilterLikeAndCart() {
        val activity = AppRobot.start()
        AppRobot.logIn(activity)
        // The id of the "demo" account, against which the stored like is matched below.
        val user = BackendServer.state.findAccount("demo")!!.id
        activity.openSearchLots("Плать", null)
        val f = AppRobot.waitForScreen(activity, CatalogFragmentOld::class.java)
        // lotList mixes lot entries with other rows, so only Lot items are kept. Their ids stay in
        // list order, so comparing with a list checks the sorting as well as which lots are
        // present.
        fun lots() = f.lotList.filterIsInstance<Lot>().map { it.lotId }
        // RecyclerView binds holders only for positions laid out on screen, and
        // findViewHolderForAdapterPosition returns null until then. The row is therefore scrolled
        // to and waited for before its view is returned.
        fun row(lotId: Int): View {
            val i = f.lotList.indexOfFirst { it is Lot && it.lotId == lotId }
            f.recyclerView.scrollToPosition(i)
            AppRobot.waitUntil("row of lot $lotId") { f.recyclerView.findViewHolderForAdapterPosition(i) != null }
            return f.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView
        }
        fun searchRow(): View {
            // The row whose type is 100 holds the sort button (imageClearFilters) and the filter
            // button used below. It is found the same way as a lot row.
            val i = f.lotList.indexOfFirst { it.type == 100 }
            f.recyclerView.scrollToPosition(i)
            AppRobot.waitUntil("search row") { f.recyclerView.findViewHolderForAdapterPosition(i) != null }
            return f.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView
        }
        // "Платье льняное" (1: 3200, 5 in stock) and "Платье весеннее" (7: 2900, none in stock), by id
        AppRobot.waitUntil("found lots") { lots() == listOf(1, 7) }

        // sorting: the cheapest first
        searchRow().findViewById<View>(R.id.imageClearFilters).performClick()
        // The sort sheet is a dialog, so ShadowDialog.getLatestDialog is used to find it. The ?.
        // calls let the wait keep polling while no dialog or tagged "price" button exists yet.
        AppRobot.waitUntil("sort sheet") { ShadowDialog.getLatestDialog()?.findViewById<RadioGroup>(R.id.radiogroup)?.findViewWithTag<RadioButton>("price") != null }
        ShadowDialog.getLatestDialog().findViewById<RadioGroup>(R.id.radiogroup).findViewWithTag<RadioButton>("price").performClick()
        // Both lots stay in the list and only their order changes: lot 7 now comes before lot 1.
        AppRobot.waitUntil("cheapest first") { lots() == listOf(7, 1) }

        // the in-stock filter, applied from the filter sheet
        searchRow().findViewById<View>(R.id.buttonFilter).performClick()
        // Waiting for button_apply makes sure the latest dialog is the filter sheet and not the
        // sort sheet opened earlier.
        AppRobot.waitUntil("filter sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_apply) != null }
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        // The checkbox is found by its tag through the window's decor view, so views outside the
        // dialog's content view are searched too.
        sheet.window!!.decorView.findViewWithTag<CheckBox>("Lots_search[in_stock]").performClick()
        sheet.findViewById<View>(R.id.button_apply).performClick()
        // Lot 7 has none in stock, so only lot 1 is left.
        AppRobot.waitUntil("in stock only") { lots() == listOf(1) }

        // like, then the cart through the parameter sheet (first value of each parameter)
        row(1).findViewById<View>(R.id.like_button).performClick()
        // The like is checked in the server state, not in the row, so this step waits for the
        // request itself to arrive.
        AppRobot.waitUntil("like stored") { BackendServer.state.likes.any { it.userId == user && it.lotId == 1 } }
        // a new like offers the member's lists; closed unchosen
        AppRobot.waitUntil("lists offered") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_add) != null }
        // Cancelling leaves the like in no list and closes this dialog. After that, the next
        // latest dialog is the parameter sheet.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_button).performClick()
        row(1).findViewById<View>(R.id.order_button).performClick()
        AppRobot.waitUntil("parameter sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.add_to_cart_button) != null }
        // No value is touched before adding to the cart, so the sheet's own defaults are what gets
        // sent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_to_cart_button).performClick()
        AppRobot.waitUntil("order line") { BackendServer.state.lines.values.any { it.lotId == 1 } }
        // With nothing chosen, the first value of each parameter is sent: size S (101) and colour
        // Белый (201).
        assertEquals(listOf(101, 201), BackendServer.state.lines.values.first { it.lotId == 1 }.paramIds)
    }

    @Test
    fun cartFromOneTappedParameterValueTakesFirstValueOfOthers() {
        val activity = AppRobot.start()
        AppRobot.logIn(activity)
        activity.openSearchLots("Плать", null)
        val f = AppRobot.waitForScreen(activity, CatalogFragmentOld::class.java)
        // This test only needs lot 1 to be present, so it does not wait for the full list.
        AppRobot.waitUntil("found lots") { f.lotList.any { it is Lot && it.lotId == 1 } }
        val i = f.lotList.indexOfFirst { it is Lot && it.lotId == 1 }
        f.recyclerView.scrollToPosition(i)
        AppRobot.waitUntil("row of lot 1") { f.recyclerView.findViewHolderForAdapterPosition(i) != null }

        // lot 1 has a size (S 101, M 102, L 103) and a colour (Белый 201, Синий 202): its size "M" tapped in the row
        val params = f.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.params_view)
        // The parameter text is a Spanned with one ClickableSpan for each value. The span that
        // covers exactly "M" is picked, and its onClick is called with the TextView, as a tap
        // would do.
        val text = params.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "M" }.onClick(params)
        AppRobot.waitUntil("parameter sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.add_to_cart_button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_to_cart_button).performClick()
        AppRobot.waitUntil("order line") { BackendServer.state.lines.values.any { it.lotId == 1 } }
        // The tapped size M gives 102, and the untouched colour takes its first value, Белый
        // (201).
        assertEquals(listOf(102, 201), BackendServer.state.lines.values.first { it.lotId == 1 }.paramIds)
    }
}
