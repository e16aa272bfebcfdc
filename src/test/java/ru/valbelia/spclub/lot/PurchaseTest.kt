/*
 * Drives the page of purchase 1 through AppRobot and LotRobot, and checks what its taps leave in
 * BackendServer's shared state. Each test starts the activity itself and often logs in. It then
 * reaches the page through openPurchase, which waits for the general catalog label before anything
 * is clicked. Results that depend on server replies are polled with AppRobot.waitUntil rather than
 * asserted at once. Subscription checks read the server's list under its lock through subs, and
 * the last test checks Gson parsing of LotsComments with no screen at all.
 */
package ru.valbelia.spclub.lot

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.business.global.ActionsDialogFragment
import ru.valbelia.spclub.network.model.LotsComments
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.LoginFragment
import ru.valbelia.spclub.ui.fragments.LotFragment
import ru.valbelia.spclub.ui.fragments.PurchaseCatalogsFragment
import ru.valbelia.spclub.ui.fragments.PurchaseCommentsFragment
import ru.valbelia.spclub.ui.fragments.PurchaseFragment
import ru.valbelia.spclub.ui.fragments.PurchaseReviewFragment
import ru.valbelia.spclub.ui.fragments.UserProfileFragment
import ru.valbelia.spclub.view.catalog.gallery.SlideshowDialogFragment

/** The purchase page (opened as MainActivity.openPurchase, as list taps do) and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PurchaseTest {
    /**
     * JUnit calls AppRobot.stop after every test, whether it passed or failed.
     */
    @After
    fun stop() = AppRobot.stop()

    /**
     * Opens purchase 1 the way a list tap does and returns the fragment with its list; it can be
     * called again from a screen that covers the page.
     */
    private fun openPurchase(activity: MainActivity): Pair<PurchaseFragment, RecyclerView> {
        activity.openPurchase(1)
        val f = AppRobot.waitForScreen(activity, PurchaseFragment::class.java)
        val rv = f.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waiting for the general catalog label means the page's rows are bound, so later
        // findViewById calls on rv find filled rows rather than an empty list.
        AppRobot.waitUntil("purchase page") { LotRobot.text(rv, "Общий каталог") != null }
        return f to rv
    }

    /**
     * True if any backend subscription matches; the list is iterated inside synchronized(st), so a
     * change made while holding the same lock cannot interleave with the read.
     */
    private fun subs(what: (backend.Sub) -> Boolean) = BackendServer.state.let { st -> synchronized(st) { st.subs.any(what) } }

    /**
     * Catalog names, the title, organiser and brand subscriptions, sharing, the more menu and the
     * organiser link, all on one opened page.
     */
    @Test
    fun purchasePageShowsCatalogsSubscribesSharesAndOpensOrganiser() {
        val activity = AppRobot.start()
        AppRobot.logIn(activity)
        val (f, rv) = openPurchase(activity)
        assertNotNull(LotRobot.text(rv, "Северная ткань: осень"))
        assertNotNull(LotRobot.text(rv, "Платья"))
        assertNotNull(LotRobot.text(rv, "Рубашки"))
        // The toolbar title must equal the purchase name that the list also shows.
        assertEquals("Северная ткань: осень", f.toolbar2.title)

        // A lambda, so each poll reads the label afresh; it changes only after the server answers.
        val userText = { rv.findViewById<TextView>(R.id.user_subscription_text).text.toString() }
        rv.findViewById<View>(R.id.user_subscription).performClick()
        // Both must hold: the server has a record with userId 3 and orgId 2, and the label has
        // switched to the subscribed text.
        AppRobot.waitUntil("organiser subscribed") { subs { it.userId == 3 && it.orgId == 2 } && userText() == activity.getString(R.string.subscribed_to_org) }
        rv.findViewById<View>(R.id.user_subscription).performClick()
        // The same view toggles, so the second click must remove that record and bring back the
        // subscribe text; the order subscribe, then unsubscribe matters.
        AppRobot.waitUntil("organiser unsubscribed") { !subs { it.userId == 3 && it.orgId == 2 } && userText() == activity.getString(R.string.subscribe_to_org) }
        rv.findViewById<View>(R.id.purchase_subscription).performClick()
        // The purchase button subscribes to the brand, stored as a record with brandId 1.
        AppRobot.waitUntil("brand subscribed") {
            subs { it.userId == 3 && it.brandId == 1 } &&
                rv.findViewById<TextView>(R.id.purchase_subscription_text).text == activity.getString(R.string.subscribed_to_purchase)
        }

        rv.findViewById<View>(R.id.shareButton).performClick()
        // The share tap starts a chooser; the text is checked on the intent it wraps under
        // EXTRA_INTENT, which must carry the purchase's web address.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://shop.example/purchase/1",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Fires the toolbar's more item through the menu itself; the dialog is dismissed so later
        // clicks reach the page.
        f.toolbar2.menu.performIdentifierAction(R.id.action_more, 0)
        LotRobot.waitForDialog(activity, ActionsDialogFragment::class.java).dismiss()

        rv.findViewById<View>(R.id.orgName).performClick()
        AppRobot.waitForScreen(activity, UserProfileFragment::class.java)
    }

    /**
     * Catalogs, reviews with their star counts and filter, and comments with their image and lot
     * link.
     */
    @Test
    fun catalogsReviewsAndCommentsOfThePurchase() {
        val activity = AppRobot.start()
        // Seeding comes before logIn and before the page opens, so the first load of reviews and
        // comments already includes them.
        LotRobot.seedReview(1, 5, "Ткань отличная")
        LotRobot.seedComment(1, "Садится по размеру")
        AppRobot.logIn(activity)

        // Each screen is reached from a fresh openPurchase, because the previous screen covers the
        // purchase page.
        openPurchase(activity).second.findViewById<View>(R.id.buttonCatalogs).performClick()
        val catalogs = AppRobot.waitForScreen(activity, PurchaseCatalogsFragment::class.java).recyclerView
        AppRobot.waitUntil("catalogs") { LotRobot.text(catalogs, "Платья") != null && LotRobot.text(catalogs, "Рубашки") != null }

        openPurchase(activity).second.findViewById<View>(R.id.textReview).performClick()
        val reviews = AppRobot.waitForScreen(activity, PurchaseReviewFragment::class.java).recyclerView
        AppRobot.waitUntil("review") { LotRobot.text(reviews, "Ткань отличная") != null }
        // With one review rated 5, the five-star counter reads 1, the one-star counter 0, and the
        // average is 5 in %1.1f.
        assertEquals("1", reviews.findViewById<TextView>(R.id.text5).text)
        assertEquals("0", reviews.findViewById<TextView>(R.id.text1).text)
        // String.format uses the default locale here, so the expected decimal separator follows
        // whatever that locale gives.
        assertEquals(String.format("%1.1f", 5f), reviews.findViewById<TextView>(R.id.textRate).text)
        reviews.findViewById<View>(R.id.textView1).performClick()
        // The only review has five stars, so after the one-star filter the list must no longer
        // show it.
        AppRobot.waitUntil("1-star filter") { LotRobot.text(reviews, "Ткань отличная") == null }

        openPurchase(activity).second.findViewById<View>(R.id.textComment).performClick()
        val comments = AppRobot.waitForScreen(activity, PurchaseCommentsFragment::class.java).recyclerView
        // Comment rows show the lot's name and an attachment image, and both must be bound before
        // the image is tapped.
        AppRobot.waitUntil("comment") { LotRobot.text(comments, "Платье льняное «Онего»") != null && comments.findViewById<View>(R.id.imageAttach) != null }
        comments.findViewById<View>(R.id.imageAttach).performClick()
        LotRobot.waitForDialog(activity, SlideshowDialogFragment::class.java).dismiss()
        // Runs pending work after the slideshow is dismissed, before the next click on the list.
        AppRobot.idle()
        comments.findViewById<View>(R.id.buttonPrimary).performClick()
        val lot = AppRobot.waitForScreen(activity, LotFragment::class.java)
        // The lot title is polled because it is filled in only after lot 1 loads.
        AppRobot.waitUntil("lot 1") { lot.goodsTitleTV.text == "Платье льняное «Онего»" }
    }

    /**
     * Without logIn, a subscription tap must lead to login and store nothing on the server.
     */
    @Test
    fun subscribingSignedOutOpensLogin() {
        val activity = AppRobot.start()
        val (_, rv) = openPurchase(activity)
        rv.findViewById<View>(R.id.user_subscription).performClick()
        AppRobot.waitForScreen(activity, LoginFragment::class.java)
        assertTrue(BackendServer.state.subs.isEmpty())
    }

    /**
     * Parses JSON with no comments key straight through Gson, with no activity.
     */
    @Test
    fun purchaseCommentsLotWithoutCommentsKeyHasNone() {
        // The app's converters use a plain Gson, which builds LotsComments without its constructor.
        val lots = Gson().fromJson("""[{"lot_id":1,"lot_name":"Платье"}]""", Array<LotsComments>::class.java)
        // comments must still read as an empty list; if it were null, isEmpty would throw instead.
        assertTrue(lots[0].comments.isEmpty())
    }
}
