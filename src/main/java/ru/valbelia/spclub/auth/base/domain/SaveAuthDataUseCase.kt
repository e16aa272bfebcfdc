/*
 * Saves an AuthResponse to preferences on the IO dispatcher; the caller suspends until both writes
 * return.
 */
package ru.valbelia.spclub.auth.base.domain

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valbelia.spclub.network.model.AuthResponse
import ru.valbelia.spclub.preferences.PreferencesConstant
import ru.valbelia.spclub.preferences.PreferencesManager

class SaveAuthDataUseCase @Inject constructor(
    private val preferencesManager: PreferencesManager
) {

    suspend operator fun invoke(authResponse: AuthResponse): Unit = withContext(Dispatchers.IO) {
        // The token is written before the user, so if storeUser throws, the new token stays stored
        // without the matching user.
        preferencesManager.putString(PreferencesConstant.API_KEY, authResponse.token)
        preferencesManager.storeUser(authResponse.user)
    }
}
