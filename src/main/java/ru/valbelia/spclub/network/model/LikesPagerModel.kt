/*
 * List item holding like tag tabs and share data, with view type 300.
 */
package ru.valbelia.spclub.network.model

data class LikesPagerModel(
    var tabs: List<LikeTag>?  = null,
    var like_tag_id: Int? = null,
    var tagShare: TagShare? = null
) : LotsListItem{
    override val type: Int get() = 300
}
