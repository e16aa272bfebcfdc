package ru.valbelia.spclub.auth

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.valbelia.spclub.auth.base.data.AuthApi
import ru.valbelia.spclub.auth.base.domain.SaveAuthDataUseCase
import ru.valbelia.spclub.auth.login.data.LoginRepositoryImpl
import ru.valbelia.spclub.auth.login.domain.LoginUserUseCase
import ru.valbelia.spclub.network_v2.ApiServiceV2
import ru.valbelia.spclub.network_v2.interceptors.AccessTokenInterceptor
import ru.valbelia.spclub.preferences.PreferencesManager

/** Log-in stores the session key, and the access-token interceptor then sends it with each call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginKeyTest {
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return when {
                    url.encodedPath == "/v1/user/login" && url.queryParameter("password") == "secret" ->
                        MockResponse().setBody("""{"session_id":"key-1","user":{"id":7,"username":"anna"}}""")
                    url.encodedPath == "/v2/user/self" ->
                        MockResponse().setBody("""{"id":7,"name":"${url.queryParameter("access-token")}"}""")
                    else -> MockResponse().setResponseCode(401).setBody("""{"message":"wrong password"}""")
                }
            }
        }
        start()
    }
    private val prefs = PreferencesManager("test", ApplicationProvider.getApplicationContext())
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .client(OkHttpClient.Builder().addInterceptor(AccessTokenInterceptor(prefs)).build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val login = LoginUserUseCase(LoginRepositoryImpl(retrofit.create(AuthApi::class.java)), SaveAuthDataUseCase(prefs))

    @After
    fun stop() = server.shutdown()

    @Test
    fun keyFromLoginIsSentWithLaterCalls() = runBlocking {
        login("anna", "secret")
        assertEquals("key-1", prefs.getApiKey())
        assertEquals("key-1", retrofit.create(ApiServiceV2::class.java).userSelf("all").name)
    }

    @Test
    fun wrongPasswordStoresNoKey() = runBlocking {
        try {
            login("anna", "wrong")
            fail()
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
        assertEquals("", prefs.getApiKey())
        assertNull(server.takeRequest().requestUrl!!.queryParameter("access-token"))
    }
}
