/*
 * Root Dagger module: it includes the network, Rx, ViewModel, auth and registration modules, so
 * AppComponent lists only this one. It also supplies the App as the graph's Context and a single
 * shared PreferencesManager.
 */
package ru.valbelia.spclub.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.valbelia.spclub.app.App
import ru.valbelia.spclub.auth.di.AuthModule
import ru.valbelia.spclub.auth.registration.di.RegistrationModule
import ru.valbelia.spclub.preferences.PreferencesConstant
import ru.valbelia.spclub.preferences.PreferencesManager

@Module(includes = [
    NetworkModule::class,
    RxModule::class,
    ViewModelModule::class,
    AuthModule::class,
    RegistrationModule::class,
])
class AppModule(val application: App) {

    @Singleton
    @Provides
    fun provideContext(): Context = application


    @Singleton
    @Provides
    fun providePreferencesManager(context: Context): PreferencesManager {
        return PreferencesManager(PreferencesConstant.APP_PREF.const, context)
    }
}
