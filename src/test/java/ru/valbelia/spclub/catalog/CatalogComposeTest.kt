package ru.valbelia.spclub.catalog

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import kotlinx.coroutines.CancellationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.LotFragment
import ru.valbelia.spclub.ui.fragments.PurchaseCatalogsFragment
import ru.valbelia.spclub.ui.new_ui.catalog.CatalogFragment
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel

/** The Compose lot catalog: lots of a catalog or a purchase, like/unlike, ordering with properties, opening a lot, filters and sorting. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CatalogComposeTest {
    @After
    fun stop() = AppRobot.stop()

    private lateinit var activity: MainActivity
    private lateinit var vm: CatalogViewModel
    private val st get() = BackendServer.state

    /** Signs in, opens the catalog as MainActivity.openCatalog does and waits for its lots. */
    private fun open(catalogId: Int, purchaseId: Int) {
        activity = AppRobot.start()
        AppRobot.logIn(activity)
        activity.openCatalog(catalogId, purchaseId)
        val fragment = AppRobot.waitForScreen(activity, CatalogFragment::class.java)
        vm = ViewModelProvider(fragment)[CatalogViewModel::class.java]
        AppRobot.waitUntil("lots") { vm.state.value.lotList.isNotEmpty() && !vm.state.value.isLoading }
    }

    private fun ids() = vm.state.value.lotList.map { it!!.id }

    /** Compose roots of every window (the screen, then its sheets, menus and dialogs), with their views. */
    private fun roots(): List<Pair<View, SemanticsNode>> {
        val wm = WindowManagerGlobal.getInstance()
        val out = mutableListOf<Pair<View, SemanticsNode>>()
        fun find(v: View) {
            if (v is ViewRootForTest) out += v.view to v.semanticsOwner.rootSemanticsNode
            else if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) }
        }
        wm.viewRootNames.forEach { find(wm.getRootView(it)) }
        return out
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun nodes() = roots().flatMap { it.second.all() }
    /** Nodes of the window opened last (a sheet, a menu or a dialog). */
    private fun top() = roots().last().second.all()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        AppRobot.idle()
    }

    private fun clickText(text: String, within: List<SemanticsNode> = nodes()) =
        within.first { it.clickable() && it.texts().any { t -> t == text || t.startsWith(text) } }.click()

    /** The innermost card that shows [title]. */
    private fun card(title: String) =
        nodes().last { it.config.getOrNull(SemanticsProperties.IsContainer) == true && it.all().any { n -> title in n.texts() } }

    /** A tap on the lot picture: detectTapGestures has no semantics action, so the touch goes to the Compose view. */
    private fun tapPicture(title: String) {
        val heart = card(title).all().first { it.clickable() && it.texts().isEmpty() }.boundsInRoot
        val view = roots().first().first
        val x = heart.left - 150f
        val y = heart.center.y
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppRobot.idle()
    }

    @Test
    fun catalogLotsLikeOrderAndOpenLot() {
        open(1, 1)
        val expected = st.lots.values.filter { it.get("catalog_id").asInt == 1 }.map { it.get("id").asInt }.toSet()
        assertEquals(expected, ids().toSet())
        val lot = vm.state.value.lotList[0]!!
        val user = st.findAccount("demo")!!.id
        AppRobot.waitUntil("lot title shown") { nodes().any { lot.title in it.texts() } }

        // like, then unlike: the heart is the card's untitled button
        val heart = { card(lot.title).all().first { it.clickable() && it.texts().isEmpty() } }
        heart().click()
        AppRobot.waitUntil("liked") { vm.state.value.lotList[0]!!.isLiked && st.likes.any { it.userId == user && it.lotId == lot.id } }
        heart().click()
        AppRobot.waitUntil("unliked") { !vm.state.value.lotList[0]!!.isLiked && st.likes.none { it.userId == user && it.lotId == lot.id } }

        // order: the sheet asks for one value of each property before the line goes to the cart
        clickText("Заказать", card(lot.title).all())
        val props = lot.categoryList.map { c -> c.properties.last() }
        AppRobot.waitUntil("props sheet") { roots().size > 1 && top().any { lot.categoryList[0].name in it.texts() } }
        val done = { top().first { "1" in it.texts() }.parent!!.children[0] }
        done().click()
        AppRobot.waitUntil("refused without properties") { top().any { n -> n.texts().any { it.contains("Необходимо выбрать") } } }
        assertTrue(st.lines.values.none { it.lotId == lot.id })
        props.forEach { p -> clickText(p.name, top()) }
        done().click()
        AppRobot.waitUntil("order line") { st.lines.values.any { it.lotId == lot.id } }
        assertEquals(props.map { it.value.toInt() }, st.lines.values.first { it.lotId == lot.id }.paramIds)

        // a tap on the picture opens the lot
        tapPicture(lot.title)
        val lotScreen = AppRobot.waitForScreen(activity, LotFragment::class.java)
        assertEquals(lot.id, lotScreen.requireArguments().getInt("lotId"))
    }

    /** Opens the filters screen with the top bar's right-hand button, changes it with [change], and goes back to the lots. */
    private fun filter(expected: List<Int>, change: () -> Unit) {
        nodes().filter { it.clickable() && it.texts().isEmpty() }
            .minWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.right })).click()
        AppRobot.waitUntil("filters") { nodes().any { "Сортировка" in it.texts() } }
        change()
        clickText("Вернуться к каталогу")
        AppRobot.waitUntil("lots $expected, have ${ids()}") { !vm.state.value.isLoading && ids() == expected }
    }

    private fun switch(label: String) {
        val text = nodes().first { n -> n.texts().any { it.startsWith(label) } }.boundsInRoot
        nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.boundsInRoot.center.y in text.top..text.bottom }.click()
    }

    @Test
    fun purchaseLotsFiltersAndCatalogs() {
        open(0, 1)
        // purchase 1: lot 1 (3200, in stock, women's, size+colour), 2 (2700, none in stock, women's, size), 3 (4100, in stock, men's, size+colour)
        assertEquals(st.lotsOfPurchase(1).map { it.get("id").asInt }.toSet(), ids().toSet())

        // the in-stock switch (sorting: purchaseLotsSortedCheapestFirst)
        filter(listOf(1, 3)) { switch("В наличии") }
        // reset, then the upper price typed into its field
        filter(listOf(2)) {
            clickText("Сбросить")
            val max = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.maxBy { it.boundsInRoot.left }
            max.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("3000"))
            AppRobot.idle()
        }
        // reset, a category ticked in the full list, and a colour chip
        filter(listOf(1)) {
            clickText("Сбросить")
            nodes().filter { it.clickable() && "Показать все" in it.texts() }.minBy { it.boundsInRoot.top }.click()
            AppRobot.waitUntil("category list") { top().any { n -> n.texts().any { it.startsWith("Женская одежда") } } }
            clickText("Женская одежда", top())
            top().filter { it.clickable() }.maxBy { it.boundsInRoot.bottom }.click()
            AppRobot.waitUntil("list closed") { nodes().none { n -> n.texts().any { it.startsWith("Женская одежда") } && n.boundsInRoot.height > 0 && n.clickable() } || roots().size == 1 }
            clickText("Белый")
        }

        // the catalogs row opens the purchase's catalogs
        nodes().filter { it.clickable() && it.texts().isEmpty() }
            .minWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.right })).click()
        AppRobot.waitUntil("filters") { nodes().any { "Каталоги" in it.texts() } }
        clickText("Каталоги")
        AppRobot.waitForScreen(activity, PurchaseCatalogsFragment::class.java)
    }

    /** Like Compose's own test rule, ends infinite animations at once. */
    private val noInfiniteAnimations = object : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("infinite animation")
    }

    /**
     * Picks "Сначала дешёвые" in the filters' sort dropdown. An open Compose Popup checks its place on screen
     * at every frame for as long as it is shown, and Robolectric's vsync moves the clock at every frame, so the
     * main looper would never go idle: the window's recomposer gets [noInfiniteAnimations].
     */
    @OptIn(InternalComposeUiApi::class)
    @Test
    fun purchaseLotsSortedCheapestFirst() = WindowRecomposerPolicy.withFactory({ it.createLifecycleAwareWindowRecomposer(noInfiniteAnimations) }) {
        open(0, 1)
        assertEquals(listOf(1, 2, 3), ids())
        nodes().filter { it.clickable() && it.texts().isEmpty() }
            .minWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.right })).click()
        AppRobot.waitUntil("filters") { nodes().any { "Сортировка" in it.texts() } }
        clickText("Сортировка")
        AppRobot.waitUntil("sort dropdown") { roots().size > 1 && top().any { "Сначала дешёвые" in it.texts() } }
        clickText("Сначала дешёвые", top())
        AppRobot.waitUntil("dropdown closed") { roots().size == 1 && nodes().any { n -> "Сортировка" in n.texts() && "Сначала дешёвые" in n.texts() } }
        clickText("Вернуться к каталогу")
        // purchase 1 by price: lot 2 (2700), lot 1 (3200), lot 3 (4100)
        AppRobot.waitUntil("cheapest first, have ${ids()}") { !vm.state.value.isLoading && ids() == listOf(2, 1, 3) }
    }

    @Test
    fun purchaseLotsOfTwoTickedCategories() {
        open(0, 1)
        // purchase 1: lots 1 and 2 are women's, lot 3 men's
        filter(listOf(1, 2)) { clickText("Женская одежда") }
        filter(listOf(1, 2, 3)) { clickText("Мужская одежда") }
    }
}
