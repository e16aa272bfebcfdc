/*
 * Names three playback states of a video: not played, playing, loading.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.models

enum class EVideoState {
  NOT_PLAYED,
  PLAYING,
  LOADING
}
