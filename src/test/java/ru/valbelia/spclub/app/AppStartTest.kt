package ru.valbelia.spclub.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.fragments.CategoriesFragment
import ru.valbelia.spclub.ui.fragments.LikesFragment
import ru.valbelia.spclub.ui.fragments.LoginFragment
import ru.valbelia.spclub.ui.fragments.MainPageFragment
import ru.valbelia.spclub.ui.fragments.OrderListFragment

/** The start: BootActivity opens MainActivity, whose first screen shows the stand-in's data; each tab opens its screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStartTest {
    @After
    fun stop() = AppRobot.stop()

    /**
     * Collects the text of every shown TextView under v, depth first; isShown is false when the
     * view or any of its ancestors is not visible, so such text is left out.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    @Test
    fun startShowsMainPageAndTabsOpenTheirScreens() {
        val activity = AppRobot.start()
        val page = AppRobot.waitForScreen(activity, MainPageFragment::class.java)
        val list = page.requireView().findViewById<RecyclerView>(R.id.catalogRV)
        // The name of the announcement whose date string sorts last when compared as text.
        val announcement = BackendServer.state.announcements.values.maxByOrNull { it.get("date").asString }!!.get("name").asString
        val group = BackendServer.state.groups.first().get("name").asString
        AppRobot.waitUntil("main page feed") { texts(list).containsAll(listOf("Анонсы", announcement, group)) }
        assertTrue(list.height > 0)
        AppRobot.snapshot(activity.window.decorView, "start")

        fun tab(id: Int) = activity.findViewById<View>(id).performClick()
        tab(R.id.navigation_catalog)
        AppRobot.waitForScreen(activity, CategoriesFragment::class.java)
        // While signed out, the orders tab shows the login screen instead of the order list.
        tab(R.id.navigation_orders)
        AppRobot.waitForScreen(activity, LoginFragment::class.java)
        AppRobot.logIn(activity)
        tab(R.id.navigation_orders)
        AppRobot.waitForScreen(activity, OrderListFragment::class.java)
        tab(R.id.navigation_favorites)
        AppRobot.waitForScreen(activity, LikesFragment::class.java)
        tab(R.id.navigation_main)
        AppRobot.waitForScreen(activity, MainPageFragment::class.java)
    }
}
