/*
 * Feeds a RecyclerView with announcements, framed by a header row of selectable filter chips and a
 * footer row holding a progress bar. The owner pushes data in through updateAnnouncement and
 * updateFilters, and toggles the header and footer through hideFilters and hideProgress.
 * onBindViewHolder then renders rows from those lists and flags. User actions and the approach to
 * the end of the list go back out through the nullable callback properties at the bottom. The
 * context property has to be assigned before binding any row that builds chips or loads demo
 * images.
 */
package ru.valbelia.spclub.ui.fragments.announcements.announcementsList.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.google.android.exoplayer2.util.Log
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.AnnouncementTags
import ru.valbelia.spclub.ui.fragments.announcements.announcementsList.AnnouncementsListViewModel
import ru.valbelia.spclub.utils.ktl_util.textColor

class AnnouncementsListAdapter : RecyclerView.Adapter<AnnouncementsListAdapter.AnnouncementsListViewHolder>() {

    // region view typ
    companion object{
        /**
         * View type codes returned by getItemViewType and mapped to layouts in onCreateViewHolder.
         * Only position decides the type: the first row is HEADER, the last row is FOOTER, and
         * every row between them is BODY.
         */
        const val HEADER = 0
        const val BODY = 1
        const val FOOTER = 2
    }

    // region view holder
    // Header and footer layouts lack the body views, so lookups may yield null there
    class AnnouncementsListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Filter chip group of the header layout; each header bind empties it and fills it again.
         */
        val mainChipGroup = itemView.findViewById<ChipGroup>(R.id.filters_chip_group)

        val announcementButton = itemView.findViewById<LinearLayout>(R.id.announcement_button)
        val header = itemView.findViewById<TextView>(R.id.announcement_header)
        val description = itemView.findViewById<TextView>(R.id.announcement_description)
        val showCounter = itemView.findViewById<TextView>(R.id.announcement_show_counter)
        val date = itemView.findViewById<TextView>(R.id.announcement_date)

        /**
         * Tag chips of a single announcement row, rebuilt on every bind.
         */
        val chips = itemView.findViewById<ChipGroup>(R.id.announcement_filters)

        /**
         * Horizontal strip of up to five demo slots (n0 to n4), hidden when the announcement has
         * no demo entries.
         */
        val demoContainer = itemView.findViewById<HorizontalScrollView>(R.id.announcement_demo_container)

        val announcementN0 = itemView.findViewById<LinearLayout>(R.id.announcement_n0)
        val announcementN0Image = itemView.findViewById<ImageView>(R.id.announcement_n0_image)
        val announcementN0Text = itemView.findViewById<TextView>(R.id.announcement_n0_text)

        val announcementN1 = itemView.findViewById<LinearLayout>(R.id.announcement_n1)
        val announcementN1Image = itemView.findViewById<ImageView>(R.id.announcement_n1_image)
        val announcementN1Text = itemView.findViewById<TextView>(R.id.announcement_n1_text)

        val announcementN2 = itemView.findViewById<LinearLayout>(R.id.announcement_n2)
        val announcementN2Image = itemView.findViewById<ImageView>(R.id.announcement_n2_image)
        val announcementN2Text = itemView.findViewById<TextView>(R.id.announcement_n2_text)

        val announcementN3 = itemView.findViewById<LinearLayout>(R.id.announcement_n3)
        val announcementN3Image = itemView.findViewById<ImageView>(R.id.announcement_n3_image)
        val announcementN3Text = itemView.findViewById<TextView>(R.id.announcement_n3_text)

        val announcementN4 = itemView.findViewById<LinearLayout>(R.id.announcement_n4)
        val announcementN4Image = itemView.findViewById<ImageView>(R.id.announcement_n4_image)
        val announcementN4Text = itemView.findViewById<TextView>(R.id.announcement_n4_text)

        /**
         * "Show all" control and its counter. It is filled even when the demo strip is hidden.
         */
        val showAll = itemView.findViewById<LinearLayout>(R.id.announcement_show_all)
        val showAllCounter = itemView.findViewById<TextView>(R.id.show_all_counter)

        /**
         * Exists only in the footer layout; in header and body rows it stays null.
         */
        val footerProgressBar = itemView.findViewById<ProgressBar>(R.id.announcement_footer_progress)

   }
    // endregion

    lateinit var context: Context
    /**
     * The adapter's own copy of the rows. Body position p shows announcements[p - 1] because
     * position 0 is the header.
     */
    val announcements: ArrayList<AnnouncementsListViewModel.State.AnnouncementState> = ArrayList()
    /**
     * Header filter tags; a chip's index here is the index passed to onMainFilterTap.
     */
    val filters: ArrayList<AnnouncementTags> = ArrayList()

    /**
     * When true, the header chips are gone and the footer progress bar is suppressed as well.
     */
    var isFiltersHide: Boolean = false
    /**
     * When true, only the footer progress bar is suppressed.
     */
    var isProgressHide: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementsListViewHolder {
        val layoutId = when(viewType){
            HEADER -> R.layout.item_announcement_header
            FOOTER -> R.layout.item_announcement_footer
            else -> R.layout.item_announcement
        }


        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return AnnouncementsListViewHolder(view)
    }

    /**
     * The two extra rows are the header and the footer, so an empty list still yields 2 rows.
     */
    override fun getItemCount(): Int = announcements.size + 2

    /**
     * Example with 3 announcements: position 0 is HEADER, positions 1 to 3 are BODY, and position
     * 4 (size + 1) is FOOTER.
     */
    override fun getItemViewType(position: Int): Int = when (position){
        0 -> HEADER
        announcements.size + 1 -> FOOTER
        else -> BODY
    }

    /**
     * Chooses the branch by position rather than view type. This agrees with getItemViewType,
     * because itemCount - 1 always equals announcements.size + 1. Recycled holders keep their old
     * state, so every visibility, text and listener is set again here in both directions.
     */
    override fun onBindViewHolder(holder: AnnouncementsListViewHolder, position: Int) {
        //when header
        if(position == 0){
            //fill filters
            holder.mainChipGroup.removeAllViews()
            // The chip group is emptied first, so recycled or re-bound headers never stack
            // duplicate chips.
            if(isFiltersHide){
                holder.mainChipGroup.visibility = View.GONE
            }else{
                holder.mainChipGroup.visibility = View.VISIBLE
            }

            // Each bind creates fresh Chip objects and needs context, so context must already be
            // set whenever filters is non-empty.
            filters.forEachIndexed { index, item ->
                val chip = Chip(context)
                chip.text = filters[index].value
                // isChecked is set before the change listener is attached, so restoring the stored
                // state does not fire onMainFilterTap during binding.
                chip.isChecked = filters[index].isActive

                chip.isCheckable = true
                chip.checkedIcon = null
                chip.chipStrokeWidth = 1f
                chip.rippleColor = AppCompatResources.getColorStateList( context, R.color.gray24)

                // Gives the chip its initial look from the stored flag. The listener below
                // restyles it when the user toggles it.
                setChipStyle(chip, filters[index].isActive)


                // Fires on user toggles. It restyles the chip from the new checked value and
                // reports the chip's index in filters. The adapter does not change
                // filters[index].isActive itself, so the stored state changes only if the owner
                // calls updateFilters.
                chip.setOnCheckedChangeListener { compoundButton, b ->
                    chip.isChecked = b
                    setChipStyle(chip, b)
                    onMainFilterTap?.invoke(index)
                }
                holder.mainChipGroup.addView(chip)
            }
        //when footer
        }else if(position == itemCount-1){
            // The spinner appears only when at least one announcement is loaded and neither
            // hideFilters nor hideProgress has hidden it. With an empty list it stays hidden.
            if(announcements.isNotEmpty() && !isFiltersHide && !isProgressHide) {
                holder.footerProgressBar.visibility = View.VISIBLE
            }else{
                holder.footerProgressBar.visibility = View.GONE
            }
        //when any
        }else{
            // Asks for more data when the fourth-from-last row binds. Example: 10 announcements
            // give itemCount 12, so the callback fires at position 8, which is announcement index
            // 7. With 2 announcements, itemCount is 4 and the callback never fires. It fires on
            // every bind of that position, including rebinds while scrolling back.
            if(position == itemCount-4 && itemCount >= 5){
                loadMoreCallback?.invoke(Unit)
            }

            // Subtracts 1 to skip the header row.
            val itemData = announcements[position-1]
            // The lambda captures itemData, so a tap reports the id of the announcement bound most
            // recently to this holder.
            holder.announcementButton.setOnClickListener {
                onAnnouncementTappedCallback?.invoke(itemData.id)
            }
            holder.header.text = itemData.header
            holder.description.text = itemData.description
            holder.showCounter.text = itemData.hasShownCounter
            holder.date.text = itemData.date

            holder.chips.removeAllViews()
            // Tag chips are display-only (isCheckable false). Tags may be null, in which case the
            // chip has null text and reports a null tag id.
            itemData.filtersList.forEach { tag ->
                val chip = Chip(context)
                chip.text = tag?.value
                chip.isCheckable = false
                chip.chipStrokeWidth = 1f
                chip.rippleColor = AppCompatResources.getColorStateList( context, R.color.gray24)
                chip.textColor(R.color.purple60)


                // This second ripple color replaces the gray one set a few lines above, so
                // purple24 is the ripple that stays.
                chip.rippleColor = AppCompatResources.getColorStateList( context, R.color.purple24)
                chip.setChipBackgroundColorResource(R.color.gray18)
                chip.chipStrokeColor = AppCompatResources.getColorStateList( context, R.color.purple60)

                chip.setOnClickListener {
                    // Reports the announcement id together with the tapped tag's id.
                    onFilterTappedCallback?.invoke(itemData.id, tag?.id)
                }
                holder.chips.addView(chip)
            }

            //demo layout
            if(itemData.announcementsDemo.isNotEmpty()) {
                holder.demoContainer.visibility = View.VISIBLE

                // A placeholder background is set before loading. It is removed only in onSuccess,
                // so it stays visible if the load errors or is cancelled.
                holder.announcementN0Image.background = AppCompatResources.getDrawable(context, R.drawable.round_corners_announcement_demo_top_background)
                holder.announcementN0Image.load(itemData.announcementsDemo[0].icon) {
                    crossfade(true)
                    // Coil's arguments are topLeft, topRight, bottomLeft and bottomRight, so only
                    // the two top corners of the image are rounded.
                    transformations(RoundedCornersTransformation(30f, 30f, 0f, 0f))
                    scale(Scale.FIT)
                    // Only onSuccess adds behavior; the other overrides just call the default
                    // implementations.
                    listener(object: ImageRequest.Listener{
                        override fun onCancel(request: ImageRequest) {
                            super.onCancel(request)
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            super.onError(request, result)
                        }

                        override fun onStart(request: ImageRequest) {
                            super.onStart(request)
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            super.onSuccess(request, result)
                            // Clears the placeholder once the real image is shown.
                            holder.announcementN0Image.background = null
                        }

                    })
                }

                holder.announcementN0Text.text = itemData.announcementsDemo[0].description
                holder.announcementN0.setOnClickListener {
                    // Slot 0 reports demo index 0. The other slots report their own index in
                    // announcementsDemo.
                    onDemoTappedCallback?.invoke(itemData.id, 0)
                }

                //n1
                if(itemData.announcementsDemo.size>=2){
                    // Slots 1 to 4 are shown only when the list is long enough to reach their
                    // index. The else branches set GONE so a recycled holder does not keep slots
                    // from a longer earlier item. Example: with 3 demos, n1 and n2 are visible
                    // while n3 and n4 are gone. Entries after the fifth are never rendered in the
                    // strip.
                    holder.announcementN1.visibility = View.VISIBLE

                    holder.announcementN1Image.background = AppCompatResources.getDrawable(context, R.drawable.round_corners_announcement_demo_top_background)
                    holder.announcementN1Image.load(itemData.announcementsDemo[1].icon) {
                        crossfade(true)
                        transformations(RoundedCornersTransformation(30f, 30f, 0f, 0f))
                        scale(Scale.FIT)
                        listener(object: ImageRequest.Listener{
                            override fun onCancel(request: ImageRequest) {
                                super.onCancel(request)
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                super.onError(request, result)
                            }

                            override fun onStart(request: ImageRequest) {
                                super.onStart(request)
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                super.onSuccess(request, result)
                                holder.announcementN1Image.background = null
                            }

                        })
                    }

                    holder.announcementN1Text.text = itemData.announcementsDemo[1].description
                    holder.announcementN1.setOnClickListener {
                        onDemoTappedCallback?.invoke(itemData.id, 1)
                    }
                }else{
                    holder.announcementN1.visibility = View.GONE
                }

                //n2
                if(itemData.announcementsDemo.size>=3){
                    holder.announcementN2.visibility = View.VISIBLE

                    holder.announcementN2Image.background = AppCompatResources.getDrawable(context, R.drawable.round_corners_announcement_demo_top_background)
                    holder.announcementN2Image.load(itemData.announcementsDemo[2].icon) {
                        crossfade(true)
                        transformations(RoundedCornersTransformation(30f, 30f, 0f, 0f))
                        scale(Scale.FIT)
                        listener(object: ImageRequest.Listener{
                            override fun onCancel(request: ImageRequest) {
                                super.onCancel(request)
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                super.onError(request, result)
                            }

                            override fun onStart(request: ImageRequest) {
                                super.onStart(request)
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                super.onSuccess(request, result)
                                holder.announcementN2Image.background = null
                            }

                        })
                    }

                    holder.announcementN2Text.text = itemData.announcementsDemo[2].description
                    holder.announcementN2.setOnClickListener {
                        onDemoTappedCallback?.invoke(itemData.id, 2)
                    }
                }else{
                    holder.announcementN2.visibility = View.GONE
                }

                //n3
                if(itemData.announcementsDemo.size>=4){
                    holder.announcementN3.visibility = View.VISIBLE

                    holder.announcementN3Image.background = AppCompatResources.getDrawable(context, R.drawable.round_corners_announcement_demo_top_background)
                    holder.announcementN3Image.load(itemData.announcementsDemo[3].icon) {
                        crossfade(true)
                        transformations(RoundedCornersTransformation(30f, 30f, 0f, 0f))
                        scale(Scale.FIT)
                        listener(object: ImageRequest.Listener{
                            override fun onCancel(request: ImageRequest) {
                                super.onCancel(request)
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                super.onError(request, result)
                            }

                            override fun onStart(request: ImageRequest) {
                                super.onStart(request)
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                super.onSuccess(request, result)
                                holder.announcementN3Image.background = null
                            }

                        })
                    }

                    holder.announcementN3Text.text = itemData.announcementsDemo[3].description
                    holder.announcementN3.setOnClickListener {
                        onDemoTappedCallback?.invoke(itemData.id, 3)
                    }
                }else{
                    holder.announcementN3.visibility = View.GONE
                }

                //n4
                if(itemData.announcementsDemo.size>=5){
                    holder.announcementN4.visibility = View.VISIBLE

                    holder.announcementN4Image.background = AppCompatResources.getDrawable(context, R.drawable.round_corners_announcement_demo_top_background)

                    holder.announcementN4Image.load(itemData.announcementsDemo[4].icon) {
                        crossfade(true)
                        transformations(RoundedCornersTransformation(30f, 30f, 0f, 0f))
                        scale(Scale.FIT)
                        listener(object: ImageRequest.Listener{
                            override fun onCancel(request: ImageRequest) {
                                super.onCancel(request)
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                super.onError(request, result)
                            }

                            override fun onStart(request: ImageRequest) {
                                super.onStart(request)
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                super.onSuccess(request, result)
                                holder.announcementN4Image.background = null
                            }

                        })
                    }
                    holder.announcementN4Text.text = itemData.announcementsDemo[4].description
                    holder.announcementN4.setOnClickListener {
                        onDemoTappedCallback?.invoke(itemData.id, 4)
                    }
                }else{
                    holder.announcementN4.visibility = View.GONE
                }

            }else{
                holder.demoContainer.visibility = View.GONE
            }

            // Runs whatever the demo count is. The "show all" tap reports demo index 0, the same
            // value a tap on slot 0 reports.
            holder.showAllCounter.text = itemData.demoStateCount
            holder.showAll.setOnClickListener {
                onDemoTappedCallback?.invoke(itemData.id, 0)
            }
        }
    }
    // endregion

    // region methods
    private fun setChipStyle(chip: Chip, isChecked: Boolean){
        // Checked chips get purple colors, a check icon and adjusted padding. Unchecked chips get
        // gray colors. Both header binding and the toggle listener use this method.
        if(isChecked){
            chip.textColor(R.color.purple60)
            chip.setChipBackgroundColorResource(R.color.purple24)
            chip.chipStrokeColor = AppCompatResources.getColorStateList(chip.context, R.color.purple24)
            chip.chipIcon = AppCompatResources.getDrawable(chip.context, R.drawable.check_chip_purple60)
            chip.setChipIconSizeResource(R.dimen.margin_default)
            chip.setChipStartPaddingResource(R.dimen.margin_tiny)
        }else{
            chip.textColor(R.color.gray60)
            chip.setChipBackgroundColorResource(R.color.gray18)
            chip.chipStrokeColor = AppCompatResources.getColorStateList(chip.context, R.color.gray36)
        }
    }

    /**
     * Copies the given elements into the adapter's own list and redraws every row, including the
     * header and footer. Any exception is logged and not rethrown.
     */
    fun updateAnnouncement(announcementList: ArrayList<AnnouncementsListViewModel.State.AnnouncementState>){
        try{
            announcements.clear()
            announcements.addAll(announcementList)
            notifyDataSetChanged()
        }catch (e: Exception){
            Log.d("Recycler update", e.message ?: "some error")
        }
    }

    /**
     * Replaces the filter tags and redraws only the header row.
     */
    fun updateFilters(filtersList: ArrayList<AnnouncementTags>){
        try{
            filters.clear()
            filters.addAll(filtersList)
            notifyItemChanged(0)
        }catch (e: Exception){
            Log.d("Recycler update", e.message ?: "some error")
        }
    }

    /**
     * Does nothing when the flag already has the requested value. Otherwise both rows are
     * refreshed: the header to show or hide its chips, and the footer because its progress bar
     * also depends on this flag.
     */
    fun hideFilters(needHide: Boolean){
        if(isFiltersHide != needHide) {
            try {
                isFiltersHide = needHide
                notifyItemChanged(0)
                notifyItemChanged(itemCount - 1)
            } catch (e: Exception) {
                Log.d("Recycler update", e.message ?: "some error")
            }
        }
    }

    /**
     * Works like hideFilters but touches only the footer row, the only row that reads
     * isProgressHide.
     */
    fun hideProgress(needHide: Boolean){
        if(isProgressHide != needHide) {
            try {
                isProgressHide = needHide
                notifyItemChanged(itemCount - 1)
            } catch (e: Exception) {
                Log.d("Recycler update", e.message ?: "some error")
            }
        }
    }
    // endregion

    // region callbacks
    var onMainFilterTap: ((Int) -> Unit)? = null

    /**
     * Receives the tapped announcement's id.
     */
    var onAnnouncementTappedCallback: ((Int) -> Unit)? = null
    /**
     * Receives the announcement id and the tapped tag's id, which may be null.
     */
    var onFilterTappedCallback: ((Int, Int?) -> Unit)? = null

    /**
     * Receives the announcement id and a demo index from 0 to 4. The "show all" control passes 0.
     */
    var onDemoTappedCallback: ((Int, Int) -> Unit)? = null

    /**
     * Invoked with Unit from onBindViewHolder when the fourth-from-last row binds. It may be
     * called many times for the same data.
     */
    var loadMoreCallback: ((Unit) -> Unit)? = null
    // endregion
}
