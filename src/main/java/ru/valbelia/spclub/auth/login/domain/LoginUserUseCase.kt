/*
 * Logs a user in through LoginRepository, then passes the returned AuthResponse to
 * SaveAuthDataUseCase.
 */
package ru.valbelia.spclub.auth.login.domain

import javax.inject.Inject
import ru.valbelia.spclub.auth.base.domain.SaveAuthDataUseCase

class LoginUserUseCase @Inject constructor(
    private val repository: LoginRepository,
    private val saveAuthData: SaveAuthDataUseCase,
) {

    suspend operator fun invoke(username: String, password: String) {
        // If login throws, saveAuthData is never called.
        val response = repository.login(username, password)
        saveAuthData(response)
    }
}
