package ru.valbelia.spclub.ui.viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Class delegate for caching view binding; the cached binding is dropped when the activity is destroyed.
 */
class ActivityViewBindingDelegate<T : ViewBinding>(
    private val activity: AppCompatActivity,
    private val binder: (View) -> T
) : ReadOnlyProperty<AppCompatActivity, T> {

    /**
     * Null until the first read, and null again after onDestroy.
     */
    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        return binding ?: run {
            // Binds against the layout root inside the content frame, so read only after setContentView has filled it.
            binder(thisRef.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).also { binding = it }
        }
    }
}
