package ru.valbelia.spclub.orders

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.OrderLine
import backend.Payment
import backend.Puor
import org.robolectric.shadows.ShadowDialog
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.OrderFragment
import ru.valbelia.spclub.ui.fragments.OrderListFragment

/** Shared steps of the orders tests: sign in, a shipment in the stand-in's state, the orders tab and the order screen. */
object OrdersRobot {
    /**
     * Ends a test: lets the shown snackbar time out (SnackbarManager is process-wide and would hold the next
     * test's snackbar behind this one), then stops the stand-in.
     */
    fun finish() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        AppRobot.stop()
    }

    /** Starts the app and signs in as demo through the app's login screen. */
    fun startSignedIn(): MainActivity = AppRobot.start().also { AppRobot.logIn(it) }

    /** Setup only: a shipment of demo (id 3) in purchase 1, office 1, one line of lot 3 (S, white) in [status]. */
    fun shipment(status: Int = 1, paid: Double = 0.0): Puor = synchronized(BackendServer.state) {
        val st = BackendServer.state
        val p = Puor(st.nextId(), 3, 1).also { it.officeId = 1; st.puors[it.id] = it }
        OrderLine(st.nextId(), p.id, 3, 1, listOf(101, 201), status = status).also { st.lines[it.id] = it }
        if (paid > 0) Payment(st.nextId(), p.id, 10, "Перевод на карту", paid, "Демо", "перевод", state = 0).also { st.payments[it.id] = it }
        p
    }

    fun ordersTab(activity: MainActivity): OrderListFragment {
        activity.findViewById<View>(R.id.navigation_orders).performClick()
        return AppRobot.waitForScreen(activity, OrderListFragment::class.java)
    }

    /** Opens the orders tab and taps the first shipment's row, as a member does. */
    fun openOrder(activity: MainActivity): OrderFragment {
        val list = ordersTab(activity)
        AppRobot.waitUntil("order row") { list.recyclerView.findViewHolderForAdapterPosition(1) != null }
        list.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val order = AppRobot.waitForScreen(activity, OrderFragment::class.java)
        AppRobot.waitUntil("order loaded") { order.currentOrder != null && order.recyclerView.childCount > 2 }
        return order
    }

    /** The bound row of [rv] holding a view with [id]. */
    fun rowWith(rv: RecyclerView, id: Int): View {
        AppRobot.waitUntil("row with ${rv.resources.getResourceEntryName(id)}") {
            (0 until rv.childCount).any { rv.getChildAt(it).findViewById<View>(id) != null }
        }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<View>(id) != null }.findViewById(id)
    }

    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Texts of the shown TextViews under [root]. */
    fun texts(root: View): List<String> = all(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Waits for a snackbar with [text] on [activity]. */
    fun waitSnackbar(activity: MainActivity, text: String) =
        AppRobot.waitUntil("snackbar $text") { texts(activity.window.decorView).any { it.contains(text) } }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Presses the positive button of the latest alert. */
    fun confirm() {
        val d = latestDialog()!!
        val b = (d as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?: (d as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        b.performClick()
        AppRobot.idle()
    }

    // ---- Compose screens (ComposeView in fragment_for_compose)

    fun compose(f: Fragment): ComposeView = all(f.requireView()).filterIsInstance<ComposeView>().first()

    fun nodes(compose: ComposeView): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun ownTexts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun subtreeTexts(n: SemanticsNode): List<String> = ownTexts(n) + n.children.flatMap(::subtreeTexts)

    fun composeTexts(compose: ComposeView): List<String> = nodes(compose).flatMap(::ownTexts)

    /** Taps the innermost clickable node whose subtree shows [text]. */
    fun tap(compose: ComposeView, text: String) {
        fun find() = nodes(compose).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && subtreeTexts(it).any { t -> t.contains(text) } }
            .minByOrNull { subtreeTexts(it).size }
        AppRobot.waitUntil("compose item $text") { find() != null }
        find()!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRobot.idle()
    }

    /** Clickable nodes that show no text and have no role (plain clickable icons such as a delete icon). */
    fun iconButtons(compose: ComposeView): List<SemanticsNode> = nodes(compose).filter {
        it.config.getOrNull(SemanticsActions.OnClick) != null && subtreeTexts(it).isEmpty() && it.config.getOrNull(SemanticsProperties.Role) == null
    }
}
