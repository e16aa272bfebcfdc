/*
 * Shows a list of image and video slides in a RecyclerView, with Glide loading the images and one
 * ExoPlayer shared by all video holders. A video holder's bind only loads a cover thumbnail.
 * Playback appears only after the host calls attachPlayer on a holder. That call first detaches
 * whichever holder activeVideoViewHolder names, so only one PlayerView holds the player at a time.
 * The host also drives pausePlayer and releasePlayer from its own lifecycle.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.GalleryThumbnailBinding
import ru.valbelia.spclub.databinding.ItemLotVideoBinding
import ru.valbelia.spclub.ui.base.BindingViewHolder
import ru.valbelia.spclub.utils.OnItemClickListener

class SlidePagerAdapter(
    context: Context,
    items: List<SlidePagerItem>,
    private val onClickListener: OnItemClickListener<SlidePagerItem>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every video holder uses this single player, and REPEAT_MODE_ONE loops the current video.
     */
    val player = ExoPlayer.Builder(context).build().apply {
        repeatMode = Player.REPEAT_MODE_ONE
    }
    /**
     * Holder that owns the player now. attachPlayer sets it and detachPlayer clears it, which lets
     * a new attach detach the old owner first.
     */
    private var activeVideoViewHolder: VideoViewHolder? = null

    /**
     * Copied from the constructor argument, and the adapter never changes it afterwards.
     */
    private val _items = ArrayList(items)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_IMAGE gets a video holder.
        return if (viewType == VIEW_TYPE_IMAGE) {
            ImageViewHolder(
                GalleryThumbnailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            VideoViewHolder(
                ItemLotVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("TEST_ADAPTER", "onBindViewHolder($holder, position = $position)")
        val item = getItem(position)
        // The casts hold because getItemViewType reads the type from the same item's class, so
        // RecyclerView passes a holder created for that type.
        when (getItemViewType(position)) {
            VIEW_TYPE_IMAGE -> (holder as ImageViewHolder).bind(item as SlidePagerItem.ImagePagerItem)
            VIEW_TYPE_VIDEO -> (holder as VideoViewHolder).bind(item as SlidePagerItem.VideoPagerItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not an ImagePagerItem counts as video, which for this sealed class
        // means VideoPagerItem.
        return if (getItem(position) is SlidePagerItem.ImagePagerItem) VIEW_TYPE_IMAGE else VIEW_TYPE_VIDEO
    }

    override fun getItemCount() = _items.size

    fun getItem(position: Int): SlidePagerItem = _items[position]

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        Log.d("TEST_ADAPTER", "onViewAttachedToWindow($holder)")
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Log.d("TEST_ADAPTER", "onViewDetachedFromWindow($holder)")
    }

    fun pausePlayer() {
        player.pause()
    }

    /**
     * A released player cannot be prepared again, so attachPlayer must not be called after this.
     */
    fun releasePlayer() {
        player.stop()
        player.release()
    }

    /**
     * Does nothing when no holder is attached.
     */
    fun detachPlayer() {
        activeVideoViewHolder?.detachPlayer()
    }

    companion object {
        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_VIDEO = 1
    }

    inner class ImageViewHolder(binding: GalleryThumbnailBinding) :
        BindingViewHolder<SlidePagerItem.ImagePagerItem, GalleryThumbnailBinding>(binding) {
        override fun bind(item: SlidePagerItem.ImagePagerItem) {
            binding.apply {
                Glide
                    .with(root.context)
                    .load(item.url)
                    .thumbnail(1f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(thumbnail)
                // The listener is set again on each bind so a recycled view reports the item it
                // now shows.
                root.setOnClickListener { onClickListener?.onItemClicked(it, item) }
            }
        }
    }

    inner class VideoViewHolder(binding: ItemLotVideoBinding) :
        BindingViewHolder<SlidePagerItem.VideoPagerItem, ItemLotVideoBinding>(binding) {

        /**
         * The cover shows until playback begins, and the content frame stays hidden until then.
         */
        val cover: ImageView = binding.playerView.findViewById(R.id.cover_view)
        val frameLayout: AspectRatioFrameLayout =
            binding.playerView.findViewById(R.id.exo_content_frame)
        var item: SlidePagerItem.VideoPagerItem? = null

        init {
            // isInvisible keeps the frame's layout space while hiding it, so swapping it with the
            // cover does not change the size.
            frameLayout.isInvisible = true
            cover.isVisible = true
            binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        }

        /**
         * Stores the item for attachPlayer, which builds the media item from it, and otherwise
         * only loads the thumbnail.
         */
        override fun bind(item: SlidePagerItem.VideoPagerItem) {
            this.item = item
            binding.apply {
                val cover: ImageView = playerView.findViewById(R.id.cover_view)
                Glide
                    .with(root.context)
                    .load(item.video.thumbnail)
                    .into(cover)
                root.setOnClickListener { onClickListener?.onItemClicked(it, item) }
            }
        }

        /**
         * Registered with the shared player only while this holder owns it.
         */
        val playerListener: Player.Listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                Log.d("TEST_ADAPTER", "${this@VideoViewHolder}: onPlaybackStateChanged(${when(playbackState) {
                    Player.STATE_BUFFERING -> "STATE_BUFFERING"
                    Player.STATE_ENDED -> "STATE_ENDED"
                    Player.STATE_IDLE -> "STATE_IDLE"
                    Player.STATE_READY -> "STATE_READY"
                    else -> "Unknown"
                }})")
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
                Log.d("TEST_ADAPTER", "${this@VideoViewHolder}: onIsLoadingChanged($isLoading)")
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                Log.d("TEST_ADAPTER", "${this@VideoViewHolder}: onIsPlayingChanged($isPlaying)")
                // Shows the video once it plays or the position has moved from zero. Nothing here
                // hides it again; detachPlayer restores the cover.
                if (isPlaying || player.currentPosition != 0L) {
                    cover.isVisible = false
                    frameLayout.isVisible = true
                }
            }
        }

        fun attachPlayer() {
            Log.d("TEST_ADAPTER", "$this: attachPlayer")
            // Returns early if this view already has the player, so a repeated call does not reset
            // the media.
            if (binding.playerView.player != null) return
            // Stops the shared player on the previous holder and restores its cover before this
            // holder takes over.
            activeVideoViewHolder?.detachPlayer()
            activeVideoViewHolder = this
            player.addListener(playerListener)
            binding.playerView.player = player
            // Needs bind to have run first, or item!! throws a NullPointerException.
            player.setMediaItem(MediaItem.fromUri(item!!.video.videoUri))
            player.prepare()
            // Prepared but paused, so playback starts only when a caller plays it.
            player.pause()
        }

        fun detachPlayer() {
            Log.d("TEST_ADAPTER", "$this: detachPlayer")
            // Removing the listener keeps this holder from reacting to playback started for
            // another holder.
            player.stop()
            player.removeListener(playerListener)
            cover.isVisible = true
            frameLayout.isInvisible = true
            binding.playerView.player = null

            // Cleared unconditionally, so a detach called on any holder leaves no owner recorded.
            activeVideoViewHolder = null
        }
    }
}
