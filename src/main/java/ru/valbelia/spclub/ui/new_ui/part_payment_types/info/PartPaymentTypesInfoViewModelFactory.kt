/*
 * Lets a ViewModelProvider build the info view model with its type code and callbacks, which the
 * provider's default no-argument creation could not supply.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PartPaymentTypesInfoViewModelFactory(
    private val type: Int,
    private val backCallback: () -> Unit,
    private val openPhoneCallback: (String) -> Unit,
    private val openEmailCallback: (String) -> Unit
) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the view model class or any supertype of it, such as ViewModel; any other class
        // falls through to the exception.
        if (modelClass.isAssignableFrom(PartPaymentTypesInfoViewModel::class.java))
            return PartPaymentTypesInfoViewModel(type, backCallback, openPhoneCallback, openEmailCallback) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
