/*
 * Drives the lot card and the screens it opens against BackendServer, checking both what the views
 * show and what the server state records after each action. openLot opens a lot through
 * MainActivity and waits until the lot is bound. signedIn also logs in, for the tests that write
 * data. Screens that the card starts as activities are rebuilt with Robolectric from the recorded
 * intent, because Robolectric only records started activities and does not launch them. Server
 * state is read and changed inside synchronized(st), the same lock LotRobot takes when it seeds
 * data.
 */
package ru.valbelia.spclub.lot

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Comparison
import backend.i
import backend.o
import backend.s
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.business.lot.view.SuggestOtherShopFragment
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.activities.NewCommentActivity
import ru.valbelia.spclub.ui.activities.WebViewActivity
import ru.valbelia.spclub.ui.adapters.SlidePagerAdapter
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.fragments.LotFragment
import ru.valbelia.spclub.ui.fragments.MainPageFragment
import ru.valbelia.spclub.view.catalog.LotCommentsFragment
import ru.valbelia.spclub.view.catalog.gallery.SlideshowDialogFragment

/** The lot card (opened as MainActivity.openLot, as list taps do), its comments, the new comment, the cheaper-shop form and the gallery. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LotTest {
    @After
    fun stop() = AppRobot.stop()

    /**
     * A getter, not a stored value, so every use reads BackendServer.state again, including after
     * the server has been restarted.
     */
    private val st get() = BackendServer.state

    private fun openLot(activity: MainActivity, id: Int = 1): LotFragment {
        activity.openLot(id)
        val f = AppRobot.waitForScreen(activity, LotFragment::class.java)
        // Waiting for both the lot id and a non-blank title makes sure the data is bound, not just
        // that the fragment exists.
        AppRobot.waitUntil("lot $id shown") { f.currentLot?.lotId == id && f.goodsTitleTV.text.isNotBlank() }
        return f
    }

    /**
     * Tests that only read a lot use AppRobot.start without logging in.
     */
    private fun signedIn(): MainActivity = AppRobot.start().also { AppRobot.logIn(it) }

    @Test
    fun lotCardShowsLotOrdersWithParamsLikesIntoTagAndShares() {
        val activity = signedIn()
        val lot = openLot(activity)
        assertEquals("Платье льняное «Онего»", lot.goodsTitleTV.text)
        assertEquals("Платье льняное «Онего»", lot.toolbar.title)
        assertEquals("0", lot.commentsCount.text)
        assertEquals(View.VISIBLE, lot.chipSpecial.visibility)
        assertEquals(3, lot.imagesViewPager.adapter!!.itemCount) // two photos and a video
        // One row for each of the lot's two parameters, size and colour.
        assertEquals(2, lot.goodsParamsLV.childCount)
        val price = lot.goodsPriceTV.text.toString()

        // Without all parameters chosen no order is sent
        lot.addToCartButton.performClick()
        AppRobot.idle()
        // The check is made after idling, so a request posted by the click would already have
        // reached the server.
        assertTrue(synchronized(st) { st.lines.isEmpty() })

        lot.goodsParamsLV.findViewById<Chip>(103 + 10000).performClick() // L (+200)
        lot.goodsParamsLV.findViewById<Chip>(202 + 20000).performClick() // blue
        // Waits for the price text to differ from the one read before the chips were tapped.
        AppRobot.waitUntil("price of L, blue") { lot.goodsPriceTV.text.toString() != price }
        // Only digits and commas are kept before the check, so spaces or grouping marks in the
        // formatting do not matter, and any fraction after the comma passes.
        assertTrue(lot.goodsPriceTV.text.toString(), lot.goodsPriceTV.text.filter { it.isDigit() || it == ',' }.startsWith("3400,") && lot.goodsPriceTV.text.endsWith(" ₽")) // 3200 + 200 for L
        lot.buttonPlus.performClick()
        // One tap on plus takes the count from its first value to 2.
        assertEquals("2", lot.orderCount.text.toString())
        lot.addToCartButton.performClick()
        // The order line must carry the count 2 and the chosen values in the order 103, 202.
        AppRobot.waitUntil("order line") { synchronized(st) { st.lines.values.any { it.lotId == 1 && it.count == 2 && it.paramIds == listOf(103, 202) } } }
        AppRobot.waitUntil("added text") { lot.cartTextView.text == activity.getString(R.string.added_to_cart) }

        lot.buttonLikes.performClick()
        // A new like opens the tag sheet. The wait needs both the stored like and a showing
        // dialog.
        AppRobot.waitUntil("like tags sheet") { synchronized(st) { st.likes.any { it.userId == 3 && it.lotId == 1 } } && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("1", lot.textLikes.text)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.editText).setText("Платья")
        sheet.findViewById<Button>(R.id.button_add).performClick()
        // The like is tied to its tag by tagId, and the tag is looked up by name in likeTags.
        AppRobot.waitUntil("like in tag") { synchronized(st) { st.likes.any { l -> l.lotId == 1 && st.likeTags.any { it.id == l.tagId && it.name == "Платья" } } } }
        // Un-liking: the stand-in answers null, the count drops back
        lot.buttonLikes.performClick()
        // After the count drops to zero, textLikes is no longer shown.
        AppRobot.waitUntil("unliked") { synchronized(st) { st.likes.none { it.lotId == 1 } } && !lot.textLikes.isShown }

        // Share runs through the toolbar menu item. The started activity is the chooser, and the
        // link is the EXTRA_TEXT of the intent inside its EXTRA_INTENT.
        lot.toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("https://shop.example/lot/1", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun sizeTablePageShowsTheBrandsTable() {
        val activity = AppRobot.start()
        val lot = openLot(activity)
        // The first parameter row holds the size-table button.
        lot.goodsParamsLV.getChildAt(0).findViewById<View>(R.id.goods_param_size_table).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The page is built from the recorded intent, so it gets the same extras the card passed.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The expected content is read from the server state, going from the lot to its purchase
        // and then to the purchase's brand.
        val table = synchronized(st) { st.brands[st.purchaseOfLot(st.lots[1]!!)!!.i("brand_id")]!!.o("size_table")!!.s("content") }
        // lastLoadData records the data last loaded into the WebView.
        assertEquals(table, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadData.data)
    }

    @Test
    fun coverPagerShowsPhotosAndPlaysTheVideoPage() {
        val activity = AppRobot.start()
        val lot = openLot(activity)
        val adapter = lot.imagesViewPager.adapter as SlidePagerAdapter
        // There are three dots, one for each page of the pager.
        assertEquals(3, lot.sliderDots.tabCount)
        lot.imagesViewPager.currentItem = 2
        val pages = lot.imagesViewPager.getChildAt(0) as RecyclerView
        val video = { pages.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<PlayerView>(R.id.player_view) }
        AppRobot.waitUntil("video page with the player") {
            // Each poll moves the main looper's clock on by 20 ms, so delayed work posted by the
            // pager and the player gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // An identity check: the page's PlayerView must hold the adapter's player itself.
            video()?.player === adapter.player
        }
        // The media item's uri is base_url followed by the video path.
        assertEquals(activity.getString(R.string.base_url) + "video/lot1.mp4", adapter.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The view is kept, because after the page is left its holder may be recycled or bound
        // again.
        val videoView = video()!!
        lot.imagesViewPager.currentItem = 0
        // Leaving the video page must detach the player from that PlayerView.
        AppRobot.waitUntil("player left the video page") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            videoView.player == null
        }
    }

    @Test
    fun lotCommentsListAndLike() {
        val activity = signedIn()
        // The comment is seeded before the lot is opened, so the count loads as 1.
        LotRobot.seedComment(1, "Садится по размеру")
        val lot = openLot(activity)
        assertEquals("1", lot.commentsCount.text)
        AppRobot.waitUntil("comment preview") { lot.chatRV.adapter!!.itemCount == 2 }
        lot.commentsViewAllButton.performClick()
        val rv = AppRobot.waitForScreen(activity, LotCommentsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.chatRV)
        // The author's name shows that the comment row is bound.
        AppRobot.waitUntil("comment list") { LotRobot.text(rv, "org_anna") != null }
        rv.findViewById<View>(R.id.buttonLikes).performClick()
        // A comment's likes are keyed by user id, and 3 is the id of the signed-in member here.
        AppRobot.waitUntil("liked") { synchronized(st) { st.lotComments[0].likes.containsKey(3) } && rv.findViewById<TextView>(R.id.textLikes).text == "1" }
        rv.findViewById<View>(R.id.buttonLikes).performClick()
        AppRobot.waitUntil("unliked") { synchronized(st) { st.lotComments[0].likes.isEmpty() } && !rv.findViewById<TextView>(R.id.textLikes).isShown }
    }

    @Test
    fun newCommentWithCameraAndGalleryPhotosIsCreated() {
        val activity = signedIn()
        val lot = openLot(activity)
        AppRobot.waitUntil("comment header") { lot.chatRV.findViewById<View>(R.id.commentBtn) != null }
        lot.chatRV.findViewById<View>(R.id.commentBtn).performClick()
        // The comment button starts NewCommentActivity, which is recorded instead of launched.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NewCommentActivity::class.java.name, intent.component!!.className)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permissions are granted before the screen is built, so its permission checks pass
        // when the buttons are tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val screen = Robolectric.buildActivity(NewCommentActivity::class.java, intent).setup().get()

        // An empty comment can't be sent
        assertFalse(screen.buttonSend.isEnabled)
        screen.editText.setText("Ткань плотная")
        assertTrue(screen.buttonSend.isEnabled)

        // Camera: the app's TakePicture request is answered with a photo written to its output uri
        screen.buttonPhoto.performClick()
        // The camera request is recorded as a started-for-result activity with the capture action.
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output uri is resolved to a file path through its DATA column. A JPEG is then
        // written there, so a real file exists when the result arrives.
        val shot = screen.contentResolver.query(output, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        File(shot).apply { parentFile!!.mkdirs() }.writeBytes(LotRobot.jpeg())
        // RESULT_OK with an empty intent: a TakePicture result carries no data, and the photo is
        // read from the output uri.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // Gallery: GetContent answered with a picked picture (a later tap: ButterKnife ignores taps until the looper runs)
        AppRobot.idle()
        screen.buttonAttach.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The picked file lives in the cache folder and is returned as a file uri in the result's
        // data.
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(LotRobot.jpeg()) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // One attachment from the camera and one from the gallery.
        assertEquals(2, screen.attachmentList.size)

        screen.buttonSend.performClick()
        AppRobot.waitUntil("comment stored") { synchronized(st) { st.lotComments.any { it.lotId == 1 && it.userId == 3 && it.text == "Ткань плотная" && it.files.size == 2 } } }
        // After a successful send, the screen finishes itself.
        AppRobot.waitUntil("screen closed") { screen.isFinishing }
    }

    @Test
    fun suggestCheaperShopCreatesComparison() {
        val activity = signedIn()
        openLot(activity).otherShopsLayout.findViewById<View>(R.id.suggest_shop_button).performClick()
        val v = AppRobot.waitForScreen(activity, SuggestOtherShopFragment::class.java).requireView()
        v.findViewById<EditText>(R.id.price_view).setText("2900")
        v.findViewById<EditText>(R.id.url_view).setText("https://shop.example.org/dress/1")
        // Send becomes enabled only after both fields are valid. The wait lets any posted
        // validation run first.
        AppRobot.waitUntil("send enabled") { v.findViewById<View>(R.id.send_button).isEnabled }
        v.findViewById<View>(R.id.send_button).performClick()
        AppRobot.waitUntil("comparison") {
            // The price is stored as a Double, so the typed "2900" is compared with 2900.0.
            synchronized(st) { st.comparisons.values.any { it.lotId == 1 && it.userId == 3 && it.cost == 2900.0 && it.link == "https://shop.example.org/dress/1" } }
        }
        // the suggest screen closes: the lot card shows again, alone in the container
        AppRobot.waitForScreen(activity, LotFragment::class.java)
        AppRobot.waitUntil("suggest screen gone") { activity.supportFragmentManager.fragments.none { it is SuggestOtherShopFragment } }
    }

    @Test
    fun suggestCheaperShopShowsValidationErrors() {
        val activity = signedIn()
        openLot(activity).otherShopsLayout.findViewById<View>(R.id.suggest_shop_button).performClick()
        val v = AppRobot.waitForScreen(activity, SuggestOtherShopFragment::class.java).requireView()
        val price = v.findViewById<TextInputLayout>(R.id.price_layout)
        val url = v.findViewById<TextInputLayout>(R.id.url_layout)
        // The price is typed and then cleared, so the field ends up empty after a change rather
        // than never touched.
        v.findViewById<EditText>(R.id.price_view).setText("5")
        v.findViewById<EditText>(R.id.price_view).setText("")
        v.findViewById<EditText>(R.id.url_view).setText("not a link")
        AppRobot.waitUntil("errors") {
            price.error == activity.getString(R.string.required_field_error) && url.error == activity.getString(R.string.invalid_url_error)
        }
        // While there are errors, send stays disabled.
        assertFalse(v.findViewById<View>(R.id.send_button).isEnabled)
        v.findViewById<EditText>(R.id.url_view).setText("https://shop.example.org/dress/1")
        // A valid link clears only the link's error, while the price is still empty.
        AppRobot.waitUntil("url accepted") { url.error == null }
        // Nothing was sent during the whole test.
        assertTrue(synchronized(st) { st.comparisons.isEmpty() })
    }

    @Test
    fun galleryOpensFromLotCommentsAndMainPage() {
        // The app is started so that the server state exists before the comment with two photos is
        // seeded.
        AppRobot.start()
        val comment = LotRobot.seedComment(1, "Садится по размеру", photos = 2)
        // main page of the app started again: the photo of a last comment, scrolled to
        val activity = AppRobot.reopen()
        val main = AppRobot.waitForScreen(activity, MainPageFragment::class.java).requireView()
        val feed = main.findViewById<RecyclerView>(R.id.catalogRV)
        // A lambda rather than a value, so the position of the row with view type 70 is looked up
        // again as the feed keeps loading.
        val row = { (0 until feed.adapter!!.itemCount).firstOrNull { feed.adapter!!.getItemViewType(it) == 70 } }
        AppRobot.waitUntil("main page comment") { row() != null }
        feed.scrollToPosition(row()!!)
        AppRobot.waitUntil("comment row") { feed.findViewHolderForAdapterPosition(row()!!) != null }
        val commentRow = feed.findViewHolderForAdapterPosition(row()!!)!!.itemView
        assertTrue(commentRow.findViewById<View>(R.id.imageCard).isShown)
        commentRow.findViewById<View>(R.id.image).performClick()
        // The slideshow is dismissed and idled before the next step. waitForDialog returns the
        // first fragment of its type, so this one must be gone before the next is awaited.
        LotRobot.waitForDialog(activity, SlideshowDialogFragment::class.java).dismiss()
        AppRobot.idle()

        // lot card: a photo of the cover pager
        val lot = openLot(activity)
        // Waits until the pager has laid out at least one page to tap.
        AppRobot.waitUntil("cover page") { (lot.imagesViewPager.getChildAt(0) as RecyclerView).childCount > 0 }
        (lot.imagesViewPager.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        val gallery = LotRobot.waitForDialog(activity, SlideshowDialogFragment::class.java)
        val count = gallery.requireView().findViewById<TextView>(R.id.lbl_count)
        // The counter reads 1 of 3 for the first cover page.
        assertEquals(activity.getString(R.string.media_item_counter, 1, 3), count.text)
        gallery.dismiss()
        AppRobot.idle()

        // lot comments preview: the comment's two photos
        AppRobot.waitUntil("comment photos") { LotRobot.all(lot.chatRV).count { it.id == R.id.imageAttach } == 2 }
        // findViewById returns the first matching view, which is the first photo.
        lot.chatRV.findViewById<View>(R.id.imageAttach).performClick()
        val photos = LotRobot.waitForDialog(activity, SlideshowDialogFragment::class.java).requireView().findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(2, photos.adapter!!.itemCount)
        // The first item is an image whose url is base_url followed by the path of the comment's
        // first file.
        assertEquals(SlidePagerItem.ImagePagerItem(activity.getString(R.string.base_url) + comment.files[0].path), (photos.adapter as SlidePagerAdapter).getItem(0))
    }

    @Test
    fun dearerShopShowsDearerThanALotCostWithKopecks() {
        val activity = signedIn()
        synchronized(st) {
            // The lot's cost gets kopecks, and the comparison's price of 3300.0 is set above it.
            st.lots[1]!!.addProperty("cost", 3200.5)
            st.nextId().let { st.comparisons[it] = Comparison(it, 2, 1, 3300.0, "https://shop.example.org/dress/1", 0) }
        }
        val header = openLot(activity).otherShopsLayout.findViewById<View>(R.id.header_view)
        val price = LotRobot.all(header).filterIsInstance<TextView>().first { it.id == R.id.price_view }
        // A shop dearer than the lot is shown in the red label colour.
        assertEquals(ContextCompat.getColor(activity, R.color.colorLabelRed), price.currentTextColor)
    }

    @Test
    fun newCommentSentAgainAfterALostConnectionKeepsItsPhoto() {
        val activity = signedIn()
        val lot = openLot(activity)
        AppRobot.waitUntil("comment header") { lot.chatRV.findViewById<View>(R.id.commentBtn) != null }
        lot.chatRV.findViewById<View>(R.id.commentBtn).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val screen = Robolectric.buildActivity(NewCommentActivity::class.java, intent).setup().get()
        screen.editText.setText("Ткань плотная")
        AppRobot.idle()
        screen.buttonAttach.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(LotRobot.jpeg()) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The server can't be reached while sending; once it is back, the same comment is sent again
        val sessions = synchronized(st) { LinkedHashMap(st.sessions) }
        BackendServer.shutdown()
        // This send happens while the server is down.
        screen.buttonSend.performClick()
        // Send enabled again shows that the failed attempt has ended.
        AppRobot.waitUntil("send possible again") { screen.buttonSend.isEnabled }
        BackendServer.start()
        synchronized(st) { st.sessions.putAll(sessions) }
        screen.buttonSend.performClick()
        // Exactly one file must arrive: the photo picked before the failed send.
        AppRobot.waitUntil("comment stored with its photo") { synchronized(st) { st.lotComments.any { it.lotId == 1 && it.userId == 3 && it.files.size == 1 } } }
    }

    @Test
    fun lotCommentsReloadWithoutDuplicatesAfterASecondPage() {
        val activity = signedIn()
        repeat(25) { LotRobot.seedComment(1, "Отзыв ${it + 1}", photos = 0) }
        openLot(activity).commentsViewAllButton.performClick()
        val comments = AppRobot.waitForScreen(activity, LotCommentsFragment::class.java)
        val rv = comments.requireView().findViewById<RecyclerView>(R.id.chatRV)
        // 25 comments are seeded, and the first page holds 20 of them.
        AppRobot.waitUntil("first page") { comments.lotCommentsList.size == 20 }
        // Scrolling to the last loaded comment makes the list fetch the next page.
        rv.scrollToPosition(19)
        AppRobot.waitUntil("second page") { comments.lotCommentsList.size == 25 }

        // Back from the new-comment screen: the list shows the new comment, each comment once
        AppRobot.controller.pause()
        val added = LotRobot.seedComment(1, "Новый отзыв", photos = 0)
        AppRobot.controller.resume()
        AppRobot.waitUntil("new comment") { comments.lotCommentsList.any { it.messageId == added.id } }
        val ids = comments.lotCommentsList.map { it.messageId }
        // The ids equal their distinct list only if no comment appears twice.
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun lotCommentRowsReusedForCommentsWithoutPhotosShowNoPhotos() {
        val activity = signedIn()
        repeat(15) { LotRobot.seedComment(1, "Без фото ${it + 1}", photos = 0) }
        // The 15 comments without photos are seeded first and the 10 with a photo after them.
        repeat(10) { LotRobot.seedComment(1, "С фото ${it + 1}") }
        openLot(activity).commentsViewAllButton.performClick()
        val comments = AppRobot.waitForScreen(activity, LotCommentsFragment::class.java)
        val rv = comments.requireView().findViewById<RecyclerView>(R.id.chatRV)
        // The wait also needs a photo view on the first page, so rows that have shown a photo
        // exist before scrolling.
        AppRobot.waitUntil("first page with photos") { comments.lotCommentsList.size == 20 && LotRobot.all(rv).any { it.id == R.id.imageAttach } }
        rv.scrollToPosition(19)
        AppRobot.waitUntil("second page") { comments.lotCommentsList.size == 25 }
        AppRobot.idle()

        // The rows of the newer comments with a photo are bound again to older comments without one
        val rows = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }.filter { it.adapterPosition > 0 }
        // At least one bound row must belong to an older comment without photos, or the check
        // below would prove nothing.
        assertTrue(rows.any { comments.lotCommentsList[it.adapterPosition - 1].attachesFiles.isEmpty() })
        rows.forEach { row ->
            val comment = comments.lotCommentsList[row.adapterPosition - 1]
            // Each bound row shows exactly as many photo views as its comment has files. The
            // comment's message serves as the assertion message.
            assertEquals(comment.message, comment.attachesFiles.size, LotRobot.all(row.itemView).count { it.id == R.id.imageAttach })
        }
    }
}
