package ru.valbelia.spclub.mvvm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface SavedStateViewModelFactory<T : ViewModel> {
    /**
     * Builds a T from a SavedStateHandle supplied by the caller.
     */
    fun create(savedStateHandle: SavedStateHandle): T
}
