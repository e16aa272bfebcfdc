/*
 * List item wrapping a list of adverts, with view type 400.
 */
package ru.valbelia.spclub.network.model

class LotAdvert(
    var list: List<Advert> = ArrayList()
) : LotsListItem {
    override val type: Int get() = 400
}
