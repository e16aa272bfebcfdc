/*
 * Checks global search from a query passed to MainActivity.openSearch. Picking a hint opens the
 * old catalog with the query kept, and Back returns to the hints. A new query is then typed into
 * the toolbar's SearchView, and its hint opens a lot. Finally an empty query shows the history,
 * which is deleted. The search helper opens the screen and waits for any item, and rowWith scans
 * the list for a row by its text. The server state confirms that the history was saved and then
 * removed.
 */
package ru.valbelia.spclub.catalog

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.CatalogFragmentOld
import ru.valbelia.spclub.ui.fragments.GlobalSearchFragment
import ru.valbelia.spclub.ui.fragments.LotFragment

/** Search from the main page: hints for the query, a hint opens its lot list or lot, Back and a query typed on the search screen, history shown and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchTest {
    @After
    fun stop() = AppRobot.stop()

    /**
     * The helper returns once the adapter has at least one item. For an empty query, that item
     * must come from the history.
     */
    private fun search(activity: MainActivity, query: String): GlobalSearchFragment {
        activity.openSearch(query)
        val f = AppRobot.waitForScreen(activity, GlobalSearchFragment::class.java)
        AppRobot.waitUntil("hints for '$query'") { f.recyclerAdapter.itemCount > 0 }
        return f
    }

    /**
     * Scrolls to each position in turn and idles, so that the row is bound before it is read. A
     * row counts if either of two title views contains the text, and unbound positions are
     * skipped. If no row matches, an AssertionError is thrown, and the new-query wait uses this to
     * detect that a hint has gone.
     */
    private fun RecyclerView.rowWith(text: String): View {
        for (i in 0 until adapter!!.itemCount) {
            scrollToPosition(i); AppRobot.idle()
            val v = findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (v.findViewById<TextView>(R.id.text_view)?.text?.contains(text) == true ||
                v.findViewById<TextView>(R.id.goods_title_text_view)?.text?.contains(text) == true) return v
        }
        throw AssertionError("no row with $text")
    }

    @Test
    fun hintsOpenLotsAndLotAndHistoryIsDeleted() {
        val activity = AppRobot.start()
        AppRobot.logIn(activity)
        // The signed-in user's record, found by username, gives the key of its history in
        // searchHistory.
        val user = BackendServer.state.users.values.first { it.username == "demo" }

        var hints = search(activity, "Плать")
        hints.recyclerView.rowWith("Женская одежда").performClick()
        val lots = AppRobot.waitForScreen(activity, CatalogFragmentOld::class.java)
        // The opened catalog keeps the typed query "Плать" as its current search, not the text of
        // the hint row.
        assertEquals("Плать", lots.catalogPresenter.currentSearch)
        AppRobot.waitUntil("search remembered") { BackendServer.state.searchHistory[user.id].orEmpty().isNotEmpty() }

        // Back shows the hints again; a query typed on the search screen lists its own
        activity.onBackPressed()
        hints = AppRobot.waitForScreen(activity, GlobalSearchFragment::class.java)
        hints.recyclerView.rowWith("Ладога")
        val item = hints.toolbar!!.menu.findItem(R.id.action_search).also { it.expandActionView() }
        (item.actionView as SearchView).setQuery("льнян", true)
        // The hints count as replaced once the "Ладога" row from the earlier query can no longer
        // be found.
        AppRobot.waitUntil("hints for 'льнян'") { runCatching { hints.recyclerView.rowWith("Ладога") }.isFailure }
        hints.recyclerView.rowWith("Платье льняное").performClick()
        AppRobot.waitForScreen(activity, LotFragment::class.java)

        // an empty query shows the history, whose row delete removes it on the server
        hints = search(activity, "")
        // Waits until any item in the adapter has view type 11, the row this wait is named after.
        AppRobot.waitUntil("history row") { (0 until hints.recyclerAdapter.itemCount).any { hints.recyclerView.adapter!!.getItemViewType(it) == 11 } }
        hints.recyclerView.rowWith("плать").findViewById<View>(R.id.button_clear).performClick()
        AppRobot.waitUntil("history deleted") { BackendServer.state.searchHistory[user.id].orEmpty().isEmpty() }
    }
}
