/*
 * Sends a login request through AuthApi on the IO dispatcher, with device tags added as query
 * parameters.
 */
package ru.valbelia.spclub.auth.login.data

import android.os.Build
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valbelia.spclub.auth.base.data.AuthApi
import ru.valbelia.spclub.auth.login.domain.LoginRepository
import ru.valbelia.spclub.network.model.AuthResponse

class LoginRepositoryImpl @Inject constructor(
    private val api: AuthApi
) : LoginRepository {

    override suspend fun login(username: String, password: String): AuthResponse = withContext(Dispatchers.IO) {
        // Through @QueryMap these become query parameters; for example, on an API 33 device
        // tag[os.version]=33 is sent, along with the fixed app version.
        val tags = mapOf(
            "tag[os]" to "android",
            "tag[app.version]" to "2.7.66",
            "tag[os.version]" to Build.VERSION.SDK_INT.toString()
        )
        api.auth(username, password, tags)
    }
}
