/*
 * Index-based key lookup that applies key to items[index] and throws outside the list.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

class SectionItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
