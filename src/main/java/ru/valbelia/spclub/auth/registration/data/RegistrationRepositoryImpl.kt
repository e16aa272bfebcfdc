/*
 * Registration repository that forwards the sign-up fields to AuthApi.signup and returns its
 * AuthResponse unchanged.
 */
package ru.valbelia.spclub.auth.registration.data

import javax.inject.Inject
import ru.valbelia.spclub.auth.base.data.AuthApi
import ru.valbelia.spclub.auth.registration.domain.RegistrationRepository
import ru.valbelia.spclub.network.model.AuthResponse

class RegistrationRepositoryImpl @Inject constructor(
    private val api: AuthApi,
) : RegistrationRepository {

    /**
     * There is no try/catch here, so any exception from api.signup reaches the caller, and no
     * field is validated or trimmed first.
     */
    override suspend fun signUp(
        username: String,
        userEmail: String,
        password: String,
        fio: String,
        phone: String,
        code: String
    ): AuthResponse {
        // The password is sent twice: as the password and as its confirmation
        return api.signup(username, userEmail, password, password, fio, phone, code)
    }
}
