/*
 * Shows a full-screen dialog that pages through media items and labels the current one with a
 * position counter. newInstance packs the start index and the items into the fragment arguments,
 * and onViewCreated unpacks them into the shared images list. It then hands the ViewPager2, a
 * lazily built SlidePagerAdapter and the view lifecycle to VideoViewPagerController, and registers
 * a page callback that refreshes the counter. Last, it jumps to the start index. The binding is
 * only usable between onCreateView and onDestroyView.
 */
package ru.valbelia.spclub.view.catalog.gallery

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.github.chrisbanes.photoview.PhotoView

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentSlideshowDialogBinding
import ru.valbelia.spclub.ui.adapters.SlidePagerAdapter
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.ext.VideoViewPagerController

class SlideshowDialogFragment : DialogFragment() {

    var setImgLink = ""

    /**
     * Start index read from the arguments; getInt gives 0 when the key is absent.
     */
    private var selectedPosition = 0
    private var videoViewPagerController: VideoViewPagerController? = null
    /**
     * Filled once in onViewCreated from the arguments, then read by both the pager adapter and the
     * counter label.
     */
    private var images: ArrayList<SlidePagerItem> = arrayListOf()

    private var _binding: FragmentSlideshowDialogBinding? = null
    /**
     * Throws if touched outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * Built on first access, which happens in onViewCreated, so requireContext succeeds; the same
     * adapter is kept for the rest of this fragment instance.
     */
    private val myViewPagerAdapter: SlidePagerAdapter by lazy {
        SlidePagerAdapter(
            requireContext(),
            images
        )
    }

    companion object {
        private val TAG = "SlideshowDialogFragment"
        private const val CURRENT_POSITION = "current_position"
        private const val IMAGES = "images"
        /**
         * For example, newInstance(2, five items) opens on the third item, and the counter gets 3
         * and 5.
         */
        fun newInstance(currentPosition: Int, images: Array<SlidePagerItem>): SlideshowDialogFragment {
            return SlideshowDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(CURRENT_POSITION, currentPosition)
                    // Stored as a Parcelable array, so the items come back untyped and are cast in
                    // onViewCreated.
                    putParcelableArray(IMAGES, images)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RelativeLayout {
        _binding = FragmentSlideshowDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set, so the fragment has to be built
        // through newInstance.
        requireArguments().let {
            it.getParcelableArray(IMAGES)?.apply {
                // A missing array leaves images empty, and the pager then has no pages.
                images.addAll(this.map { item -> item as SlidePagerItem })
            }
            selectedPosition = it.getInt(CURRENT_POSITION)
        }
        Log.e(TAG, "position: $selectedPosition")
        Log.e(TAG, "images size: ${images.size}")
        if (binding != null) {
            // The view lifecycle is passed, not the fragment's, so the controller is tied to this
            // view instance.
            videoViewPagerController = VideoViewPagerController(binding.viewPager, myViewPagerAdapter, viewLifecycleOwner.lifecycle)
            // Fires on swipes as well as on programmatic jumps, keeping the counter in step with
            // the visible page.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    displayMetaInfo(position)
                }
            })
        }
        // Runs after the callback is registered, so the initial jump also goes through it.
        setCurrentItem(selectedPosition)
    }

    /**
     * Classic PagerAdapter that inflates one PhotoView page per position and loads the matching
     * entry of images into it with Glide.
     */
    inner class MyViewPagerAdapter : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // activity!! throws if the fragment is detached when a page is built.
            layoutInflater = activity!!.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val view: View =
                layoutInflater!!.inflate(R.layout.image_fullscreen_preview, container, false)
            val imageViewPreview =
                view.findViewById<View>(R.id.image_preview) as PhotoView
            val image = images[position]

            // Shows a half-size thumbnail first, cross-fades to the full image and caches both
            // source and resized data on disk.
            Glide.with(activity!!)
                .load(image)
                .thumbnail(0.5f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageViewPreview)
            // PagerAdapter requires instantiateItem to attach the page itself; the returned view
            // is the page key that isViewFromObject compares by identity.
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    private fun setCurrentItem(position: Int) {
        // false jumps straight to the page with no scroll animation.
        binding.viewPager.setCurrentItem(position, false)
        displayMetaInfo(selectedPosition)
    }

    private fun displayMetaInfo(position: Int) {
        // Pager positions are zero-based, so position 0 of 4 items passes 1 and 4 to the format
        // string.
        binding.lblCount.text = getString(R.string.media_item_counter, position + 1, images.size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the fullscreen no-title theme to
        // apply.
        val style = STYLE_NORMAL
        val theme: Int = android.R.style.Theme_Black_NoTitleBar_Fullscreen
        setStyle(style, theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoViewPagerController = null
        // Views are destroyed here while the fragment may live on, so the binding and the
        // view-bound controller are released.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        videoViewPagerController = null
    }


}
