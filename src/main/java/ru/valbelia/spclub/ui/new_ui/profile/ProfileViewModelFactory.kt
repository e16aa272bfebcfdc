/*
 * Creates a ProfileViewModel for a ViewModelProvider and passes it the preferences supplier and
 * the callbacks this factory was given. The provider calls create with the requested class, and
 * any class that ProfileViewModel cannot be assigned to throws.
 */
package ru.valbelia.spclub.ui.new_ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.network_v2.models.BarcodeModel
import ru.valbelia.spclub.preferences.PreferencesManager

class ProfileViewModelFactory(
    private val prefManager: () -> PreferencesManager,
    private val profileCallback: ((User?) -> Unit)?,
    private val barcodeCallback: ((BarcodeModel, String) -> Unit)?,
    private val deliveryCallback: ((City?) -> Unit)?,
    private val messagesCallback: (() -> Unit)?,
    private val subscribesCallback: (() -> Unit)?,
    private val showroomsCallback: (() -> Unit)?,
    private val helpCallback: (() -> Unit)?,
    private val exitCallback: (() -> Unit)?,
    private val errorCallback: () -> Unit
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of ProfileViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            // The unchecked cast to T holds because the check above proves that T is
            // ProfileViewModel or one of its supertypes.
            return ProfileViewModel(
                prefManager, profileCallback, barcodeCallback, deliveryCallback,
                messagesCallback, subscribesCallback, showroomsCallback,
                helpCallback, exitCallback, errorCallback
            ) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
