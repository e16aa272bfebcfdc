/*
 * Checks the main page feed under Robolectric with native graphics, so text layout yields real
 * line breaks. The first test taps one row of each tested view type and expects the matching
 * screen, going Back after each. opens fetches the feed again before each click, so it always acts
 * on the list shown now. The second test signs in and reads the lots straight from the presenter's
 * model. It then waits until the like and the order line appear in BackendServer's state.
 */
package ru.valbelia.spclub.mainpage

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.mainpage.MainPageRobot.row
import ru.valbelia.spclub.network.model.LotItem
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.AnnouncementFragment
import ru.valbelia.spclub.ui.fragments.CategoryFragment
import ru.valbelia.spclub.ui.fragments.LoginFragment
import ru.valbelia.spclub.ui.fragments.LotFragment
import ru.valbelia.spclub.ui.fragments.MainPageFragment
import ru.valbelia.spclub.ui.fragments.NewsFragment
import ru.valbelia.spclub.ui.fragments.PurchaseFragment
import ru.valbelia.spclub.ui.fragments.announcements.announcementsList.AnnouncementsListFragment

/** The main page feed: each row opens what MainPageRouter opens; likes and add to cart reach the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainPageTest {
    @After
    fun stop() = AppRobot.stop()

    /**
     * Set at the start of each test; feed and opens read it, so AppRobot.start must come first.
     */
    private lateinit var activity: MainActivity

    private fun feed() = MainPageRobot.feed(activity)

    /**
     * Clicks in the current feed, waits for a screen of type, then presses Back so the next call
     * starts from the main page.
     */
    private fun opens(type: Class<out Fragment>, click: (RecyclerView) -> Unit) {
        click(feed())
        AppRobot.waitForScreen(activity, type)
        activity.onBackPressed()
    }

    /**
     * Signed out, every tested row type opens its own screen; a like leads to login.
     */
    @Test
    fun feedRowsOpenTheirScreens() {
        activity = AppRobot.start()
        // the lot card's delivery label by the price breaks its lines only at spaces
        val label = row(feed(), 50).findViewById<android.widget.TextView>(R.id.state_text_view)
        // Every line but the last must end with a space; on failure the message shows the whole
        // label.
        assertTrue(label.text.toString(), (0 until label.lineCount - 1).all { label.text[label.layout.getLineEnd(it) - 1] == ' ' })
        opens(AnnouncementFragment::class.java) { row(it, 21).findViewById<View>(R.id.announcement_button).performClick() }
        opens(AnnouncementsListFragment::class.java) { row(it, 20).findViewById<View>(R.id.see_all).performClick() }
        opens(CategoryFragment::class.java) { row(it, 40).performClick() }
        opens(LotFragment::class.java) { row(it, 50).findViewById<View>(R.id.root_layout).performClick() }
        opens(PurchaseFragment::class.java) {
            (row(it, 60).findViewById<android.view.ViewGroup>(R.id.purchases_layout)).getChildAt(0).performClick()
        }
        opens(NewsFragment::class.java) { row(it, 80).performClick() }
        // signed out, a like asks for the login first
        row(feed(), 50).findViewById<View>(R.id.like_button).performClick()
        AppRobot.waitForScreen(activity, LoginFragment::class.java)
    }

    /**
     * Signed in, a like and an add to cart are both stored by the server.
     */
    @Test
    fun signedInLikeAndAddToCartReachTheServer() {
        activity = AppRobot.start()
        AppRobot.logIn(activity)
        // Taps the main tab so the feed is shown again after logIn.
        activity.findViewById<View>(R.id.navigation_main).performClick()
        val list = feed()
        val page = AppRobot.current(activity) as MainPageFragment
        // The test relies on the model's lots being in the same order as the type 50 rows, so
        // lots[0] is the first lot row.
        val lots = page.mainPagePresenter.mainPageModel.filterIsInstance<LotItem>().map { it.lot }
        val user = BackendServer.state.findAccount("demo")!!.id

        row(list, 50).findViewById<View>(R.id.like_button).performClick()
        AppRobot.waitUntil("like stored") { BackendServer.state.likes.any { it.userId == user && it.lotId == lots[0].lotId } }

        // a lot with no parameters goes to the cart at once
        val plain = lots.indexOfFirst { it.propertiesAsArrayId.isEmpty() }
        // skip = plain picks the lot row after plain others, which under that ordering is
        // lots[plain].
        row(list, 50, plain).findViewById<View>(R.id.order_button).performClick()
        AppRobot.waitUntil("order line") { BackendServer.state.lines.values.any { it.lotId == lots[plain].lotId } }
    }
}
