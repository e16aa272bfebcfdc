package ru.valbelia.spclub.mvp

import io.reactivex.Scheduler

import javax.inject.Inject

/**
 * Конфигурация презентера.
 */
class PresenterConfiguration @Inject constructor(val mainThread: Scheduler, val backgroungThread: Scheduler)
