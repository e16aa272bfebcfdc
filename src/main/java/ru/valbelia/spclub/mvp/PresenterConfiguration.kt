/*
 * Holds the main and background RxJava schedulers that are injected for presenters.
 */
package ru.valbelia.spclub.mvp

import io.reactivex.Scheduler

import javax.inject.Inject

/**
 * Конфигурация презентера.
 */
class PresenterConfiguration @Inject constructor(
    @get:JvmName("mainThreadValue") val mainThread: Scheduler,
    @get:JvmName("backgroungThreadValue") val backgroungThread: Scheduler
) {
    /**
     * JvmName renames the property getters, so these explicit getters can keep the plain names
     * without a JVM signature clash.
     */
    fun getMainThread(): Scheduler = mainThread

    fun getBackgroungThread(): Scheduler = backgroungThread
}
