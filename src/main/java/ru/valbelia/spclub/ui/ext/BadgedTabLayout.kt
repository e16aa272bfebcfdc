package ru.valbelia.spclub.ui.ext

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose tabs can carry a text badge (a count such as "5" or "99+") and whose tab
 * titles can be given a text size from a dimension resource.
 */
class BadgedTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    /** Title text size in pixels, or null to keep the layout's own. */
    private var tabTextSizePx: Float? = null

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
     * Applies the dimension to the titles of all tabs, and of tabs added later.
     */
    fun setTabTextSize(@DimenRes textSize: Int) {
        tabTextSizePx = resources.getDimension(textSize)
        for (i in 0 until tabCount) {
            getTabAt(i)?.let { applyTextSize(it) }
        }
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        applyTextSize(tab)
    }

    /**
     * The tab's own title view gets its size reset from the layout's style on every measure, so
     * the title moves into a custom view (android.R.id.text1, which TabLayout fills with the tab's
     * text) that copies the own view's colours, typeface and caps.
     */
    private fun applyTextSize(tab: Tab) {
        val size = tabTextSizePx ?: return
        val customView = tab.customView
        val title = if (customView == null) {
            createTitleView(tab).also { tab.customView = it }
        } else {
            customView.findViewById<TextView>(android.R.id.text1) ?: return
        }
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    private fun createTitleView(tab: Tab): TextView {
        val ownTitle = (0 until tab.view.childCount)
            .map { tab.view.getChildAt(it) }
            .filterIsInstance<TextView>()
            .firstOrNull()
        return AppCompatTextView(context).apply {
            id = android.R.id.text1
            gravity = Gravity.CENTER
            maxLines = 2
            (tabTextColors ?: ownTitle?.textColors)?.let { setTextColor(it) }
            if (ownTitle != null) {
                typeface = ownTitle.typeface
                transformationMethod = ownTitle.transformationMethod
            }
            text = tab.text
        }
    }
}
