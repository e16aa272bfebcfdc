/*
 * These Robolectric tests cover the news screens against the seeded backend news: the list, a
 * single news item, search, and paging. Each test logs in and opens news through
 * MainActivity.openNews, with or without a query. It then waits for NewsAllFragment and checks
 * rows by their visible titles. The paging test adds more news to st.news before opening the list,
 * so several pages must load.
 */
package ru.valbelia.spclub.social

import androidx.recyclerview.widget.ConcatAdapter
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.paging.news.NewsPagingRecyclerAdapter
import ru.valbelia.spclub.ui.adapters.NewsAllRecyclerAdapter
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.MainPageFragment
import ru.valbelia.spclub.ui.fragments.NewsAllFragment
import ru.valbelia.spclub.ui.fragments.NewsFragment

/** News: the paged list and its search (MainActivity.openNews), a news item with following its author and the other news. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NewsTest {
    private lateinit var activity: MainActivity
    private val st get() = BackendServer.state

    @Before
    fun logIn() {
        activity = AppRobot.start()
        AppRobot.logIn(activity)
    }

    @After
    fun stop() = AppRobot.stop()

    @Test
    fun listItemFollowAuthorAndOtherNews() {
        activity.openNews()
        val all = AppRobot.waitForScreen(activity, NewsAllFragment::class.java)
        AppRobot.waitUntil("news listed") {
            SocialRobot.item(all.recyclerView, "Открыта осенняя закупка") != null && SocialRobot.item(all.recyclerView, "Новый пункт выдачи") != null
        }
        SocialRobot.item(all.recyclerView, "Открыта осенняя закупка")!!.performClick()

        val news = AppRobot.waitForScreen(activity, NewsFragment::class.java)
        // Reads the title view inside the item's list; it is null until that row is bound.
        fun title() = news.recyclerView.findViewById<android.widget.TextView>(R.id.news_title_tv)?.text?.toString()
        AppRobot.waitUntil("news shown") { title() == "Открыта осенняя закупка" }
        // The bell on the news item follows its author.
        news.recyclerView.findViewById<android.view.View>(R.id.image_bell).performClick()
        val demo = st.users.values.first { it.username == "demo" }
        // Following shows up as a subscription from demo to org 2, the author the test expects for
        // this news.
        AppRobot.waitUntil("following the author") { synchronized(st) { st.subs.any { it.userId == demo.id && it.orgId == 2 } } }

        // the oldest news is last in the list: no "next", "previous" opens the newer one
        assertFalse(news.recyclerView.findViewById<android.view.View>(R.id.to_item).isShown)
        // "Previous" leads to the newer news item.
        news.recyclerView.findViewById<android.view.View>(R.id.back_item).performClick()
        AppRobot.waitUntil("other news shown") { title() == "Новый пункт выдачи" }

        // Back from the item returns to the list; Back from the list opens the main page, the app stays
        activity.onBackPressed()
        AppRobot.waitForScreen(activity, NewsAllFragment::class.java)
        // A second Back goes to the main page instead of finishing the activity.
        activity.onBackPressed()
        AppRobot.waitForScreen(activity, MainPageFragment::class.java)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun searchListsOnlyMatchingNews() {
        // The query matches only one of the two seeded titles.
        activity.openNews("пункт")
        val all = AppRobot.waitForScreen(activity, NewsAllFragment::class.java)
        AppRobot.waitUntil("found") { SocialRobot.item(all.recyclerView, "Новый пункт выдачи") != null }
        AppRobot.waitUntil("others left out") { SocialRobot.item(all.recyclerView, "Открыта осенняя закупка") == null }
    }

    @Test
    fun searchWithNoMatchListsNoNews() {
        activity.openNews("снегоход")
        val all = AppRobot.waitForScreen(activity, NewsAllFragment::class.java)
        // The test waits for the adapter type to change first, because a count of 0 also holds
        // before any result arrives.
        AppRobot.waitUntil("search result shown") { all.recyclerView.adapter is NewsAllRecyclerAdapter }
        assertEquals(0, all.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun listPastFortyNewsShowsEachOnce() {
        // 45 news more than the seed's: the pages after the first load must not repeat its rows
        val first = st.news.values.first()
        synchronized(st) {
            // Adds ids 1001 to 1045; the cast is needed because st.news is written through
            // MutableMap.
            for (i in 1..45) (st.news as MutableMap)[1000 + i] = first.deepCopy().apply { addProperty("id", 1000 + i); addProperty("subject", "Новость $i") }
        }
        activity.openNews()
        val list = AppRobot.waitForScreen(activity, NewsAllFragment::class.java).recyclerView
        // The list's adapter is a ConcatAdapter; the news rows come from its
        // NewsPagingRecyclerAdapter part.
        val paging = { (list.adapter as ConcatAdapter).adapters.first { it is NewsPagingRecyclerAdapter } }
        AppRobot.waitUntil("each news loaded once") {
            // Scrolling to the end on each poll makes the list load its next page.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            // Equal counts mean every news item was loaded exactly once; repeated rows would push
            // the count past st.news.size and the wait would never succeed.
            paging().itemCount == st.news.size
        }
    }
}
