/*
 * Tells Dagger to supply RegistrationRepositoryImpl wherever a RegistrationRepository is
 * requested, such as in SignUpUserUseCase.
 */
package ru.valbelia.spclub.auth.registration.di

import dagger.Binds
import dagger.Module
import ru.valbelia.spclub.auth.registration.data.RegistrationRepositoryImpl
import ru.valbelia.spclub.auth.registration.domain.RegistrationRepository

@Module
interface RegistrationModule {

    /**
     * This is an abstract binding with no body.
     */
    @Binds
    fun bindsRepository(impl: RegistrationRepositoryImpl): RegistrationRepository
}
