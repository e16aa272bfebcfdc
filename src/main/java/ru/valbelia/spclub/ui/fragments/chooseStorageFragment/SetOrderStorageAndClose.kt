/*
 * Assigns a storage id to the open order, with the same button locking and back-stack pop as the
 * other setters.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import androidx.appcompat.content.res.AppCompatResources

import ru.valbelia.spclub.R

internal suspend fun ChooseStorageFragment.setOrderStorageAndClose(id: Int){
    baseStorageButton.isClickable = false
    baseStorageButton.background = AppCompatResources.getDrawable(
        requireContext(),
        R.drawable.base_storage_button_tapped
    )
    // order and its puorId must both be non-null, or this line throws before any request is made.
    if (viewModel.setOrdersStorage(id, order!!.puorId!!)) {
        changeBaseStorageButtonStyle(true, id)
    } else {
        baseStorageButton.isClickable = true
    }
    parentFragmentManager.popBackStack()
}
