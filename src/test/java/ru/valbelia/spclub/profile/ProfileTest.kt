/*
 * Covers the signed-in profile and what it leads to: the screens opened from its items, logout
 * with and without a backend, another member signing in, the showroom sheet's back navigation, and
 * a user's public profile with subscribing, reporting and messaging. Tests start the activity,
 * sign in through ProfileRobot or AppRobot.logIn, tap Compose items by their text and check both
 * views and BackendServer.state. In that state user 3 is the signed-in member and user 2 the
 * organiser. addDueOrder seeds an order so the balance shows an amount due and the orders tab gets
 * a badge. backToProfile returns to the profile between steps.
 */
package ru.valbelia.spclub.profile

import android.content.DialogInterface
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.LotComment
import backend.OrderLine
import backend.Puor
import backend.now
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.business.global.ActionsDialogFragment
import ru.valbelia.spclub.business.showroom.view.ShowroomDetailFragment
import ru.valbelia.spclub.business.showroom.view.ShowroomListFragment
import ru.valbelia.spclub.business.showroom.view.ShowroomsFragment
import ru.valbelia.spclub.ui.fragments.ChatFragment
import ru.valbelia.spclub.ui.fragments.ChatsFragment
import ru.valbelia.spclub.ui.fragments.LoginFragment
import ru.valbelia.spclub.ui.fragments.SubscriptionsFragment
import ru.valbelia.spclub.ui.fragments.UserProfileFragment
import ru.valbelia.spclub.ui.fragments.WebViewFragment
import ru.valbelia.spclub.ui.new_ui.profile.ProfileFragment
import ru.valbelia.spclub.profile.ProfileRobot.click
import ru.valbelia.spclub.profile.ProfileRobot.texts

/** My profile (Compose), logout, a user's public profile with subscribe and report, the support web page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileTest {
    /**
     * JUnit runs this after every test, failed or not.
     */
    @After
    fun stop() = AppRobot.stop()

    /**
     * Seeds one Puor and one OrderLine linked to it by p.id, each stored under its new id, while
     * holding the state's lock so code synchronized on the same object never sees the order
     * without its line.
     */
    private fun addDueOrder() = synchronized(BackendServer.state) {
        val st = BackendServer.state
        val p = Puor(st.nextId(), 3, 2).also { st.puors[it.id] = it }
        OrderLine(st.nextId(), p.id, 4, 1, emptyList()).also { st.lines[it.id] = it }
    }

    @Test
    fun profileShowsUserAndOpensItsScreens() {
        val activity = AppRobot.start()
        addDueOrder()   // a shipment due: cowberries 450 ₽ + 10 % = 495 ₽
        var compose = ProfileRobot.openProfile(activity)
        assertTrue(texts(compose).any { it.contains("demo") || it.contains("Демо") })
        // The amount due is shown with a minus sign and one decimal; waiting covers the profile
        // loading after the seed.
        AppRobot.waitUntil("balance to kopecks") { texts(compose).contains("-495.0 баллов") }

        // Each label is paired with the fragment its tap must open; every pass goes back to the
        // profile first, since each screen replaces it.
        val screens = listOf("Сообщения" to ChatsFragment::class.java, "Подписки" to SubscriptionsFragment::class.java,
            "Шоурумы" to ShowroomsFragment::class.java, "Помощь" to WebViewFragment::class.java)
        for ((label, type) in screens) {
            compose = backToProfile(activity)
            click(compose, label)
            AppRobot.waitForScreen(activity, type)
        }
        // The loop ends on the help item, so the current fragment is the web view.
        val web = (AppRobot.current(activity) as WebViewFragment).requireView().findViewById<WebView>(R.id.webView1)
        assertEquals("https://support.example/help/1", shadowOf(web).lastLoadedUrl)
        // A mail link leaves the page as an intent; an ordinary page stays in the WebView.
        val client = shadowOf(web).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:support@club.example"))
        // The started intent carries the link unchanged as its data.
        assertEquals("mailto:support@club.example", shadowOf(activity.application).nextStartedActivity.dataString)
        // A page on the backend's own URL returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, BackendServer.url("news/1")))

        compose = backToProfile(activity)
        // The member's own name item opens their public profile.
        click(compose, "demo")
        val own = AppRobot.waitForScreen(activity, UserProfileFragment::class.java)
        AppRobot.waitUntil("own public profile") { own.binding.userName.text.toString() == "demo" }
    }

    @Test
    fun logoutClearsSessionAndReturnsToLogin() {
        val activity = AppRobot.start()
        // Shared by the three sign-ins: confirms the dialog's positive button, then expects the
        // login screen and no session left in the backend.
        fun logOut(compose: ComposeView) {
            click(compose, "Выйти")
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppRobot.waitForScreen(activity, LoginFragment::class.java)
            assertTrue(BackendServer.state.sessions.isEmpty())
        }
        addDueOrder()
        val compose = ProfileRobot.openProfile(activity)
        // Exactly one session exists after the first sign-in.
        assertEquals(1, BackendServer.state.sessions.size)
        // The seeded order gives the orders tab a badge, which logout must remove.
        AppRobot.waitUntil("orders badge") { activity.binding.navView.getBadge(R.id.navigation_orders) != null }
        logOut(compose)
        assertNull(activity.binding.navView.getBadge(R.id.navigation_orders))
        // The session is gone for the app too: the orders tab asks for a login.
        activity.binding.navView.selectedItemId = R.id.navigation_orders
        AppRobot.idle()
        AppRobot.waitForScreen(activity, LoginFragment::class.java)

        // Another member signs in in the same run: the profile shows them, and their logout works too.
        val anna = AppRobot.logIn(activity, "org_anna", "org-pass").requireView().findViewById<ComposeView>(R.id.compose_view)
        // The second account's profile must show its own name and none of the previous member's.
        AppRobot.waitUntil("org_anna's profile") { texts(anna).contains("org_anna") && !texts(anna).contains("demo") }
        // This member has nothing due, so the balance is 0.0 with no minus sign.
        AppRobot.waitUntil("nothing due: no minus sign") { texts(anna).contains("0.0 баллов") }
        logOut(anna)
        // A third sign-in: the profile is shown whole once more
        val third = AppRobot.logIn(activity).requireView().findViewById<ComposeView>(R.id.compose_view)
        // A third sign-in on the same activity builds the profile again.
        AppRobot.waitUntil("demo's profile again") { texts(third).contains("demo") }
        logOut(third)
    }

    @Test
    fun showroomDetailBackReturnsToTheShowroomList() {
        val activity = AppRobot.start()
        click(ProfileRobot.openProfile(activity), "Шоурумы")
        val showrooms = AppRobot.waitForScreen(activity, ShowroomsFragment::class.java)
        // Read on each call, because the fragment in bottom_sheet_layout changes between list and
        // detail.
        fun sheet() = showrooms.childFragmentManager.findFragmentById(R.id.bottom_sheet_layout)
        fun openFirst() {
            val rv = sheet()!!.requireView().findViewById<RecyclerView>(R.id.showrooms_list_view)
            // Advances the looper's clock a full second, past the list query's delay.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))   // the list's query waits 500 ms
            // A holder exists for position 0 only once the first row is bound, which the click
            // needs.
            AppRobot.waitUntil("showrooms listed") { rv.findViewHolderForAdapterPosition(0) != null }
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            AppRobot.waitUntil("showroom detail") { sheet() is ShowroomDetailFragment && sheet()!!.isResumed }
        }
        openFirst()
        // Back leaves the detail for the list, on the same screen; the same showroom opens again
        activity.onBackPressed()
        // Back is handled inside the showroom screen: the sheet returns to the list and the screen
        // itself stays current.
        AppRobot.waitUntil("showroom list") { sheet() is ShowroomListFragment && sheet()!!.isResumed }
        assertTrue(AppRobot.current(activity) === showrooms)
        // Opening the first showroom again shows the list still works after coming back.
        openFirst()
    }

    @Test
    fun userProfileSubscribeAndReport() {
        val activity = AppRobot.start()
        // Adds one LotComment under the state's lock; the organiser's profile then counts it as 1.
        synchronized(BackendServer.state) { BackendServer.state.let { st -> st.lotComments += LotComment(st.nextId(), 1, 2, "Ткань из Карелии", now(), emptyList()) } }
        ProfileRobot.openProfile(activity)
        activity.openUserProfile(2)
        val profile = AppRobot.waitForScreen(activity, UserProfileFragment::class.java)
        AppRobot.waitUntil("organiser's profile") { profile.binding.userName.text.toString() == "org_anna" }
        assertEquals("1", profile.binding.commentsTv.text.toString())
        // The label is kept only to check that it changed, alongside the stored subscription of
        // user 3 to organiser 2.
        val before = profile.binding.userSubscriptionText.text.toString()
        profile.binding.userSubscription.performClick()
        AppRobot.waitUntil("subscribed") { BackendServer.state.subs.any { it.userId == 3 && it.orgId == 2 } && profile.binding.userSubscriptionText.text.toString() != before }

        // The overflow item opens an ActionsDialogFragment, found among the activity's fragments.
        profile.toolbar2.menu.performIdentifierAction(R.id.action_more, 0)
        AppRobot.idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ActionsDialogFragment>().single()
        val rv = ProfileRobot.all(sheet.requireView()).filterIsInstance<RecyclerView>().single()
        // The sheet's first row sends a SENDTO intent whose text names the profiled user, and the
        // sheet is dismissed.
        rv.getChildAt(0).performClick()
        AppRobot.idle()
        val mail = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("org_anna"))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun userProfileWriteAMessageOpensTheChatWithThatUser() {
        val activity = AppRobot.start()
        ProfileRobot.openProfile(activity)
        activity.openUserProfile(2)
        val profile = AppRobot.waitForScreen(activity, UserProfileFragment::class.java)
        AppRobot.waitUntil("organiser's profile") { profile.binding.userName.text.toString() == "org_anna" }
        // Writing a message creates a chat of type 1 with exactly users 2 and 3 as members, and
        // opens it labelled with the other user.
        profile.binding.sendMessageBtn.performClick()
        val chat = AppRobot.waitForScreen(activity, ChatFragment::class.java)
        assertEquals("org_anna", chat.currentChat!!.label)
        assertTrue(BackendServer.state.chats.values.any { it.type == 1 && it.members == setOf(2, 3) })
    }

    /**
     * Opens the profile tab directly and waits until the logout item is in the Compose tree, the
     * sign that the profile has drawn.
     */
    private fun backToProfile(activity: ru.valbelia.spclub.ui.activities.MainActivity): androidx.compose.ui.platform.ComposeView {
        activity.openProfileScreen()
        val profile = AppRobot.waitForScreen(activity, ProfileFragment::class.java)
        val compose = profile.requireView().findViewById<androidx.compose.ui.platform.ComposeView>(R.id.compose_view)
        AppRobot.waitUntil("profile shown") { texts(compose).contains("Выйти") }
        return compose
    }

    @Test
    fun logoutWithoutNetworkReportsAnErrorAndStaysSignedIn() {
        val activity = AppRobot.start()
        val compose = ProfileRobot.openProfile(activity)
        // With the backend shut down, the logout request fails.
        BackendServer.shutdown()
        click(compose, "Выйти")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRobot.waitUntil("error snackbar") {
            // The snackbar is found by the start of its text among every TextView under the
            // window's decor view.
            ProfileRobot.all(activity.window.decorView).filterIsInstance<android.widget.TextView>().any { it.text.startsWith("Произошла ошибка") }
        }
        // A failed logout leaves the profile current.
        assertTrue(AppRobot.current(activity) is ProfileFragment)
    }
}
