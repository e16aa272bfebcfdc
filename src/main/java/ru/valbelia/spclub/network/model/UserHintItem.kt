/*
 * A User that also serves as a search hint row, view type 70.
 */
package ru.valbelia.spclub.network.model

class UserHintItem : User(), SearchHintItem {

	override val viewType get() = 70
}
