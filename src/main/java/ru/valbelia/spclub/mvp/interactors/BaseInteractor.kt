package ru.valbelia.spclub.mvp.interactors

/**
 * Базовый интерактор.
 */
abstract class BaseInteractor
