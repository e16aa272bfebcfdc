/*
 * Lets AnnounceListViewModel receive the announcement id and optional tag id as constructor
 * arguments; asking it for any other class throws IllegalArgumentException.
 */
package ru.valbelia.spclub.ui.fragments.announcements.announceList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AnnounceListViewModelFactory(
    private val announceId: Int,
    private val tagId: Int?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AnnounceListViewModel::class.java)) {
            // The unchecked cast holds because the isAssignableFrom check has just passed.
            return AnnounceListViewModel(announceId, tagId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
