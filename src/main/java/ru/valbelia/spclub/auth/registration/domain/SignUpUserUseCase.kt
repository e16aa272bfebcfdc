/*
 * Registers a user through RegistrationRepository, then stores the resulting AuthResponse through
 * SaveAuthDataUseCase, in that order and within one suspend call.
 */
package ru.valbelia.spclub.auth.registration.domain

import javax.inject.Inject
import ru.valbelia.spclub.auth.base.domain.SaveAuthDataUseCase

class SignUpUserUseCase @Inject constructor(
    private val repository: RegistrationRepository,
    private val saveAuthData: SaveAuthDataUseCase,
) {
    suspend operator fun invoke(
        username: String,
        userEmail: String,
        password: String,
        fio: String,
        phone: String,
        code: String,
    ) {
        // Named arguments keep the six String values, all of the same type, from being swapped.
        val response = repository.signUp(
            username = username,
            userEmail = userEmail,
            password = password,
            fio = fio,
            phone = phone,
            code = code,
        )
        saveAuthData(response)
    }
}
