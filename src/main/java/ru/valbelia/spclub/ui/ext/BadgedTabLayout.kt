package ru.valbelia.spclub.ui.ext

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DimenRes

import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose tabs can carry a text badge (a count such as "5" or "99+") and whose tab
 * titles can be given a text size from a dimension resource.
 */
class BadgedTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    /**
     * Shows text as the badge of the tab at index; null removes the badge. An index with no tab is
     * ignored.
     */
    fun setBadgeText(index: Int, text: String?) {
        val tab = getTabAt(index) ?: return
        if (text == null) {
            tab.removeBadge()
        } else {
            tab.orCreateBadge.text = text
        }
    }

    /**
     * Applies the dimension to the titles of all tabs. TabLayout keeps the titles' size in its own
     * field and resets each title to it on measure (a custom title view would keep the size, but
     * TabLayout anchors no badge to a tab with a custom view).
     */
    fun setTabTextSize(@DimenRes textSize: Int) {
        TabLayout::class.java.getDeclaredField("tabTextSize").apply { isAccessible = true }
            .setFloat(this, resources.getDimension(textSize))
        for (i in 0 until tabCount) getTabAt(i)?.view?.requestLayout()
    }
}
