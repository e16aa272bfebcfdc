/*
 * Names the kind of preview shown: video, image, or none.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.models

enum class EPreviewType {
  VIDEO,
  IMAGE,
  NONE
}
