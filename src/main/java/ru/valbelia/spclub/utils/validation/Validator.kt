package ru.valbelia.spclub.utils.validation

/**
 * Runs its rules in the order they were added; the first Invalid result is the answer, otherwise
 * the value is Valid.
 */
class Validator<T> {

    private val rules = mutableListOf<ValidationRule<T>>()

    fun addRule(rule: ValidationRule<T>): Validator<T> {
        rules.add(rule)
        return this
    }

    fun validate(value: T): ValidationState {
        for (rule in rules) {
            val state = rule.validate(value)
            if (state is ValidationState.Invalid) return state
        }
        return ValidationState.Valid
    }
}
