/*
 * Robolectric test of the subscriptions screen, run against the in-memory BackendServer. Before
 * sign-in, it adds two subscriptions for the "demo" account straight into the server state, and
 * the test expects them to show as the rows "org_anna" and "Северная ткань". The open helper
 * reaches the screen and waits until both rows are drawn. The tests then click into each row,
 * swipe one row away and switch tabs and search. Server-side effects are checked by polling the
 * shared state under its lock.
 */
package ru.valbelia.spclub.social

import backend.BackendServer
import backend.Sub
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.PurchaseFragment
import ru.valbelia.spclub.ui.fragments.SubscriptionsFragment
import ru.valbelia.spclub.ui.fragments.UserProfileFragment

/** Subscriptions (profile → "Подписки"): the list, a user or a purchase opened from it, unsubscribe by swipe. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SubscriptionsTest {
    private lateinit var activity: MainActivity
    private val st get() = BackendServer.state
    private lateinit var orgSub: Sub
    private lateinit var brandSub: Sub

    @Before
    fun logIn() {
        activity = AppRobot.start()
        val demo = st.users.values.first { it.username == "demo" }
        // Writes to the shared state happen under synchronized(st), the lock BackendServer holds
        // while a route runs, so a request from a still-running app cannot read the list
        // mid-change.
        synchronized(st) {
            orgSub = Sub(st.nextId(), demo.id, 2, null).also { st.subs += it }
            brandSub = Sub(st.nextId(), demo.id, null, 1).also { st.subs += it }
        }
        // Sign-in comes after the seeding, so the first list the app loads already holds both
        // subscriptions.
        AppRobot.logIn(activity)
    }

    @After
    fun stop() = AppRobot.stop()

    /** Back from the page opened returns to the subscriptions; the first time they open from the profile. */
    private fun open(fromProfile: Boolean = false): SubscriptionsFragment {
        // Without fromProfile, the helper relies on back returning from a page opened from the
        // list, so the first call in a test must pass fromProfile = true.
        if (fromProfile) SocialRobot.profileItem(activity, "Подписки") else activity.onBackPressed()
        val f = AppRobot.waitForScreen(activity, SubscriptionsFragment::class.java)
        // Waiting for both rows makes sure the list has come back from the server before any row
        // is clicked or swiped.
        AppRobot.waitUntil("both subscriptions") {
            SocialRobot.item(f.recyclerView, "org_anna") != null && SocialRobot.item(f.recyclerView, "Северная ткань") != null
        }
        return f
    }

    @Test
    fun listOpensUserAndPurchaseAndSwipeUnsubscribes() {
        var f = open(fromProfile = true)
        SocialRobot.item(f.recyclerView, "org_anna")!!.findViewById<android.view.View>(R.id.org_layout).performClick()
        AppRobot.waitForScreen(activity, UserProfileFragment::class.java)

        f = open()
        SocialRobot.item(f.recyclerView, "Северная ткань")!!.findViewById<android.view.View>(R.id.open_purchase).performClick()
        AppRobot.waitForScreen(activity, PurchaseFragment::class.java)

        // swipe the organiser's row away: that subscription, and only it, is gone on the server
        f = open()
        SocialRobot.swipeLeft(f.recyclerView, SocialRobot.item(f.recyclerView, "org_anna")!!)
        // Removal reaches the server asynchronously after the swipe, so this polls. Together with
        // the next assertion, it proves that only the organiser's subscription went and the
        // brand's stayed.
        AppRobot.waitUntil("unsubscribed") { synchronized(st) { st.subs.none { it.id == orgSub.id } } }
        org.junit.Assert.assertTrue(synchronized(st) { st.subs.any { it.id == brandSub.id } })
        AppRobot.waitUntil("row gone") { SocialRobot.item(f.recyclerView, "org_anna") == null }
    }

    /** Each tab lists its own; a search on the same tab lists what it finds, from its first page. */
    @Test
    fun tabsAndSearchFilterTheList() {
        val f = open(fromProfile = true)
        fun tap(id: Int) = f.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(id).performClick()
        // Position 0 is the header that holds the tab buttons and the search field, as tap shows,
        // hence the + 1. For example, shows("org_anna") needs exactly two items: the header and
        // one row.
        fun shows(vararg names: String) = f.recyclerView.adapter!!.itemCount == names.size + 1 && names.all { SocialRobot.item(f.recyclerView, it) != null }
        tap(R.id.button_org)
        AppRobot.waitUntil("organisers' tab") { shows("org_anna") }
        tap(R.id.button_purchase)
        AppRobot.waitUntil("purchases' tab") { shows("Северная ткань") }
        tap(R.id.button_all)
        AppRobot.waitUntil("all") { shows("org_anna", "Северная ткань") }
        // The query goes into the header's EditText first, and button_search then sends it.
        f.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.EditText>(R.id.edit_text_search).setText("anna")
        tap(R.id.button_search)
        AppRobot.waitUntil("found") { shows("org_anna") }
    }
}
