/*
 * Builds OrderInfoViewModel for a ViewModelProvider, passing it the API token and the back and
 * error callbacks. Any class that OrderInfoViewModel cannot be assigned to causes
 * IllegalArgumentException.
 */
package ru.valbelia.spclub.ui.new_ui.orders.order_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OrderInfoViewModelFactory(
    private val token: String,
    private val backCallback: () -> Unit,
    private val errorCallback: () -> Unit
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, and the cast to T is
        // unchecked.
        modelClass.isAssignableFrom(OrderInfoViewModel::class.java) -> {
            OrderInfoViewModel(
                token = token,
                backCallback = backCallback,
                errorCallback = errorCallback
            ) as T
        }
        else -> {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
