/*
 * Raised when a response expected to carry a body has none.
 */
package ru.valbelia.spclub.network.processors

class EmptyResponseException(
    message: String = "Response expected to be non-null, but has null body",
) : Exception(message)
