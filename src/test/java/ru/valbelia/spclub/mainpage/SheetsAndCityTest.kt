/*
 * Checks bottom sheets reached from the main page and the profile, the promo targets inside an
 * announcement, and the city set by location and then from a list. sheet finds a fragment by tag
 * and waits until it has the expected type and a view. close taps the sheet's back button and
 * waits until its tag is gone. shown does a similar wait by type for screens found with no tag.
 * Server effects are read from BackendServer's state and started activities from the Robolectric
 * shadow. Two tests recreate the activity through AppRobot.controller and re-read activity after
 * each recreate.
 */
package ru.valbelia.spclub.mainpage

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.mainpage.MainPageRobot.row
import ru.valbelia.spclub.network.model.AnnounceItem
import ru.valbelia.spclub.orders.OrdersRobot
import ru.valbelia.spclub.profile.ProfileRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.activities.WebViewActivity
import ru.valbelia.spclub.ui.adapters.MainPageRecyclerAdapter
import ru.valbelia.spclub.ui.fragments.AdvertBottomSheetDialog
import ru.valbelia.spclub.ui.fragments.AnnouncementFragment
import ru.valbelia.spclub.ui.fragments.BarcodeBottomSheetDialog
import ru.valbelia.spclub.ui.fragments.ChooseCityFragment
import ru.valbelia.spclub.ui.fragments.CityInformationFragment
import ru.valbelia.spclub.ui.fragments.LotFragment
import ru.valbelia.spclub.ui.fragments.MainPageFragment
import ru.valbelia.spclub.ui.new_ui.catalog.CatalogFragment

/** From the main page: the pickup barcode (also from the profile), the advert pop-up and banner link, promo targets, the city. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SheetsAndCityTest {
    @After
    fun stop() = AppRobot.stop()

    /**
     * Set at the start of each test; every helper reads it, and it is replaced after each
     * recreate.
     */
    private lateinit var activity: MainActivity

    /**
     * Waits until the main page is the current screen and returns it.
     */
    private fun page() = AppRobot.waitForScreen(activity, MainPageFragment::class.java)

    private fun feed() = MainPageRobot.feed(activity)

    /** The sheet shown under [tag], once its view is up. */
    private fun <T : Fragment> sheet(tag: String, type: Class<T>): T {
        val fm = activity.supportFragmentManager
        // The view check waits until the sheet's view exists, and the type check keeps the
        // unchecked cast below from failing.
        AppRobot.waitUntil("sheet $tag") { type.isInstance(fm.findFragmentByTag(tag)) && fm.findFragmentByTag(tag)!!.view != null }
        @Suppress("UNCHECKED_CAST")
        return fm.findFragmentByTag(tag) as T
    }

    private fun close(sheet: Fragment, tag: String) {
        sheet.requireView().findViewById<View>(R.id.back_button).performClick()
        // Waiting until the tag is gone keeps a later sheet call with the same tag from returning
        // the closing instance.
        AppRobot.waitUntil("$tag closed") { activity.supportFragmentManager.findFragmentByTag(tag) == null }
    }

    private fun <T : Fragment> shown(type: Class<T>): T {
        // Waits until some fragment of type has a view, then returns the first fragment of that
        // type in the manager's list.
        AppRobot.waitUntil(type.simpleName) { activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance(type).first()
    }

    /**
     * The barcode sheet opened from the profile's waiting line, then from the main page's barcode
     * row after a reopen.
     */
    @Test
    fun barcodeFromTheProfileAndTheMainPage() {
        activity = AppRobot.start()
        OrdersRobot.shipment(status = 2) // a line waits at the pickup office, so the barcode is offered
        val compose = ProfileRobot.openProfile(activity)
        val user = BackendServer.state.findAccount("demo")!!.id
        // The waiting line appears only once the profile has loaded the shipment, so it is polled
        // and then clicked by its text.
        AppRobot.waitUntil("orders waiting") { ProfileRobot.texts(compose).any { it.startsWith("Вас ожидает") } }
        ProfileRobot.click(compose, ProfileRobot.texts(compose).first { it.startsWith("Вас ожидает") })
        var sheet = sheet("BarcodeFragment", BarcodeBottomSheetDialog::class.java)
        // Opening the sheet must have left a barcode entry on the server under the account's id.
        assertTrue(BackendServer.state.barcodes.containsKey(user))
        // The username on the sheet must be one of the texts the profile shows.
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.textUsername).text.toString() in ProfileRobot.texts(compose))
        close(sheet, "BarcodeFragment")

        // the main page keeps the feed it built signed out; a member who opens the app signed in gets the barcode row
        activity = AppRobot.reopen()
        val list = feed()
        val adapter = list.adapter as MainPageRecyclerAdapter
        // The test polls for any row of view type 15 first, because row would fail on a feed that
        // lacks one.
        AppRobot.waitUntil("barcode row") { (0 until adapter.itemCount).any { adapter.getItemViewType(it) == 15 } }
        row(list, 15).findViewById<View>(R.id.barcode_layout).performClick()
        sheet = sheet("BarcodeFragment", BarcodeBottomSheetDialog::class.java)
        // This time the sheet must show the account name demo.
        assertEquals("demo", sheet.requireView().findViewById<TextView>(R.id.textUsername).text.toString())
    }

    /**
     * For each banner row type, the advert sheet shows the advertiser's data and a tap on the
     * image opens its link.
     */
    @Test
    fun bannersShowTheirAdvertiserAndOpenTheirLink() {
        activity = AppRobot.start()
        val list = feed()
        // the large banner holds the adverts of type 41, the one after the announcements those of type 10
        for ((viewType, advertType) in listOf(10 to 41, 12 to 10)) {
            // The test expects the first server advert of that type on the banner's first page.
            val ad = BackendServer.state.adverts.values.first { it.get("type").asInt == advertType }
            val pager = row(list, viewType).findViewById<ViewGroup>(R.id.imagesViewPager)
            // Pages are added to the pager after the row is bound, so the test waits for at least
            // one.
            AppRobot.waitUntil("banner page") { pager.childCount > 0 }
            pager.getChildAt(0).findViewById<View>(R.id.advert_button).performClick()
            val sheet = sheet("AdvertFragment", AdvertBottomSheetDialog::class.java)
            val info = sheet.requireView().findViewById<TextView>(R.id.advert_info).text.toString()
            // The sheet text must hold the advert's INN and ERID in exactly these formats; on
            // failure the message shows the whole text.
            assertTrue(info, info.contains("ИНН ${ad.get("inn").asString}") && info.contains("ERID:${ad.get("erid").asString}"))
            close(sheet, "AdvertFragment")
            pager.getChildAt(0).findViewById<View>(R.id.image).performClick()
            // nextStartedActivity removes the launch it returns, so each loop pass sees only its
            // own WebViewActivity start.
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, next.component!!.className)
            // The advert's url must reach WebViewActivity as its url extra.
            assertEquals(ad.get("url").asString, next.getStringExtra("url"))
        }
    }

    /**
     * An open advert sheet and an open barcode sheet each close when the activity is recreated.
     */
    @Test
    fun sheetsOpenOnARotationClose() {
        activity = AppRobot.start()
        // a rotation recreates an open sheet without its data: it closes, and the app goes on
        val pager = row(feed(), 10).findViewById<ViewGroup>(R.id.imagesViewPager)
        AppRobot.waitUntil("banner page") { pager.childCount > 0 }
        pager.getChildAt(0).findViewById<View>(R.id.advert_button).performClick()
        sheet("AdvertFragment", AdvertBottomSheetDialog::class.java)
        AppRobot.controller.recreate()
        // recreate builds a new activity, so the old reference is replaced before polling its
        // fragment manager.
        activity = AppRobot.controller.get()
        AppRobot.waitUntil("advert sheet closed") { activity.supportFragmentManager.findFragmentByTag("AdvertFragment") == null }

        // Adds a waiting shipment, as in the barcode test, so the profile offers the barcode.
        OrdersRobot.shipment(status = 2)
        val compose = ProfileRobot.openProfile(activity)
        AppRobot.waitUntil("orders waiting") { ProfileRobot.texts(compose).any { it.startsWith("Вас ожидает") } }
        ProfileRobot.click(compose, ProfileRobot.texts(compose).first { it.startsWith("Вас ожидает") })
        sheet("BarcodeFragment", BarcodeBottomSheetDialog::class.java)
        AppRobot.controller.recreate()
        activity = AppRobot.controller.get()
        AppRobot.waitUntil("barcode sheet closed") { activity.supportFragmentManager.findFragmentByTag("BarcodeFragment") == null }
    }

    /**
     * An announcement's promo rows open a lot and a catalog with the expected arguments.
     */
    @Test
    fun announcementPromosOpenTheirTargets() {
        activity = AppRobot.start()
        val list = feed()
        val announces = page().mainPagePresenter.mainPageModel.filterIsInstance<AnnounceItem>()
        // The index among AnnounceItems serves as the skip count, which relies on the model order
        // matching the type 21 rows.
        row(list, 21, announces.indexOfFirst { it.piarThemeId == 1 }).findViewById<View>(R.id.announcement_button).performClick()
        // "Осенние скидки": promo 1 points at lot 1, promo 2 at catalog 2 of purchase 1
        fun promo(i: Int) {
            val f = AppRobot.waitForScreen(activity, AnnouncementFragment::class.java)
            // Waits both for the announcement to load and for row i to be laid out, since a click
            // needs an existing view holder.
            AppRobot.waitUntil("promo $i") { f.announcementPresenter.currentAnnouncement != null && f.recyclerView.findViewHolderForAdapterPosition(i) != null }
            f.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        // Promo rows 1 and 2 are tapped in turn, with Back in between; promo looks the screen up
        // again on each call.
        promo(1)
        // The lot screen must receive lotId 1 in its arguments.
        assertEquals(1, AppRobot.waitForScreen(activity, LotFragment::class.java).requireArguments().getInt("lotId"))
        activity.onBackPressed()
        promo(2)
        val catalog = AppRobot.waitForScreen(activity, CatalogFragment::class.java)
        // The catalog screen must receive catalog 2 of purchase 1.
        assertEquals(2, catalog.requireArguments().getInt("catalog_id"))
        assertEquals(1, catalog.requireArguments().getInt("purchase_id"))
    }

    /**
     * The city found from a simulated location, kept with OK, then replaced by a city picked from
     * the searched list.
     */
    @Test
    fun cityFromTheLocationThenChosenFromTheList() {
        activity = AppRobot.start()
        AppRobot.logIn(activity)
        // Taps the main tab so the page, and its location request, are shown after logIn.
        activity.findViewById<View>(R.id.navigation_main).performClick()
        page()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("city_preferences", Context.MODE_PRIVATE)
        // A lambda, so each call reads the toolbar's current text.
        val toolbarCity = { activity.findViewById<TextView>(R.id.toolbar_city_text).text.toString() }

        // the page asks for the location (request code 11); once granted MainActivity hands the answer back to it
        val asked = shadowOf(activity).lastRequestedPermission
        // The recorded request gets no answer on its own, so the test grants the permission,
        // enables GPS and calls onRequestPermissionsResult itself.
        assertEquals(11, asked.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity.onRequestPermissionsResult(11, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Runs pending work so the page can start listening for location before the fix is
        // simulated.
        AppRobot.idle()
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 62.2; longitude = 34.27 })

        // the found city is offered; OK keeps it
        val info = shown(CityInformationFragment::class.java)
        // The offer asks with a question mark, and the toolbar already shows the found city before
        // OK is tapped.
        assertEquals("Кондопога?", info.labelCityTextView.text.toString())
        assertEquals("Кондопога", toolbarCity())
        info.okButtonTextView.performClick()
        // OK stores the city in city_preferences under the key city; the stored string only needs
        // to contain the name.
        AppRobot.waitUntil("city kept") { prefs.getString("city", null)?.contains("Кондопога") == true }

        // the toolbar's city button: search the list and pick a city, which goes to the server
        activity.findViewById<View>(R.id.toolbar_choose_city_button).performClick()
        // Before the search, the list must hold every city the server has.
        val choose = shown(ChooseCityFragment::class.java)
        AppRobot.waitUntil("cities") { choose.cityRecyclerView.adapter!!.itemCount == BackendServer.state.cities.size }
        choose.searchCityButton.performClick()
        // Search is opened first, and the test waits for its loading indicator to hide before
        // typing.
        AppRobot.waitUntil("search list") { choose.cityLoadProgressBar.visibility == View.GONE }
        val edit: EditText = choose.editTextSearchCity
        edit.setText("Санкт")
        // The query runs on the keyboard's search action, not while typing, and exactly one city
        // must match.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRobot.waitUntil("found") { choose.cityRecyclerView.adapter!!.itemCount == 1 && choose.cityRecyclerView.findViewHolderForAdapterPosition(0) != null }
        choose.cityRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.choose_city_card_view).performClick()
        // Advances the main looper by 200 ms so delayed work after the pick can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val account = BackendServer.state.findAccount("demo")!!
        // The pick must reach the server as the account's cityId, expected to become 102.
        AppRobot.waitUntil("region set") { account.cityId == 102 }
        // one city chip in the toolbar, showing the chosen city
        assertEquals(listOf("Санкт-Петербург"), ProfileRobot.all(activity.window.decorView).filter { it.id == R.id.toolbar_city_text }.map { (it as TextView).text.toString() })
    }
}
