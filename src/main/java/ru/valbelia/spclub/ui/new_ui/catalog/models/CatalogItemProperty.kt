/*
 * Holds one named property value of a catalog item, optionally marked selected.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.models

data class CatalogItemProperty(
  val isSelected: Boolean = false,
  val name: String,
  val value: String,
)
