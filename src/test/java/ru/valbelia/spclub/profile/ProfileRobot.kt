package ru.valbelia.spclub.profile

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity

/** Shared steps of the profile-area tests: sign in through the profile tab, read and tap the Compose profile. */
object ProfileRobot {
    /** Signs in as demo through the app's login screen (AppRobot.logIn) and waits for the loaded profile. */
    fun openProfile(activity: MainActivity): ComposeView {
        val profile = AppRobot.logIn(activity)
        val compose = profile.requireView().findViewById<ComposeView>(R.id.compose_view)
        AppRobot.waitUntil("profile loaded") { texts(compose).contains("Склад на Лесном") && clickable(compose, "Выйти") }
        return compose
    }

    fun nodes(compose: ComposeView): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        return out
    }

    fun texts(compose: ComposeView): List<String> =
        nodes(compose).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun button(compose: ComposeView, text: String): SemanticsNode? = nodes(compose).firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    private fun clickable(compose: ComposeView, text: String): Boolean =
        button(compose, text)?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } ?: false

    /** Taps the enabled button whose texts include [text]. */
    fun click(compose: ComposeView, text: String) {
        AppRobot.waitUntil("button $text") { clickable(compose, text) }
        button(compose, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRobot.idle()
    }

    /** All views under [root], depth first. */
    fun all(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
