/*
 * Saves a storage id as the base storage through the view model and then closes the screen. The
 * button is locked during the suspended call.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import androidx.appcompat.content.res.AppCompatResources

import ru.valbelia.spclub.R

internal suspend fun ChooseStorageFragment.setBaseStorageAndClose(id: Int) {
    // Disabling clicks before the suspend call keeps repeated taps from sending a second request.
    baseStorageButton.isClickable = false
    baseStorageButton.background = AppCompatResources.getDrawable(
        requireContext(),
        R.drawable.base_storage_button_tapped
    )
    val res = viewModel.setBaseStorage(id)
    if (res) {
        changeBaseStorageButtonStyle(res, id)
        // baseStorage changes only when the view model reports success.
        baseStorage = id
    } else {
        // On failure the button can be clicked again, but it keeps the tapped background.
        baseStorageButton.isClickable = true
    }
    // The screen closes whether or not the save succeeded.
    parentFragmentManager.popBackStack()
}
