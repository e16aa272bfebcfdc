/*
 * Purchase-list item of type 50 holding a user flag, a nullable purchase flag, and user and brand
 * ids.
 */
package ru.valbelia.spclub.network.model

class CatalogSubscribe(
    var userSubscription: Boolean,
    var userId: Int,
    var purchaseSubscription: Boolean?,
    var brandId: Int
) : PurchaseListItem{
    override val type get() = 50
}
