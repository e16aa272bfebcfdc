package ru.valbelia.spclub.utils.validation

/**
 * One check of a value, used by [Validator].
 */
fun interface ValidationRule<T> {
    fun validate(value: T): ValidationState
}
