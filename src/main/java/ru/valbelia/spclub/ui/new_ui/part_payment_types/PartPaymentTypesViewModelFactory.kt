/*
 * Hands the payment model and the three callbacks to PartPaymentTypesViewModel when the lifecycle
 * library asks for an instance. Any other requested class raises IllegalArgumentException.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.valbelia.spclub.ui.new_ui.part_payment_types.models.PayLightModel

class PartPaymentTypesViewModelFactory(
    private val pay: PayLightModel?,
    private val backCallback: () -> Unit,
    private val payCallback: () -> Unit,
    private val moreCallback: () -> Unit
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes when the base ViewModel class is requested, since
        // PartPaymentTypesViewModel is assignable to it.
        if (modelClass.isAssignableFrom(PartPaymentTypesViewModel::class.java)) {
            // The unchecked cast is backed by the assignability check just above.
            return PartPaymentTypesViewModel(pay, backCallback, payCallback, moreCallback) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
