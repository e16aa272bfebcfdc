package ru.valbelia.spclub.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.squareup.picasso.PicassoProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.activities.BootActivity
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.LoginFragment
import ru.valbelia.spclub.ui.new_ui.profile.ProfileFragment

/** Test helper: starts the app from BootActivity against the server stand-in, and waits for what it shows. */
object AppRobot {
    lateinit var controller: ActivityController<MainActivity>

    /** Runs BootActivity, follows the intent it starts after its delay, and brings MainActivity up. */
    fun start(): MainActivity {
        BackendServer.start()
        // Robolectric creates no provider from a library's manifest; Picasso.get() takes its context from this one.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "ru.valbelia.spclub.com.squareup.picasso")
        // Likewise VK's, which initialises the VK SDK (VK.login, and MainActivity.onActivityResult for any result with data).
        Robolectric.setupContentProvider(com.vk.api.sdk.internal.VKInitProvider::class.java, "ru.valbelia.spclub.VKInitProvider")
        return boot()
    }

    /** Closes MainActivity and starts the app again from BootActivity, over the stand-in's current state (the session stays). */
    fun reopen(): MainActivity {
        controller.pause().stop().destroy()
        return boot()
    }

    private fun boot(): MainActivity {
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        val next = shadowOf(boot).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        idle()
        return controller.get()
    }

    fun stop() = BackendServer.shutdown()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [condition] holds: the app's calls run on background threads. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun current(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.frgRootContent)

    /** Waits until the container shows a fragment of [type] and returns it. */
    fun <T : Fragment> waitForScreen(activity: MainActivity, type: Class<T>): T {
        waitUntil("screen ${type.simpleName}") { type.isInstance(current(activity)) && current(activity)!!.isResumed }
        @Suppress("UNCHECKED_CAST")
        return current(activity) as T
    }

    /**
     * Signs in through the app's own login screen: the profile tab while signed out shows LoginFragment;
     * types [user] and [password], presses the button and waits for the profile.
     */
    fun logIn(activity: MainActivity, user: String = "demo", password: String = "demo123"): ProfileFragment {
        activity.binding.navView.selectedItemId = R.id.navigation_profile
        val v = waitForScreen(activity, LoginFragment::class.java).requireView()
        v.findViewById<TextView>(R.id.emailAuthText).text = user
        v.findViewById<TextView>(R.id.passAuthText).text = password
        v.findViewById<View>(R.id.loginBtn).performClick()
        return waitForScreen(activity, ProfileFragment::class.java)
    }

    /** Draws [view] into target/screens/[name].png, to look at what a screen shows. */
    fun snapshot(view: View, name: String): File {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
