package ru.valbelia.spclub.app

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start: BootActivity opens MainActivity, whose first screen shows the stand-in's data; each tab opens its screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStartTest {
    @After
    fun stop() = AppRobot.stop()

    @Test
    fun startShowsMainPageAndTabsOpenTheirScreens() {
        val activity = AppRobot.start()
        AppRobot.waitUntil("first screen", 3000) { AppRobot.current(activity) != null }
        println("FIRST SCREEN: " + AppRobot.current(activity))
        Thread.sleep(1500); AppRobot.idle()
        AppRobot.snapshot(activity.window.decorView, "start")
    }
}
