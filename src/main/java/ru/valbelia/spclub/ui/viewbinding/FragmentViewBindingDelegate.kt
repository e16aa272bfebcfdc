/*
 * Caches a fragment's view binding between its first read and the next pause. On first access,
 * getValue binds the fragment's current root view and stores the result. The lifecycle observer
 * registered at construction clears that cache on each pause, so the first read after a resume
 * binds again.
 */
package ru.valbelia.spclub.ui.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Class delegate for caching view binding; the cached binding is dropped when the fragment is paused.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val binder: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    /**
     * Registered with the view-owner LiveData on create and on resume, and removed on pause; its
     * body does nothing with the values it receives.
     */
    val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { }

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onResume(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onPause(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(
                    viewLifecycleOwnerLiveDataObserver
                )
                // Forces the next read to rebind against whatever view the fragment has at that
                // time.
                binding = null
                super.onPause(owner)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: run {
            binding ?: run {
                // Reading viewLifecycleOwner requires the fragment's view to exist; binding is
                // attempted only after this state check passes.
                if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED))
                    throw IllegalStateException(
                        "Impossible to retrieve ViewBinding when View is destroyed"
                    )
                binder(thisRef.requireView()).also { binding = it }
            }
        }
    }
}
