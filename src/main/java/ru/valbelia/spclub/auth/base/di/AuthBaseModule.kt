/*
 * Provides AuthApi to Dagger by letting the injected Retrofit build an implementation of the
 * interface.
 */
package ru.valbelia.spclub.auth.base.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valbelia.spclub.auth.base.data.AuthApi

@Module
object AuthBaseModule {

    @JvmStatic
    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }
}
