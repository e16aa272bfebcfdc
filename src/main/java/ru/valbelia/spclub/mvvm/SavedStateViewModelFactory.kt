/*
 * Builds ViewModels that need a SavedStateHandle by wrapping a producer lambda in an
 * AbstractSavedStateViewModelFactory. The Fragment and activity delegates are lazy, so the
 * provider is queried only on first access. They seed the handle from fragment arguments or from
 * intent extras. ViewModelProvider caches one instance per owner and class, so the producer runs
 * only when no ViewModel exists yet.
 */
package ru.valbelia.spclub.mvvm

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Contract a caller can implement to build a ViewModel of type T from a saved-state handle.
 */
interface SavedStateViewModelFactory<T : ViewModel> {
    fun create(savedStateHandle: SavedStateHandle): T
}

/**
 * The first read must happen while the fragment is attached, because arguments and the fragment's
 * ViewModelStore are used at that point.
 */
inline fun <reified VM : ViewModel> Fragment.assistedViewModel(noinline viewModelProducer: (handle: SavedStateHandle) -> VM) = lazy {
    ViewModelProvider(
        this,
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // key and modelClass are ignored; the cast holds because the provider asks only
                // for VM::class.java, the class requested below.
                return viewModelProducer.invoke(handle) as T
            }
        }
    )[VM::class.java]
}

/**
 * Default handle values come from the launching intent's extras, which are read on first access.
 */
inline fun <reified VM : ViewModel> ComponentActivity.assistedViewModel(noinline viewModelProducer: (handle: SavedStateHandle) -> VM) = lazy {
    ViewModelProvider(
        this,
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return viewModelProducer.invoke(handle) as T
            }
        }
    )[VM::class.java]
}

/**
 * Creates the factory immediately rather than lazily; saved state is bound to the Owner
 * parameter's registry, with defaults taken from arguments.
 */
fun <VM : ViewModel> SavedStateRegistryOwner.createSavedStateViewModelFactory(
    arguments: Bundle?,
    Owner: SavedStateRegistryOwner,
    creator: (handle: SavedStateHandle) -> VM
): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(
    Owner,
    arguments
) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        @Suppress("UNCHECKED_CAST")
        return creator.invoke(handle) as T
    }
}
