/*
 * Checks the announcements screens for a signed-in member: the older paged list with search and a
 * single announcement, and the newer feed with header tags, delayed search, a filters screen and
 * an announcement's thread. Before each test, a freshly started activity is signed in and kept in
 * a field. Lists are read through feed and row, which scroll a RecyclerView to each position and
 * read the bound item view, so items off screen count too. feedScreen opens the feed and waits for
 * its three titles before a test acts on it.
 */
package ru.valbelia.spclub.social

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.adapters.AnnouncementsRecyclerAdapter
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.AnnouncementFragment
import ru.valbelia.spclub.ui.fragments.AnnouncementsFragment
import ru.valbelia.spclub.ui.new_ui.catalog.CatalogFragment
import ru.valbelia.spclub.ui.fragments.LotFragment
import ru.valbelia.spclub.ui.fragments.UserProfileFragment
import ru.valbelia.spclub.ui.fragments.announcements.announceList.AnnounceListFragment
import ru.valbelia.spclub.ui.fragments.announcements.announcementFilters.AnnouncementFiltersFragment
import ru.valbelia.spclub.ui.fragments.announcements.announcementsList.AnnouncementsListFragment

/**
 * Announcements: the old paged list with its search and an announcement (MainActivity.openAnnouncements(searchText),
 * openAnnouncement), the new feed (MainActivity.openAnnouncements(), the main page's "see all") with tags, auto-search
 * and an announcement's thread with its links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AnnouncementsTest {
    /**
     * Reassigned after the recreate in the rotation test, since recreation makes a new activity
     * instance.
     */
    private lateinit var activity: MainActivity

    @Before
    fun logIn() {
        activity = AppRobot.start()
        // Runs before every test, so each one starts signed in.
        AppRobot.logIn(activity)
    }

    /**
     * JUnit runs this after every test, failed or not.
     */
    @After
    fun stop() = AppRobot.stop()

    /**
     * Only shown views with the id count, so hidden headers are left out; a view with that id that
     * is not a TextView fails the cast.
     */
    private fun texts(root: View, id: Int) = SocialRobot.all(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }

    /** The feed's announcement titles, each scrolled into view in turn (a card is most of a screen high). */
    private fun feed(list: RecyclerView): List<String> = (1 until list.adapter!!.itemCount - 1).flatMap { i ->
        list.scrollToPosition(i)
        // Lets layout run so a holder for position i can exist.
        AppRobot.idle()
        // Positions 0 and the last are skipped, since the feed holds two items around the
        // announcements, with the tag header at 0; an unbound position yields "?" so the
        // comparison fails rather than dropping an item.
        list.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it, R.id.announcement_header) } ?: listOf("?")
    }.also { list.scrollToPosition(0); AppRobot.idle() }

    /** The item of [list] that shows [text], scrolled into view; null if none does. */
    private fun row(list: RecyclerView, text: String): View? = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { i ->
        list.scrollToPosition(i)
        AppRobot.idle()
        // The list is left scrolled to the first match, so the caller can click its view.
        list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { SocialRobot.text(it, text) != null }
    }

    private fun feedScreen(): RecyclerView {
        activity.openAnnouncements()
        val list = AppRobot.waitForScreen(activity, AnnouncementsListFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // These three titles, in this order, are the feed's whole starting content.
        AppRobot.waitUntil("feed") { feed(list) == listOf("Чай к зиме", "Урожай ягод", "Осенние скидки") }
        return list
    }

    @Test
    fun oldListAnnouncementAndItsRecord() {
        // An empty search text opens the old list with every announcement.
        activity.openAnnouncements("")
        val list = AppRobot.waitForScreen(activity, AnnouncementsFragment::class.java).recyclerView
        AppRobot.waitUntil("listed") { listOf("Чай к зиме", "Урожай ягод", "Осенние скидки").all { SocialRobot.item(list, it) != null } }
        SocialRobot.item(list, "Урожай ягод")!!.performClick()

        val one = AppRobot.waitForScreen(activity, AnnouncementFragment::class.java)
        AppRobot.waitUntil("announcement shown") { SocialRobot.item(one.recyclerView, "Брусника") != null && SocialRobot.text(one.recyclerView, "Урожай ягод") != null }
        SocialRobot.item(one.recyclerView, "Брусника")!!.performClick()
        AppRobot.waitForScreen(activity, LotFragment::class.java)
        // The announcement's lot item opens LotFragment with lot id 4 in its arguments.
        assertEquals(4, AppRobot.current(activity)!!.requireArguments().getInt("lotId"))
    }

    @Test
    fun oldListSearchShowsOnlyMatches() {
        // A search text given on opening filters the old list from the start.
        activity.openAnnouncements("ягод")
        val screen = AppRobot.waitForScreen(activity, AnnouncementsFragment::class.java)
        val list = screen.recyclerView
        AppRobot.waitUntil("found") { SocialRobot.item(list, "Урожай ягод") != null }
        AppRobot.waitUntil("others left out") { SocialRobot.item(list, "Чай к зиме") == null && SocialRobot.item(list, "Осенние скидки") == null }

        // a query submitted in the toolbar's search view searches again
        val item = screen.toolbar2.menu.findItem(R.id.action_search).also { it.expandActionView() }
        (item.actionView as SearchView).setQuery("скид", true)
        // The submitted query replaces the earlier result rather than adding to it.
        AppRobot.waitUntil("searched again") { SocialRobot.item(list, "Осенние скидки") != null && SocialRobot.item(list, "Урожай ягод") == null }
    }

    @Test
    fun oldListSearchWithNoMatchListsNothing() {
        activity.openAnnouncements("снегоход")
        val list = AppRobot.waitForScreen(activity, AnnouncementsFragment::class.java).recyclerView
        // The list holds this adapter type once the search result has been set, and it must then
        // hold zero items.
        AppRobot.waitUntil("search result shown") { list.adapter is AnnouncementsRecyclerAdapter }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun feedTagAndAutoSearch() {
        val list = feedScreen()
        val screen = AppRobot.current(activity)!!.requireView()

        // the feed's header tags keep the announcements that carry any of them (each tap's result in before the next)
        val tags = { list.getChildAt(0).findViewById<ChipGroup>(R.id.filters_chip_group).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } } }
        // The tags are read from the chip group in the feed's child 0.
        AppRobot.waitUntil("tags") { tags().any { it.text == "Продукты" } }
        // (no scrolling while a result is awaited: the feed holds back results that arrive while it is scrolled)
        fun shown(vararg titles: String) = list.adapter!!.itemCount == titles.size + 2 && texts(list, R.id.announcement_header) == titles.toList()
        // Each tap waits for the progress bar to hide and for the count to equal the expected
        // announcements plus the feed's two extra items.
        fun tag(name: String, count: Int) {
            tags().first { it.text == name }.performClick()
            AppRobot.waitUntil("tagged $name") { !screen.findViewById<View>(R.id.progress_bar).isShown && list.adapter!!.itemCount == count + 2 }
        }
        tag("Скидки", 1)
        // The second tag keeps the count at one announcement.
        tag("Новинки", 1)
        assertTrue(shown("Осенние скидки"))
        // A third tag widens the result to all three announcements.
        tag("Продукты", 3)

        // auto-search: typed text is looked up after a pause, within the chosen tags
        screen.findViewById<View>(R.id.search_button).performClick()
        // Set straight on the toolbar's field with no submit, so a match can come only through the
        // delayed search.
        screen.findViewById<TextView>(R.id.toolbar_edit_text).text = "брусн"
        // One match, searched within the three tags chosen above.
        AppRobot.waitUntil("found") { shown("Урожай ягод") }
    }

    @Test
    fun threadOpensLotCatalogAndUser() {
        val list = feedScreen()
        // The card's button, not the card itself, opens the thread.
        row(list, "Осенние скидки")!!.findViewById<View>(R.id.announcement_button).performClick()

        // Waits again each time, as the test comes back to the thread after every back press.
        fun thread(): RecyclerView {
            val rv = AppRobot.waitForScreen(activity, AnnounceListFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)
            AppRobot.waitUntil("records") { row(rv, "Платье «Онего» со скидкой") != null && row(rv, "Рубашки") != null }
            return rv
        }
        row(thread(), "Платье «Онего» со скидкой")!!.performClick()
        // The product record opens the lot with id 1.
        assertEquals(1, AppRobot.waitForScreen(activity, LotFragment::class.java).requireArguments().getInt("lotId"))
        activity.onBackPressed()

        row(thread(), "Рубашки")!!.performClick()
        AppRobot.waitForScreen(activity, CatalogFragment::class.java)
        activity.onBackPressed()

        // Tapping the user part of the same record opens a user profile instead of the catalog.
        row(thread(), "Рубашки")!!.findViewById<View>(R.id.announce_list_user_layout).performClick()
        AppRobot.waitForScreen(activity, UserProfileFragment::class.java)
        activity.onBackPressed()

        // Back from the thread returns to the feed, and the thread is gone
        thread()
        activity.onBackPressed()
        AppRobot.waitForScreen(activity, AnnouncementsListFragment::class.java)
        // Back from the thread returns to the feed and removes the thread fragment from the
        // manager.
        assertTrue(activity.supportFragmentManager.fragments.none { it is AnnounceListFragment })
    }

    @Test
    fun filtersChosenOnTheirScreenReachTheFeed() {
        feedScreen()
        AppRobot.current(activity)!!.requireView().findViewById<View>(R.id.filter_button).performClick()
        val filters = AppRobot.waitForScreen(activity, AnnouncementFiltersFragment::class.java).requireView()
        // Checks the tag's CheckBox, found by its text among every view of the filters screen.
        SocialRobot.all(filters).filterIsInstance<CheckBox>().first { it.text == "Продукты" }.performClick()
        // Leaving the filters screen carries the choice back to the feed.
        filters.findViewById<View>(R.id.filters_back_button).performClick()
        val list = AppRobot.waitForScreen(activity, AnnouncementsListFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Two announcements plus the feed's two extra items make 4.
        AppRobot.waitUntil("tagged only") { list.adapter!!.itemCount == 4 && texts(list, R.id.announcement_header) == listOf("Чай к зиме", "Урожай ягод") }
        assertTrue(activity.supportFragmentManager.fragments.none { it is AnnouncementFiltersFragment })
    }

    @Test
    fun filtersOpenOnARotationClose() {
        feedScreen()
        AppRobot.current(activity)!!.requireView().findViewById<View>(R.id.filter_button).performClick()
        AppRobot.waitForScreen(activity, AnnouncementFiltersFragment::class.java)
        // a rotation recreates the screen without its filters: it closes, and the app goes on
        AppRobot.controller.recreate()
        // recreate builds a new activity as a configuration change does, so the field is pointed
        // at it before the check.
        activity = AppRobot.controller.get()
        // The new activity's fragments must no longer include the filters screen.
        AppRobot.waitUntil("filters closed") { activity.supportFragmentManager.fragments.none { it is AnnouncementFiltersFragment } }
    }
}
