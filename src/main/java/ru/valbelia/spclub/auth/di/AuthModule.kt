/*
 * Collects the base, login, restore and registration modules, so a component that includes this
 * one gets all their bindings, among them AuthApi.
 */
package ru.valbelia.spclub.auth.di

import dagger.Module
import ru.valbelia.spclub.auth.base.di.AuthBaseModule
import ru.valbelia.spclub.auth.login.di.LoginModule
import ru.valbelia.spclub.auth.registration.di.RegistrationModule
import ru.valbelia.spclub.auth.restore.di.RestoreModule

@Module(
    includes = [
        AuthBaseModule::class,
        LoginModule::class,
        RestoreModule::class,
        RegistrationModule::class
    ]
)
object AuthModule
