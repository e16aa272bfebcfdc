/*
 * Converts the session data to a JSON tree with Gson and sends it to the session endpoint for
 * sessionId on the IO dispatcher. A new client is built for each call, using that sessionId.
 */
package ru.valbelia.spclub.ui.activities

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.valbelia.spclub.network.NewApiClient
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.SessionData

internal suspend fun sendStatics(sessionId: String, user: SessionData) {
    withContext(Dispatchers.IO) {
        val newApiService = NewApiClient.getClient(sessionId)?.create(NewApiService::class.java)
        // The path is built from the session id, so "abc" gives "/v2/session/abc".
        newApiService!!.putSessionInfo("/v2/session/" + sessionId, Gson().toJsonTree(user))
    }
}
