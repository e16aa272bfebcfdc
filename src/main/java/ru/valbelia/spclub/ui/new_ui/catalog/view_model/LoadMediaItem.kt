/*
 * Checks that a video URL can be opened over HTTP and, if so, wraps it in a Media3 MediaItem with
 * a fixed title.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.view_model

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource

private fun loadMediaItem(videoUrl: String): MediaItem? {
    val dataSource = DefaultHttpDataSource.Factory().createDataSource()
    val dataSpec = DataSpec(Uri.parse(videoUrl))

    try {
        // Opening the source checks that the video is reachable
        dataSource.open(dataSpec)

        val videoTitle = "Video Title"

        return MediaItem.fromUri(videoUrl)
            .buildUpon()
            .setMediaMetadata(MediaMetadata.Builder().setTitle(videoTitle).build())
            .build()
    } catch (e: Exception) {
        // Any failure while opening or building yields null instead of an exception.
        return null
    } finally {
        // Closing in finally releases the HTTP source whether the check succeeded or not.
        dataSource.close()
    }
}
