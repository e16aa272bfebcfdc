/*
 * The login contract takes a username and password and returns the server's AuthResponse.
 */
package ru.valbelia.spclub.auth.login.domain

import ru.valbelia.spclub.network.model.AuthResponse

interface LoginRepository {

    suspend fun login(username: String, password: String): AuthResponse
}
