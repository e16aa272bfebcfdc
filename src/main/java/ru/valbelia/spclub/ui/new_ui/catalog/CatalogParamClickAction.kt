/*
 * Zero-argument click callback that passes its stored param to onParamClick when invoked.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

class CatalogParamClickAction(
    private val onParamClick: (param: String) -> Unit,
    private val param: String
) : () -> Unit {
    override fun invoke() {
        onParamClick.invoke(param)
    }
}
