package ru.valbelia.spclub.ui.new_ui.catalog.models

enum class EPreviewOrientation(typeName: String) {
  VERTICAL(typeName = "vertical"),
  HORIZONTAL(typeName = "horizontal");

  companion object {
    /**
     * Compares against the constant name such as "VERTICAL", case-insensitively; null or unknown
     * input returns null.
     */
    fun fromString(typeName: String?): EPreviewOrientation? {
      return entries.find { it.name.equals(typeName, ignoreCase = true) }
    }
  }
}
