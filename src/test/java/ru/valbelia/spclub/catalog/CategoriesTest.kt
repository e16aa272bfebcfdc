/*
 * Walks the catalog tab without signing in: the categories screen, then one of its groups, then
 * the purchases of a category in that group. At each step the test waits for the fragment and then
 * for its adapter to hold the expected number of items from the BackendServer data.
 */
package ru.valbelia.spclub.catalog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.fragments.CategoriesFragment
import ru.valbelia.spclub.ui.fragments.CategoryFragment
import ru.valbelia.spclub.view.catalog.PurchasesFragment

/** Categories tab → a category group → the purchases of one of its categories. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CategoriesTest {
    @After
    fun stop() = AppRobot.stop()

    /**
     * The !! fails unless the position has a bound holder. It is only used on the top rows, which
     * are laid out as soon as the list has loaded.
     */
    private fun RecyclerView.itemAt(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun categoriesTabOpensGroupThenPurchasesOfCategory() {
        val activity = AppRobot.start()
        activity.findViewById<View>(R.id.navigation_catalog).performClick()
        val categories = AppRobot.waitForScreen(activity, CategoriesFragment::class.java)
        // The counts must match exactly: three groups and one banner.
        AppRobot.waitUntil("category groups") { categories.recyclerView.adapter!!.itemCount == 3 }
        AppRobot.waitUntil("advert banner") { categories.bannerRecycler.adapter!!.itemCount == 1 }
        // Opens the group at position 1.
        categories.recyclerView.itemAt(1).performClick()

        val group = AppRobot.waitForScreen(activity, CategoryFragment::class.java)
        AppRobot.waitUntil("sub-categories") { group.recyclerView.adapter!!.itemCount == 2 }
        val first = group.recyclerView.itemAt(0)
        assertEquals("Ягоды и грибы", first.findViewById<TextView>(R.id.categoryTitle).text.toString())
        first.performClick()

        val purchases = AppRobot.waitForScreen(activity, PurchasesFragment::class.java)
        AppRobot.waitUntil("purchases") { purchases.purchasesRV.adapter!!.itemCount > 0 }
        val names = purchases.purchasesList.map { it.purchaseName }
        // Exactly one purchase, compared by name.
        assertEquals(listOf("Лесные дары: урожай"), names)
    }
}
