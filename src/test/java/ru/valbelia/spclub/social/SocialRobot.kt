package ru.valbelia.spclub.social

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.new_ui.profile.ProfileFragment

/** Test helper for the social screens: bottom tabs, and views found by their text. */
object SocialRobot {
    fun tab(activity: MainActivity, id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        AppRobot.idle()
    }

    /** Every view under [root] (depth first). */
    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The first shown TextView under [root] whose text contains [text], or null. */
    fun text(root: View, text: String): TextView? =
        all(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text?.contains(text) == true }

    /** The item view of [rv] that shows [text], or null. */
    fun item(rv: RecyclerView, text: String): View? =
        (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { text(it, text) != null }

    /** Drags [item] of [rv] from its right edge to the left, as a finger would, and lets the animations run. */
    fun swipeLeft(rv: RecyclerView, item: View) {
        val y = item.top + item.height / 2f
        val x0 = rv.width - 10f
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, dt: Long) =
            MotionEvent.obtain(t, t + dt, action, x, y, 0).also { rv.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, x0, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, x0 - i * rv.width * 0.09f, i * 10L)
        send(MotionEvent.ACTION_UP, x0 - rv.width * 0.9f, 110)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun nodes(compose: ComposeView): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        return out
    }

    /** On the profile (Compose), clicks the item that shows [label]. */
    fun profileItem(activity: MainActivity, label: String) {
        val compose = all(AppRobot.waitForScreen(activity, ProfileFragment::class.java).requireView()).filterIsInstance<ComposeView>().first()
        var node: SemanticsNode? = null
        AppRobot.waitUntil("profile item $label") {
            node = nodes(compose).firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
            }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRobot.idle()
    }
}
