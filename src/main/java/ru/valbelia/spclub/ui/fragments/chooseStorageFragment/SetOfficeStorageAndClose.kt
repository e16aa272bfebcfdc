/*
 * Applies a chosen office and then closes the screen. With an order open, the office becomes the
 * order's storage; otherwise it becomes the base storage. Both branches lock the button and unlock
 * it only on failure.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import androidx.appcompat.content.res.AppCompatResources

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.SkladOffice

internal suspend fun ChooseStorageFragment.setOfficeStorageAndClose(office: SkladOffice) {
    baseStorageButton.isClickable = false
    baseStorageButton.background = AppCompatResources.getDrawable(
        requireContext(),
        R.drawable.base_storage_button_tapped
    )
    // With an order open the office becomes the order's storage, otherwise the base storage
    val res = if (order != null) {
        // order is re-read with !! because it is a property. A null puorId throws before any
        // request is sent.
        viewModel.setOrdersStorage(office.officeId, order!!.puorId!!)
    } else {
        viewModel.setBaseStorage(office.officeId)
    }
    if (res) {
        // Unlike setBaseStorageAndClose, this path leaves the baseStorage field unchanged.
        changeBaseStorageButtonStyle(true, office.officeId)
    } else {
        baseStorageButton.isClickable = true
    }
    parentFragmentManager.popBackStack()
}
