package ru.valbelia.spclub.social

import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.services.MyFirebaseMessagingService
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.NotificationsFragment
import ru.valbelia.spclub.ui.fragments.WebViewFragment

/** The notification centre (list, an item opens its page) and push: the tokens the app sends, session statistics. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotificationsPushTest {
    private lateinit var activity: MainActivity
    private val st get() = BackendServer.state
    private val demo get() = st.users.values.first { it.username == "demo" }

    @Before
    fun logIn() {
        activity = AppRobot.start()
        AppRobot.logIn(activity)
    }

    @After
    fun stop() = AppRobot.stop()

    @Test
    fun listAndItemOpensItsPage() {
        synchronized(st) { st.notify(demo.id, "Заказ собран", "Ваш заказ <b>собран</b>", "cart/purchase/1") }
        activity.openNotifications()
        val f = AppRobot.waitForScreen(activity, NotificationsFragment::class.java)
        AppRobot.waitUntil("notification listed") { SocialRobot.item(f.recyclerView, "Заказ собран") != null }

        // the toolbar's actions open the panel, whose "mark all as read" reaches the server and redraws the list
        f.toolbar!!.menu.performIdentifierAction(R.id.action_more, 0)
        val sheet = SocialRobot.all(ShadowDialog.getLatestDialog()!!.window!!.decorView).filterIsInstance<RecyclerView>().first()
        AppRobot.waitUntil("actions shown") { SocialRobot.item(sheet, "Отметить все как прочитанные") != null }
        SocialRobot.item(sheet, "Отметить все как прочитанные")!!.performClick()
        AppRobot.waitUntil("all read on the server") { synchronized(st) { st.notices.none { it.userId == demo.id && it.unread } } }
        val gray = activity.getColor(R.color.colorGray170)
        AppRobot.waitUntil("shown read") { SocialRobot.text(f.recyclerView, "Заказ собран")?.currentTextColor == gray }
        SocialRobot.item(f.recyclerView, "Заказ собран")!!.performClick()
        AppRobot.waitForScreen(activity, WebViewFragment::class.java)
    }

    @Test
    fun tokensAndSessionStatisticsReachTheServer() {
        // the sign-in (@Before) sends the Firebase token, with no new start
        val token = FirebaseMessaging.getInstance().token.result
        AppRobot.waitUntil("firebase token stored at sign-in") { synchronized(st) { demo.pushToken == token } }
        synchronized(st) { demo.pushToken = null }
        // a start while signed in: MainActivityPresenter sends the Firebase token, MainActivity the session statistics
        AppRobot.controller.recreate()
        AppRobot.waitUntil("firebase token stored") { synchronized(st) { demo.pushToken == token } }
        AppRobot.waitUntil("session statistics stored") { synchronized(st) { st.sessions.values.any { it.userId == demo.id && it.info != null } } }

        // the messaging service: a new token goes to the server; a message is only read
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("rotated-token")
        AppRobot.waitUntil("rotated token stored") { synchronized(st) { demo.pushToken == "rotated-token" } }
        service.onMessageReceived(RemoteMessage("club", mapOf("href" to "news/1"), RemoteMessage.Notification("Новости", "Новая статья")))
        assertEquals("rotated-token", demo.pushToken)
        assertFalse(st.notices.any { it.userId == demo.id })
    }
}
