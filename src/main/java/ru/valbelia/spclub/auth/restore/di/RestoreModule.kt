/*
 * Dagger module that binds RestorePasswordRepository to RestorePasswordRepositoryImpl, so code
 * that injects the interface, such as RestorePasswordUseCase, receives the implementation.
 */
package ru.valbelia.spclub.auth.restore.di

import dagger.Binds
import dagger.Module
import ru.valbelia.spclub.auth.restore.data.RestorePasswordRepositoryImpl
import ru.valbelia.spclub.auth.restore.domain.RestorePasswordRepository

@Module
interface RestoreModule {

    @Binds
    fun bindsRestoreRepository(impl: RestorePasswordRepositoryImpl): RestorePasswordRepository
}
