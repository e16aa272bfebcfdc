/*
 * Sets a new password and then stores the resulting auth data: the repository call runs first, and
 * its AuthResponse goes to SaveAuthDataUseCase.
 */
package ru.valbelia.spclub.auth.restore.domain

import javax.inject.Inject
import ru.valbelia.spclub.auth.base.domain.SaveAuthDataUseCase

class RestorePasswordUseCase @Inject constructor(
        private val repository: RestorePasswordRepository,
        private val saveAuthData: SaveAuthDataUseCase
) {

    suspend operator fun invoke(token: String, password: String) {
        val response = repository.restorePassword(token, password)
        // Reached only if restorePassword returns; if it throws, the exception propagates and
        // nothing is saved.
        saveAuthData(response)
    }
}
