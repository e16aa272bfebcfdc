/*
 * Loads, by name, every view-binding class found in the source folder and calls its static inflate
 * with a themed context. Failures are collected instead of stopping at the first one, so the
 * single assertion lists every broken layout at once.
 */
package ru.valbelia.spclub.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valbelia.spclub.R

/** Every layout inflates through its view-binding class: a missing or mistyped view fails here. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory, so the test has to run from the module
        // folder. If the folder is missing, list() returns null and the !! fails.
        val dir = File("src/main/java/ru/valbelia/spclub/databinding")
        // Sorting keeps the failure message in a stable order from run to run.
        val failures = dir.list()!!.filter { it.endsWith("Binding.java") }.sorted().mapNotNull { file ->
            val type = Class.forName("ru.valbelia.spclub.databinding." + file.removeSuffix(".java"))
            runCatching {
                // A <merge> layout's binding only inflates into a given parent.
                val merge = type.methods.none { it.name == "inflate" && it.parameterCount == 3 }
                if (merge) type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(context)) as ViewBinding
                else type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, FrameLayout(context), false) as ViewBinding
            }.exceptionOrNull()?.let { "${type.simpleName}: ${it.cause ?: it}" }
        }
        // Comparing with "" makes the assertion print every failure line.
        assertEquals("", failures.joinToString("\n"))
    }
}
