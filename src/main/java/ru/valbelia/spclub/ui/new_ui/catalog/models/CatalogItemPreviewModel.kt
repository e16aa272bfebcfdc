package ru.valbelia.spclub.ui.new_ui.catalog.models

import androidx.media3.exoplayer.ExoPlayer

/**
 * previewOfVideo and exoPlayer may be null; url is always required.
 */
data class CatalogItemPreviewModel(
    val orientation: EPreviewOrientation,
    val type: EPreviewType,

    val previewOfVideo: String?,
    val url: String,
    val exoPlayer: ExoPlayer?,
    /**
     * Share of the video preview played, 0 to 1; set while a preview plays.
     */
    val progress: Float = 0f
)
