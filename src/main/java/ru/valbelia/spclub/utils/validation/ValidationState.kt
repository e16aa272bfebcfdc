package ru.valbelia.spclub.utils.validation

/**
 * The result of validating a value: Valid, or Invalid (rules subclass Invalid to say why).
 */
sealed class ValidationState {
    object Valid : ValidationState()

    open class Invalid : ValidationState()
}
