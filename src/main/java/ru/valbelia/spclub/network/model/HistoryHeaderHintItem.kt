package ru.valbelia.spclub.network.model

/**
 * Search hint row showing a history header title, with view type 10.
 */
open class HistoryHeaderHintItem(var title: String) : SearchHintItem {
    override val viewType: Int get() {
        return 10
    }
}
