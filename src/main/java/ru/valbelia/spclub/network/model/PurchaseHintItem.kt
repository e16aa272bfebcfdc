/*
 * Purchase parsed from search hints, shown in hint lists as TYPE_PURCHASE while keeping every
 * purchase field.
 */
package ru.valbelia.spclub.network.model

class PurchaseHintItem : Purchase(), SearchHintItem {

    override val viewType: Int
        get() = SearchHintItem.TYPE_PURCHASE
}
