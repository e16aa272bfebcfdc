/*
 * The sign-up contract takes account details and a code and returns an AuthResponse; callers pass
 * the password once, with no confirmation.
 */
package ru.valbelia.spclub.auth.registration.domain

import ru.valbelia.spclub.network.model.AuthResponse

interface RegistrationRepository {

    suspend fun signUp(
        username: String,
        userEmail: String,
        password: String,
        fio: String,
        phone: String,
        code: String,
    ): AuthResponse
}
