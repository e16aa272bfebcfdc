/*
 * Two parcelable slide kinds: an image given by URL, or a lot video. The adapter picks a holder by
 * subclass.
 */
package ru.valbelia.spclub.ui.adapters

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.valbelia.spclub.network.model.LotVideo

sealed class SlidePagerItem : Parcelable {
    @Parcelize
    data class ImagePagerItem(val url: String) : SlidePagerItem()

    @Parcelize
    data class VideoPagerItem(val video: LotVideo) : SlidePagerItem()
}
