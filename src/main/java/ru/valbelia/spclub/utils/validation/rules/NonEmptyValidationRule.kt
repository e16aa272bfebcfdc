/*
 * Fails only a zero-length string, so text made of spaces passes.
 */
package ru.valbelia.spclub.utils.validation.rules

import ru.valbelia.spclub.utils.validation.ValidationRule
import ru.valbelia.spclub.utils.validation.ValidationState

/**
 * An empty string is invalid ([EmptyValidationError]).
 */
class NonEmptyValidationRule : ValidationRule<String> {

    /**
     * Each failure returns a new instance, and instances compare by identity, so callers must test
     * for it with is rather than ==.
     */
    class EmptyValidationError : ValidationState.Invalid()

    override fun validate(value: String): ValidationState =
        if (value.isEmpty()) EmptyValidationError() else ValidationState.Valid
}
