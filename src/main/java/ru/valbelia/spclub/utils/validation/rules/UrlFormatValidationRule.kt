package ru.valbelia.spclub.utils.validation.rules

import android.util.Patterns

import ru.valbelia.spclub.utils.validation.ValidationRule
import ru.valbelia.spclub.utils.validation.ValidationState

/**
 * A string that is not a web address is invalid ([InvalidUrlValidationError]).
 */
class UrlFormatValidationRule : ValidationRule<String> {

    class InvalidUrlValidationError : ValidationState.Invalid()

    override fun validate(value: String): ValidationState =
        if (Patterns.WEB_URL.matcher(value).matches()) ValidationState.Valid else InvalidUrlValidationError()
}
