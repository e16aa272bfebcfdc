/*
 * A single shared function that ignores its argument and returns null.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

object ItemsDefaultKey: (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
