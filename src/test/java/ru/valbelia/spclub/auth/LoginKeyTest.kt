package ru.valbelia.spclub.auth

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.valbelia.spclub.R
import ru.valbelia.spclub.auth.base.data.AuthApi
import ru.valbelia.spclub.auth.base.domain.SaveAuthDataUseCase
import ru.valbelia.spclub.auth.login.data.LoginRepositoryImpl
import ru.valbelia.spclub.auth.login.domain.LoginUserUseCase
import ru.valbelia.spclub.network_v2.ApiServiceV2
import ru.valbelia.spclub.network_v2.interceptors.AccessTokenInterceptor
import ru.valbelia.spclub.preferences.PreferencesManager

/** Log-in against the server stand-in stores the session key, and the access-token interceptor then sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginKeyTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val server = BackendServer.start()
    private val prefs = PreferencesManager("test", context)
    private val retrofit = Retrofit.Builder().baseUrl(context.getString(R.string.base_url))
        .client(OkHttpClient.Builder().addInterceptor(AccessTokenInterceptor(prefs)).build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    /**
     * SaveAuthDataUseCase gets the same prefs as the interceptor, so a saved key is what later
     * calls carry.
     */
    private val login = LoginUserUseCase(LoginRepositoryImpl(retrofit.create(AuthApi::class.java)), SaveAuthDataUseCase(prefs))

    @After
    fun stop() = BackendServer.shutdown()

    @Test
    fun keyFromLoginIsSentWithLaterCalls() = runBlocking {
        login("demo", "demo123")
        assertEquals("demo", prefs.getUser().username)
        // Same Retrofit client, so this call passes through AccessTokenInterceptor after login has
        // written prefs.
        assertEquals("demo", retrofit.create(ApiServiceV2::class.java).userSelf("delivery").name)
    }

    @Test
    fun wrongPasswordStoresNoKey() = runBlocking {
        try {
            login("demo", "wrong")
            // fail() throws an AssertionError, which the HttpException catch does not take, so the
            // test fails if login succeeds.
            fail()
        } catch (e: HttpException) {
            assertEquals(422, e.code())
        }
        // The rejected login must leave the stored API key as it was in the new preference store.
        assertEquals("", prefs.getApiKey())
    }
}
