/*
 * Describes one filter option with an optional color, count and parent id, plus a selection flag.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.models

import androidx.compose.ui.graphics.Color

data class FilterItem(
  val id: String,
  val name: String,
  val color: Color? = null,
  val count: Int? = null,
  val parentId: String? = null,
  val isSelected: Boolean = false
)
