/*
 * Tells Dagger to supply LoginRepositoryImpl wherever a LoginRepository is injected.
 */
package ru.valbelia.spclub.auth.login.di

import dagger.Binds
import dagger.Module
import ru.valbelia.spclub.auth.login.data.LoginRepositoryImpl
import ru.valbelia.spclub.auth.login.domain.LoginRepository

@Module
interface LoginModule {

    /**
     * Dagger generates no body for this binding, so the implementation must be
     * constructor-injectable.
     */
    @Binds
    fun bindsLoginRepository(impl: LoginRepositoryImpl): LoginRepository
}
