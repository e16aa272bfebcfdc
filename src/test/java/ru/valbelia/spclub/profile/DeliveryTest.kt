/*
 * Exercises the member's delivery choices reached from the Compose profile: a pickup point picked
 * by tapping the map, a courier or post address, the recent points list, point search, and the
 * showroom screens with their hours. Most tests start the app, open the profile through
 * ProfileRobot and tap its delivery item via openChooseStorage, then work ChooseStorageFragment's
 * views by id. Results are checked on the views and in BackendServer.state, read for user id 3,
 * the signed-in member.
 */
package ru.valbelia.spclub.profile

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.business.showroom.view.ShowroomDetailFragment
import ru.valbelia.spclub.business.showroom.view.ShowroomsFragment
import ru.valbelia.spclub.business.showroom.view.WorkingTimeFragment
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.PostFragment
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.ChooseStorageFragment
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.StorageSearchFragment
import ru.valbelia.spclub.ui.new_ui.profile.ProfileFragment
import ru.valbelia.spclub.profile.ProfileRobot.click

/** Pickup point on the map, courier/post address, showrooms: from the profile, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DeliveryTest {
    /**
     * JUnit runs this after every test, failed or not.
     */
    @After
    fun stop() = AppRobot.stop()

    /**
     * Signs in through the profile, taps its default-receiving item and returns the chooser once
     * it is the current screen.
     */
    private fun openChooseStorage(activity: MainActivity): ChooseStorageFragment {
        val compose = ProfileRobot.openProfile(activity)
        click(compose, "Способ получения по умолчанию")
        return AppRobot.waitForScreen(activity, ChooseStorageFragment::class.java)
    }

    /** Taps the map where [at] is, as a finger would. */
    private fun tapMap(map: MapView, at: Point) {
        // worldToScreen maps the geographic point to a pixel position in the map window; a null
        // result fails the test at !!.
        val p = map.mapWindow.worldToScreen(at)!!
        // Both events share one down time, and the up event is stamped 50 ms later, so the pair
        // forms a short tap.
        val t = SystemClock.uptimeMillis()
        // Down and up use the same spot, 10 px above the point's screen position, so no movement
        // lies between them.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 10, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 10, 0))
        // Runs what the tap posted on the main looper before the caller checks the point's sheet.
        AppRobot.idle()
    }

    @Test
    fun choosePickupPointOnMapForUser() {
        val activity = AppRobot.start()
        val choose = openChooseStorage(activity)
        val v = choose.requireView()
        // Switching to self pickup brings up the map.
        v.findViewById<View>(R.id.self_delivery).performClick()
        val map = v.findViewById<MapView>(R.id.mapView)
        // Tapping needs the map visible and laid out with a width.
        AppRobot.waitUntil("map shown") { map.visibility == View.VISIBLE && map.width > 0 }
        val button = v.findViewById<TextView>(R.id.base_storage_text)
        // the member's own point is marked as the default
        tapMap(map, Point(61.7581, 34.3614))
        // For the point already chosen, the sheet's button reads as the current default.
        AppRobot.waitUntil("own point's sheet") { v.findViewById<TextView>(R.id.toolbar_info_text).text == "Склад на Лесном" && button.text == "Выбрано по умолчанию" }
        tapMap(map, Point(61.7462, 34.4113))
        // A different point shows the label offering to make it the default instead.
        AppRobot.waitUntil("point's sheet") { v.findViewById<TextView>(R.id.toolbar_info_text).text == "ПВЗ Кукковка" && button.text == "Выбрать по умолчанию" }
        // Tapping the button's layout saves this point, office 2, as the member's default.
        v.findViewById<View>(R.id.base_storage_layout).performClick()
        AppRobot.waitUntil("saved") { BackendServer.state.users[3]!!.officeId == 2 }
        // The save also puts office 2 at the front of the member's delivery history.
        assertEquals(2, BackendServer.state.deliveryHistory[3]!!.first())
    }

    @Test
    fun postAddressRefusesEmptyFieldThenSaves() {
        val activity = AppRobot.start()
        val choose = openChooseStorage(activity)
        choose.requireView().findViewById<View>(R.id.delivery_to_dor).performClick()
        val post = AppRobot.waitForScreen(activity, PostFragment::class.java)
        val v = post.requireView()
        // sendPost appears only once the delivery types have loaded.
        AppRobot.waitUntil("delivery types") { v.findViewById<View>(R.id.sendPost).visibility == View.VISIBLE }
        // ProfileRobot.all walks the group depth first, so radio buttons nested inside layouts are
        // found too.
        val types = ProfileRobot.all(v.findViewById<RadioGroup>(R.id.deliveryRG)).filterIsInstance<RadioButton>()
        types.first { it.text.contains("Курьер") }.performClick()
        // Sent with the form still empty: the name field shows its error and no address is stored.
        v.findViewById<View>(R.id.sendPost).performClick()
        assertEquals("Необходимо указать ФИО.", post.binding.fioETLayout.error)
        assertNull(BackendServer.state.users[3]!!.post)

        with(post.binding) {
            // Pairs each binding field with its text: name, phone, postal index, city, street and
            // house.
            listOf(fioET to "Демо Пользователь", phoneET to "79000000003", indexET to "185000",
                cityET to "Петрозаводск", streetET to "Ленина", houseET to "1").forEach { (field, text) -> field.setText(text) }
        }
        v.findViewById<View>(R.id.sendPost).performClick()
        AppRobot.waitUntil("address saved") { BackendServer.state.users[3]!!.post != null }
        // The stored address's toString must contain the street.
        assertTrue(BackendServer.state.users[3]!!.post.toString().contains("Ленина"))
        AppRobot.waitForScreen(activity, ProfileFragment::class.java)
        // After saving, the app returns to the profile and toasts the courier choice.
        assertEquals("Выбран Курьер", ShadowToast.getTextOfLatestToast())

        // started again, the form shows the saved address with the courier chosen
        val again = AppRobot.reopen()
        // Selecting the profile tab on the reopened activity shows the profile again, and the same
        // path leads back to the form.
        again.binding.navView.selectedItemId = R.id.navigation_profile
        click(AppRobot.waitForScreen(again, ProfileFragment::class.java).requireView().findViewById(R.id.compose_view), "Способ получения по умолчанию")
        AppRobot.waitForScreen(again, ChooseStorageFragment::class.java).requireView().findViewById<View>(R.id.delivery_to_dor).performClick()
        val form = AppRobot.waitForScreen(again, PostFragment::class.java)
        // The street field is filled only from the saved address, so it signals that loading
        // finished.
        AppRobot.waitUntil("saved address") { form.binding.streetET.text.toString() == "Ленина" }
        // trim drops spaces around the checked button's label before comparing.
        assertEquals("Курьер", form.deliveryRG.findViewById<RadioButton>(form.deliveryRG.checkedRadioButtonId).text.trim())
    }

    @Test
    fun recentPointsListedOnceAfterBackFromSelfPickup() {
        val activity = AppRobot.start()
        // Written while holding the state's lock, so code synchronized on the same object never
        // sees it half done; office 2 comes before office 1.
        synchronized(BackendServer.state) { BackendServer.state.deliveryHistory[3] = mutableListOf(2, 1) }
        val v = openChooseStorage(activity).requireView()
        val recent = v.findViewById<ViewGroup>(R.id.layout_last_offices)
        AppRobot.waitUntil("recent points") { recent.childCount == 2 }
        // The first row view is kept to tell a rebuilt list from the original.
        val firstRow = recent.getChildAt(0)
        // Going into self pickup and back makes the chooser load its recent points again.
        v.findViewById<View>(R.id.self_delivery).performClick()
        v.findViewById<View>(R.id.back_button).performClick()
        // Done when the count has changed or the first row is a new view; a reload that appended
        // rows instead of replacing them changes the count and fails the check below.
        AppRobot.waitUntil("recent points loaded again") { recent.childCount != 2 || recent.getChildAt(0) !== firstRow }
        // History order, each point once: office 2 first, then office 1.
        assertEquals(listOf("ПВЗ Кукковка", "Склад на Лесном"),
            (0 until recent.childCount).map { recent.getChildAt(it).findViewById<TextView>(R.id.storage_name).text.toString() })
    }

    @Test
    fun pointSearchShowsOnlyCitiesWhenNoPointMatches() {
        val activity = AppRobot.start()
        val choose = openChooseStorage(activity)
        choose.requireView().findViewById<View>(R.id.self_delivery).performClick()
        choose.requireView().findViewById<View>(R.id.search_button).performClick()
        // The search screen is looked up among the activity's fragments and used only once it is
        // resumed.
        AppRobot.waitUntil("search screen") { activity.supportFragmentManager.fragments.any { it is StorageSearchFragment && it.isResumed } }
        val v = activity.supportFragmentManager.fragments.first { it is StorageSearchFragment }.requireView()
        val field = v.findViewById<EditText>(R.id.search_storage_edit)
        val points = v.findViewById<RecyclerView>(R.id.search_storage_recycler)
        val cities = v.findViewById<RecyclerView>(R.id.search_storage_city_recycler)
        field.setText("Лесн")
        // A partial point name matches exactly one point.
        AppRobot.waitUntil("point found") { points.isShown && points.childCount == 1 }
        field.setText("Кондопога")
        // The safe calls make an empty city list count as not yet found rather than throw.
        AppRobot.waitUntil("city found") { cities.isShown && (cities.getChildAt(0)?.findViewById<TextView>(R.id.city_name)?.text?.toString() == "Кондопога") }
        // A query with no matching point hides the point list entirely.
        assertEquals(View.GONE, points.visibility)
    }

    @Test
    fun showroomListDetailAndHours() {
        val activity = AppRobot.start()
        val compose = ProfileRobot.openProfile(activity)
        click(compose, "Шоурумы")
        val showrooms = AppRobot.waitForScreen(activity, ShowroomsFragment::class.java)
        // the list's search query is debounced 500 ms (ShowroomsViewModel.showroomList): let the looper's clock pass it
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // Looked up afresh on each call, and null until the list view exists, which the wait below
        // counts as zero rows.
        val list = { ProfileRobot.all(showrooms.requireView()).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.showrooms_list_view } }
        // Two showrooms are listed before any search.
        AppRobot.waitUntil("showroom list") { (list()?.childCount ?: 0) == 2 }
        // the search and share items live on the sheet fragments' own toolbars
        fun bar() = showrooms.childFragmentManager.findFragmentById(R.id.bottom_sheet_layout)!!.requireView().findViewById<Toolbar>(R.id.newtoolbar)
        (bar().menu.findItem(R.id.action_search).actionView as SearchView).setQuery("Ленина", false)
        // Advances the looper's clock past the delay again, this time for the typed query.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        AppRobot.waitUntil("found by search") { list()!!.childCount == 1 }
        // Tapping the only row replaces the list in bottom_sheet_layout with the detail fragment.
        list()!!.getChildAt(0).performClick()
        AppRobot.idle()
        AppRobot.waitUntil("detail") { showrooms.childFragmentManager.findFragmentById(R.id.bottom_sheet_layout) is ShowroomDetailFragment }
        val detail = showrooms.childFragmentManager.findFragmentById(R.id.bottom_sheet_layout) as ShowroomDetailFragment
        assertEquals("г. Петрозаводск, пр. Ленина, 20", detail.binding.addressView.text.toString())
        // bar() reads whichever fragment now fills the sheet, so this is the detail's own share
        // item.
        bar().menu.performIdentifierAction(R.id.action_share, 0)
        // The share goes out as a chooser; the shared intent is the chooser's EXTRA_INTENT, and
        // its text ends with the path for showroom 1.
        val shared = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/showroom/1"))
        // The working-time button replaces the detail in the sheet with the hours fragment.
        detail.binding.workingTimeButton.performClick()
        AppRobot.waitUntil("hours") { showrooms.childFragmentManager.findFragmentById(R.id.bottom_sheet_layout) is WorkingTimeFragment }
        val hours = showrooms.childFragmentManager.findFragmentById(R.id.bottom_sheet_layout) as WorkingTimeFragment
        // The hours fragment's single RecyclerView must hold seven rows.
        AppRobot.waitUntil("7 days") { ProfileRobot.all(hours.requireView()).filterIsInstance<RecyclerView>().single().childCount == 7 }
    }
}
