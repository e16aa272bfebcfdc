/*
 * These Robolectric tests cover the favourites tab. They seed likes, like tags and shares in
 * BackendServer.state, then check both the rendered list and the state after each tap. The like
 * helper adds a like for demo, optionally under a tag, and openFavourites switches to the tab and
 * waits for LikesFragment. Every dialog lookup goes to the most recently shown dialog. One test
 * builds its own RecyclerView and CatalogRecyclerAdapter from the fragment's presenter data. That
 * lets it replay the case where the lots' reply comes before the tags' reply.
 */
package ru.valbelia.spclub.social

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import backend.Like
import backend.LikeTag
import backend.now
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.network.model.LikesPagerModel
import ru.valbelia.spclub.network.model.LotAdvert
import ru.valbelia.spclub.orders.OrdersRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.CatalogRecyclerAdapter
import ru.valbelia.spclub.ui.fragments.LikesFragment

/** Favourites (the favourites tab): liked lots with the adverts block, add to cart, like tags and their sharing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LikesTest {
    private lateinit var activity: MainActivity
    private val st get() = BackendServer.state
    private val demo get() = st.users.values.first { it.username == "demo" }

    @Before
    fun logIn() {
        activity = AppRobot.start()
        AppRobot.logIn(activity)
    }

    @After
    fun stop() = AppRobot.stop()

    /**
     * Adds demo's like with a fresh id and the current time; a tagId of null leaves the like
     * outside any tag.
     */
    private fun like(lotId: Int, tagId: Int? = null) = synchronized(st) { st.likes += Like(st.nextId(), demo.id, lotId, now(), tagId) }

    private fun openFavourites(): LikesFragment {
        SocialRobot.tab(activity, R.id.navigation_favorites)
        return AppRobot.waitForScreen(activity, LikesFragment::class.java)
    }

    /**
     * Finds a lot's row in the favourites list by visible text; returns null while no row shows
     * it.
     */
    private fun lotItem(f: LikesFragment, name: String) =
        SocialRobot.item(f.recyclerView, name)

    /**
     * Always searches the latest dialog; the non-null assertion throws if no dialog has been shown
     * yet.
     */
    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog()!!.findViewById<android.view.View>(id)

    @Test
    fun likedLotsAdvertsCartAndSettingATag() {
        // Lot 6 is the one the test looks up as "Иван-чай".
        like(6)
        val f = openFavourites()
        AppRobot.waitUntil("liked lot shown") { lotItem(f, "Иван-чай") != null }
        val adapter = f.recyclerView.adapter!!
        // The advert block is recognised by its view type, since it has no lot name to search for.
        AppRobot.waitUntil("advert block") { (0 until adapter.itemCount).any { adapter.getItemViewType(it) == 400 } }

        // add to cart: a lot without parameters is ordered at once
        lotItem(f, "Иван-чай")!!.findViewById<android.view.View>(R.id.order_button).performClick()
        // An order line belongs to demo when its puorId leads to a puor in st.puors whose userId
        // is demo's.
        AppRobot.waitUntil("order line") { synchronized(st) { st.lines.values.any { it.lotId == 6 && st.puors[it.puorId]?.userId == demo.id } } }

        // like again after taking it away: the tag dialog opens, a new tag name files the like there
        lotItem(f, "Иван-чай")!!.findViewById<android.view.View>(R.id.like_button).performClick()
        // The first tap removes the existing like; the next tap likes the lot again.
        AppRobot.waitUntil("like taken away") { synchronized(st) { st.likes.none { it.userId == demo.id && it.lotId == 6 } } }
        lotItem(f, "Иван-чай")!!.findViewById<android.view.View>(R.id.like_button).performClick()
        // Liking opens the tag dialog; the test waits until it is showing and has its radio group.
        AppRobot.waitUntil("tag dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogView(R.id.radiogroup) != null }
        (dialogView(R.id.editText) as EditText).setText("Подарки")
        // Typing a new name and pressing add creates the tag and files the like under it.
        dialogView(R.id.button_add).performClick()
        AppRobot.waitUntil("like filed under the new tag") {
            // The like and the tag are joined through tagId, so the check passes only if the new
            // tag carries the name "Подарки".
            synchronized(st) { st.likes.any { l -> l.lotId == 6 && st.likeTags.any { it.id == l.tagId && it.name == "Подарки" } } }
        }
    }

    @Test
    fun tagRenameShareAndDelete() {
        // The tag is created straight in the state with demo as owner; the same object is used for
        // later checks.
        val tag = synchronized(st) { LikeTag(st.nextId(), demo.id, "Подарки").also { st.likeTags += it } }
        // Lot 6 is filed under the tag and lot 4 is not, which gives two tabs: the whole list and
        // the tag.
        like(6, tag.id)
        like(4)
        val f = openFavourites()
        // The TabLayout sits inside the list's items, so it is looked up again on each call
        // instead of being kept.
        fun tabs() = SocialRobot.all(f.recyclerView).filterIsInstance<TabLayout>().first()
        // Lot 4 appears as "Брусника".
        AppRobot.waitUntil("tabs and the whole list") { tabs().tabCount == 2 && lotItem(f, "Брусника") != null }
        tabs().getTabAt(1)!!.select()
        // With the tag's tab selected, only the lot filed under it stays listed.
        AppRobot.waitUntil("only the tag's lot") { lotItem(f, "Иван-чай") != null && lotItem(f, "Брусника") == null }

        // rename
        AppRobot.waitUntil("edit button") { f.recyclerView.findViewById<android.view.View>(R.id.buttonEdit)?.isShown == true }
        // Edit opens the name dialog, which shares the editText and button_add ids with the tag
        // dialog.
        f.recyclerView.findViewById<android.view.View>(R.id.buttonEdit).performClick()
        (dialogView(R.id.editText) as EditText).setText("Праздник")
        dialogView(R.id.button_add).performClick()
        // tag is the object held in st.likeTags, so the rename is read straight off it.
        AppRobot.waitUntil("renamed") { synchronized(st) { tag.name == "Праздник" } }

        // share, then close sharing
        AppRobot.waitUntil("share button") { f.recyclerView.findViewById<android.view.View>(R.id.buttonShare)?.isShown == true }
        f.recyclerView.findViewById<android.view.View>(R.id.buttonShare).performClick()
        AppRobot.waitUntil("share dialog with link") {
            // The dialog's text field must contain the tag's shareKey once sharing has given it
            // one.
            dialogView(R.id.button_revoke) != null && (dialogView(R.id.editText) as TextView).text.contains(tag.shareKey ?: "-")
        }
        dialogView(R.id.button_revoke).performClick()
        // Revoking clears the tag's shareKey on the backend.
        AppRobot.waitUntil("sharing closed") { synchronized(st) { tag.shareKey == null } }

        // closing reloads the tabs on "all"; delete from the tag's tab again
        AppRobot.waitUntil("tabs back on all") { tabs().selectedTabPosition == 0 }
        tabs().getTabAt(1)!!.select()
        AppRobot.waitUntil("delete button") { f.recyclerView.findViewById<android.view.View>(R.id.buttonDelete)?.isShown == true }
        // Deleting takes two taps: the delete button in the header, then the confirm button of the
        // dialog it opens.
        fun delete() { f.recyclerView.findViewById<android.view.View>(R.id.buttonDelete).performClick(); (dialogView(R.id.button_confirm) as Button).performClick() }
        // while the server has no such tag, its error text is shown
        synchronized(st) { st.likeTags.remove(tag) }
        delete()
        OrdersRobot.waitSnackbar(activity, "Подборка не найдена.")
        // The same object is put back, so the second delete finds the tag.
        synchronized(st) { st.likeTags += tag }
        delete()
        // Deleting the tag keeps lot 6's like but clears its tagId.
        AppRobot.waitUntil("tag deleted") { synchronized(st) { st.likeTags.none { it.id == tag.id } && st.likes.first { it.lotId == 6 }.tagId == null } }

        // "Все" shares the whole list; closing it reloads the tags in place: one header, "Все" counts the 2 liked lots
        AppRobot.waitUntil("only Все") { tabs().tabCount == 1 }
        f.recyclerView.findViewById<android.view.View>(R.id.buttonShare).performClick()
        AppRobot.waitUntil("share dialog for Все") {
            // For "Все", the key lives in st.allLikesShares under demo's id instead of on a tag.
            dialogView(R.id.button_revoke) != null && (dialogView(R.id.editText) as TextView).text.contains(st.allLikesShares[demo.id]?.shareKey ?: "-")
        }
        dialogView(R.id.button_revoke).performClick()
        // The entry must exist by now, since sharing "Все" created it.
        AppRobot.waitUntil("Все sharing closed") { synchronized(st) { st.allLikesShares[demo.id]!!.shareKey == null } }
        AppRobot.waitUntil("one header, Все = 2") {
            // Exactly one likes_tab view means the reload did not add a second header, and the
            // badge of 2 counts lots 4 and 6.
            SocialRobot.all(f.recyclerView).count { it.id == R.id.likes_tab } == 1 && tabs().getTabAt(0)!!.badge?.text == "2"
        }
    }

    @Test
    fun tagsArrivingAfterTheLotsPutTheirHeaderAboveBothLots() {
        like(6)
        like(4)
        val f = openFavourites()
        AppRobot.waitUntil("both liked lots") { lotItem(f, "Иван-чай") != null && lotItem(f, "Брусника") != null }
        // the favourites' list as it stands when the lots' reply comes before the tags' reply: no header yet
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.findViewById<android.view.ViewGroup>(android.R.id.content).addView(rv)
        // The adapter starts empty and gets the presenter's lots first, which is the order of
        // replies this test reproduces.
        val adapter = CatalogRecyclerAdapter(mutableListOf(), activity).also { rv.adapter = it }
        adapter.setLots(f.likesPresenter.catalogList)
        AppRobot.waitUntil("lots shown") { SocialRobot.item(rv, "Брусника") != null }
        // the tags arrive: the header goes in above the rows shown
        adapter.addHeader(LikesPagerModel())
        // Scrolling to the top lets the new header be laid out and found.
        rv.scrollToPosition(0)
        AppRobot.waitUntil("header shown") { rv.findViewById<TabLayout>(R.id.likes_tab) != null }
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        // Each name must show in exactly one row: a count of 0 would mean the header pushed a lot
        // out, and 2 would mean a lot was doubled.
        assertEquals(listOf(1, 1), listOf("Брусника", "Иван-чай").map { n -> rows.count { SocialRobot.text(it, n) != null } })
    }

    @Test
    fun afterAnUnlikeTheBannerReportsEachPageOnceAndShareOpensTheWholeList() {
        // a second advert for the favourites' banner
        synchronized(st) { st.adverts[3]!!.addProperty("type", 10) }
        like(6)
        like(4)
        val f = openFavourites()
        // The ViewPager is found afresh each time, because rebinding the list can replace it.
        val pager = { f.recyclerView.findViewById<ViewPager>(R.id.imagesViewPager) }
        AppRobot.waitUntil("lots, tabs and a banner of two adverts") {
            lotItem(f, "Иван-чай") != null && f.recyclerView.findViewById<TabLayout>(R.id.likes_tab) != null && pager()?.adapter?.count == 2
        }
        // The first adapter is kept so that rebinding can be detected by identity.
        val firstBanner = pager().adapter

        // taking a like away sets the list again on the selected tag, "Все": the banner and the header are bound anew
        lotItem(f, "Иван-чай")!!.findViewById<android.view.View>(R.id.like_button).performClick()
        AppRobot.waitUntil("like taken away, banner bound again") {
            synchronized(st) { st.likes.none { it.userId == demo.id && it.lotId == 6 } } && pager().adapter !== firstBanner
        }

        // the second page is reported once
        val shown = mutableListOf<Int>()
        (f.recyclerView.adapter as CatalogRecyclerAdapter).onAdvertShown = { shown += it.id }
        // The page change is made without animation, so the report happens at once.
        pager().setCurrentItem(1, false)
        // The list must hold exactly one id, that of the second advert in the presenter's first
        // item; a double report would give two entries.
        assertEquals(listOf((f.likesPresenter.catalogList[0] as LotAdvert).list[1].id), shown)

        // share on "Все" shares the whole list
        f.recyclerView.findViewById<android.view.View>(R.id.buttonShare).performClick()
        AppRobot.waitUntil("share dialog for Все") {
            dialogView(R.id.button_revoke) != null && (dialogView(R.id.editText) as TextView).text.contains(st.allLikesShares[demo.id]?.shareKey ?: "-")
        }
    }

    @Test
    fun parameterChosenOnTheCardAndTheOtherOnItsFirstValue() {
        // Lot 1 is the one shown as "Платье льняное «Онего»".
        like(1)
        val f = openFavourites()
        AppRobot.waitUntil("liked lot shown") { lotItem(f, "Платье льняное «Онего»") != null }
        // tap the size "M" in the card's parameters: the dialog opens on it, the colour on its first value
        val params = lotItem(f, "Платье льняное «Онего»")!!.findViewById<TextView>(R.id.params_view)
        // Each parameter value in the card is a ClickableSpan in this Spanned text, so the span
        // whose text is "M" is found and clicked directly.
        val text = params.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "M" }.onClick(params)
        AppRobot.waitUntil("parameter dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogView(R.id.add_to_cart_button) != null }
        // The dialog is confirmed without changing anything, so the colour stays on its first
        // value.
        dialogView(R.id.add_to_cart_button).performClick()
        AppRobot.waitUntil("order line with size M and white") {
            // paramIds must be exactly the chosen size followed by the colour's first value, in
            // this order.
            synchronized(st) { st.lines.values.any { it.lotId == 1 && st.puors[it.puorId]?.userId == demo.id && it.paramIds == listOf(102, 201) } }
        }
    }
}
