/*
 * Domain contract for setting a password from a token; the call suspends and yields an
 * AuthResponse.
 */
package ru.valbelia.spclub.auth.restore.domain

import ru.valbelia.spclub.network.model.AuthResponse

interface RestorePasswordRepository {

    suspend fun restorePassword(
            token: String,
            password: String
    ): AuthResponse
}
