/*
 * Main-page row that carries the openList, closeList and fastList purchase lists, using the
 * literal view type 60.
 */
package ru.valbelia.spclub.network.model

class PurchasePagerItem(var openList: List<Purchase>, var closeList: List<Purchase>, var fastList: List<Purchase>) : MainPageListItem {

    override val viewType: Int
        get() = 60
}
