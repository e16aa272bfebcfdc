/*
 * Sets a new password through AuthApi using a restore token, running the network call on the IO
 * dispatcher and returning the server's AuthResponse unchanged.
 */
package ru.valbelia.spclub.auth.restore.data

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valbelia.spclub.auth.base.data.AuthApi
import ru.valbelia.spclub.auth.restore.domain.RestorePasswordRepository
import ru.valbelia.spclub.network.model.AuthResponse

class RestorePasswordRepositoryImpl @Inject constructor(
        private val api: AuthApi
): RestorePasswordRepository {

    override suspend fun restorePassword(token: String, password: String): AuthResponse {
        return withContext(Dispatchers.IO) {
            // The one password value fills both of the last two arguments, with true as the
            // second.
            api.setNewPassword(token, true, password, password)
        }
    }
}
