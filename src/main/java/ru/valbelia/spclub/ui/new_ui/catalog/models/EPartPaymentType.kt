/*
 * Lists part-payment kinds, each paired with the text shown for it.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.models

enum class EPartPaymentType(val inText: String) {
  DOLAMI(inText = "Долями"),
  CHASTAMI(inText = "Частями"),
  SPLIT(inText = "в Сплит"),
  NONE(inText = ""),
}
