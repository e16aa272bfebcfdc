/*
 * Provides one shared PresenterConfiguration holding the Android main-thread scheduler and the
 * new-thread scheduler, in that argument order; @JvmStatic on the object lets Dagger call the
 * provider statically.
 */
package ru.valbelia.spclub.di

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import ru.valbelia.spclub.mvp.PresenterConfiguration

@Module
object RxModule {

    @Singleton
    @Provides
    @JvmStatic
    fun providePresenterConfiguration(): PresenterConfiguration {
        return PresenterConfiguration(AndroidSchedulers.mainThread(), Schedulers.newThread())
    }
}
