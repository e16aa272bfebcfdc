/*
 * Search hint header row, reporting view type 71 for adapter layout choice.
 */
package ru.valbelia.spclub.network.model

class UserHeaderHintItem : SearchHintItem {

	override val viewType get() = 71
}
