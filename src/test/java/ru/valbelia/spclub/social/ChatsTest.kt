/*
 * These Robolectric tests drive the logged-in app through its chat screens while reading and
 * changing the in-process backend state directly. Each test seeds chats or messages inside
 * synchronized(st) blocks, acts on views, and then polls with AppRobot.waitUntil until the UI or
 * the state shows the result. Messages from the other member go straight into st.messages and are
 * announced through ChatSocket, so the app receives them as socket events. Every change to st is
 * made under the lock on st, so it is serialized with any other code that locks the same object.
 * AppRobot.stop runs after each test.
 */
package ru.valbelia.spclub.social

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Chat
import backend.ChatSocket
import backend.Msg
import backend.j
import backend.now
import org.junit.After
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.ChatFragment
import ru.valbelia.spclub.ui.fragments.ChatsFragment
import ru.valbelia.spclub.ui.fragments.UserProfileFragment

/** Chats (profile → "Сообщения"): the list, a conversation (a message with a picture, the websocket's events, leaving); the support chat; a chat opened for a user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ChatsTest {
    private lateinit var activity: MainActivity
    /**
     * A getter, not a stored value, so each use reads whatever BackendServer.state holds at that
     * moment.
     */
    private val st get() = BackendServer.state
    /**
     * Looked up by username on every access; first throws NoSuchElementException if the seeded
     * users have no such name.
     */
    private val demo get() = st.users.values.first { it.username == "demo" }
    private val anna get() = st.users.values.first { it.username == "org_anna" }

    @Before
    fun logIn() {
        // The app is started and then logged in, so every test begins on a logged-in MainActivity.
        activity = AppRobot.start()
        AppRobot.logIn(activity)
    }

    @After
    fun stop() = AppRobot.stop()

    /**
     * The message is stored before the socket is told, and the lock is held across both steps, so
     * the notification never refers to a message that is missing from st.messages.
     */
    private fun annaWrites(c: Chat, text: String) = synchronized(st) {
        st.messages += Msg(st.nextId(), c.id, anna.id, text, now(), emptyList())
        // Passing the chat's members lets ChatSocket address the event to the sockets of those
        // users.
        ChatSocket.newMessage(st, c.id, c.members, anna)
    }

    /**
     * True once some item of the chat's list shows the text; SocialRobot.item returns null while
     * none does.
     */
    private fun shows(chat: ChatFragment, text: String) = SocialRobot.item(chat.recyclerView, text) != null

    @Test
    fun listConversationSocketEventsAndLeaving() {
        // A type 1 chat with demo and anna as its only members, registered in st.chats under a
        // fresh id so the backend can list it; the second test expects type 1 for the chat between
        // two users as well.
        val c = synchronized(st) { Chat(st.nextId(), 1, "", mutableSetOf(demo.id, anna.id)).also { st.chats[it.id] = it } }
        annaWrites(c, "Заказ пришёл")
        SocialRobot.profileItem(activity, "Сообщения")
        val list = AppRobot.waitForScreen(activity, ChatsFragment::class.java)
        // the list asks v1/chat and v1/chat-socket: each chat is listed once, also when Back from the chat loads it again
        val rows = { (0 until list.recyclerView.childCount).count { SocialRobot.text(list.recyclerView.getChildAt(it), "org_anna") != null } }
        // The test waits for at least one row and then asserts exactly one, so a duplicated chat
        // would show up as a count of 2.
        AppRobot.waitUntil("chat in the list") { rows() > 0 }
        // Counts only the rows showing "org_anna"; other chats in the seed do not affect the
        // number.
        assertEquals(1, rows())
        SocialRobot.item(list.recyclerView, "org_anna")!!.performClick()
        AppRobot.waitForScreen(activity, ChatFragment::class.java)
        // Back from the chat returns to the list, which then loads its chats again.
        activity.onBackPressed()
        // The identity check makes sure the rows are counted on the same list fragment after its
        // reload, not on some other screen.
        AppRobot.waitUntil("listed again") { AppRobot.current(activity) === list && rows() > 0 }
        assertEquals(1, rows())
        SocialRobot.item(list.recyclerView, "org_anna")!!.performClick()

        val chat = AppRobot.waitForScreen(activity, ChatFragment::class.java)
        AppRobot.waitUntil("message read") { shows(chat, "Заказ пришёл") }
        // the input bar is shown and its field takes typing
        assertTrue(chat.newMessageText is android.widget.EditText && chat.newMessageText.height > 0 && chat.sendNewMessageBtn.height > 0)
        // The test waits until demo's socket is subscribed to this chat; socket pushes made before
        // that would reach no client.
        AppRobot.waitUntil("socket registered") { synchronized(st) { st.sockets.any { it.userId == demo.id && c.id in it.chats } } }

        // a picture from the gallery goes with the message (attach → "Выбрать из галереи" → the picker's result)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Attaching opens a dialog whose actions are items of a RecyclerView.
        chat.attachNewMessageBtn.performClick()
        // Takes the first RecyclerView found in the latest dialog's view tree; the dialog must
        // already exist or the non-null assertions throw.
        val sheet = SocialRobot.all(ShadowDialog.getLatestDialog()!!.window!!.decorView).filterIsInstance<RecyclerView>().first()
        AppRobot.waitUntil("attach actions") { SocialRobot.item(sheet, "Выбрать из галереи") != null }
        SocialRobot.item(sheet, "Выбрать из галереи")!!.performClick()
        // The gallery pick was started for a result, and its intent is needed so that
        // receiveResult can route the answer back to the same request.
        val pick = shadowOf(activity).nextStartedActivityForResult
        // A real 8×8 PNG is written to the cache directory, so the returned Uri points to a
        // readable image file.
        val picked = File(activity.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The picker's result becomes the chat's pending attachments: exactly one File, the picked
        // one.
        assertEquals(listOf(picked), chat.attachmentList)
        chat.newMessageText.text = "Спасибо, заберу"
        chat.sendNewMessageBtn.performClick()
        // The count of one file on the stored message shows that the picture went to the backend
        // with the text.
        AppRobot.waitUntil("message sent") {
            synchronized(st) { st.messages.any { it.chatId == c.id && it.userId == demo.id && it.text == "Спасибо, заберу" && it.files.size == 1 } }
        }
        AppRobot.waitUntil("sent message shown") { shows(chat, "Спасибо, заберу") }

        // typing and a new message arrive through the socket
        ChatSocket.push(st, j("action" to "type_user", "data" to j("chat_id" to c.id, "self_id" to anna.id.toString(), "username" to anna.username))) { it.userId == demo.id }
        // The typing event is seen only as the toolbar subtitle containing "печатает".
        AppRobot.waitUntil("typing shown") { chat.toolbar?.subtitle?.contains("печатает") == true }
        // With the socket registered, this message reaches the open chat without a reload.
        annaWrites(c, "Жду в пункте выдачи")
        AppRobot.waitUntil("new message shown") { shows(chat, "Жду в пункте выдачи") }

        // leave the chat from its menu
        chat.toolbar!!.menu.performIdentifierAction(R.id.chat_delete, 0)
        // c is the same object held in st.chats, so the check reads the backend's own member set.
        AppRobot.waitUntil("left the chat") { synchronized(st) { demo.id !in c.members } }
        // After leaving, the app closes the conversation screen.
        AppRobot.waitUntil("chat closed") { AppRobot.current(activity) !is ChatFragment }
    }

    @Test
    fun supportChatAndChatForAUser() {
        // The test opens the support chat directly from the activity, with no list in between.
        activity.openSupportChat()
        val support = AppRobot.waitForScreen(activity, ChatFragment::class.java)
        support.newMessageText.text = "Не приходит код"
        support.sendNewMessageBtn.performClick()
        // Any type 2 chat that has demo as a member and holds the sent text satisfies the check;
        // the chat's id is not known to the test in advance.
        AppRobot.waitUntil("support chat made") {
            synchronized(st) { st.chats.values.any { it.type == 2 && demo.id in it.members && st.messages.any { m -> m.chatId == it.id && m.text == "Не приходит код" } } }
        }
        AppRobot.waitUntil("shown") { shows(support, "Не приходит код") }
        assertTrue(support.toolbar!!.subtitle.isNullOrEmpty())   // nobody else has written yet

        // a user's profile asks for the chat with that user (MainActivity.loadAndShowChat → setChat)
        activity.openUserProfile(anna.id)
        val profile = AppRobot.waitForScreen(activity, UserProfileFragment::class.java)
        AppRobot.waitUntil("user loaded") { SocialRobot.text(profile.requireView(), "org_anna") != null }
        // This button is in the profile's own view, not in a list item.
        profile.requireView().findViewById<android.view.View>(R.id.sendMessageBtn).performClick()
        // The chat's chatuserid is a string, so it is compared with anna's id as text.
        AppRobot.waitUntil("private chat opened") {
            (AppRobot.current(activity) as? ChatFragment)?.currentChat?.chatuserid == anna.id.toString()
        }
        // The members are compared as a whole set, so the chat must hold exactly demo and anna.
        assertTrue(synchronized(st) { st.chats.values.any { it.type == 1 && it.members == setOf(demo.id, anna.id) } })
    }

    @Test
    fun profileFromAChatWithOnlyOwnMessages() {
        // Same setup as the first test, but the only message is demo's own.
        val c = synchronized(st) { Chat(st.nextId(), 1, "", mutableSetOf(demo.id, anna.id)).also { st.chats[it.id] = it } }
        synchronized(st) { st.messages += Msg(st.nextId(), c.id, demo.id, "Когда отгрузка?", now(), emptyList()) }
        SocialRobot.profileItem(activity, "Сообщения")
        val list = AppRobot.waitForScreen(activity, ChatsFragment::class.java)
        AppRobot.waitUntil("chat in the list") { SocialRobot.item(list.recyclerView, "org_anna") != null }
        SocialRobot.item(list.recyclerView, "org_anna")!!.performClick()
        val chat = AppRobot.waitForScreen(activity, ChatFragment::class.java)
        AppRobot.waitUntil("own message shown") { shows(chat, "Когда отгрузка?") }

        // nobody else has written yet: the profile item keeps the chat open
        chat.toolbar!!.menu.performIdentifierAction(R.id.chat_profil, 0)
        // Lets queued work run first, so a screen change caused by the menu item would already
        // have happened before the identity check.
        AppRobot.idle()
        assertTrue(AppRobot.current(activity) === chat)
    }
}
