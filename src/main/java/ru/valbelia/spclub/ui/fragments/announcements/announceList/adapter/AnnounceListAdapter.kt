/*
 * A RecyclerView adapter that shows a list of announcements with a header row at the top and a
 * footer row at the bottom. The header shows the announcement's details and a set of clickable
 * filter chips. The footer shows previous and next navigation links. The host fills the adapter
 * through updateAnnounceList, updateAnnounceHeader and updateAnnounceFilters; each one replaces
 * stored state and asks the adapter to rebind. onBindViewHolder picks the header, body or footer
 * branch from the position. Body taps go to one of several nullable callbacks chosen by the
 * announcement's type string. context must be assigned before any body row is bound.
 */
package ru.valbelia.spclub.ui.fragments.announcements.announceList.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.AnnouncementTags
import ru.valbelia.spclub.ui.fragments.announcements.announceList.AnnounceListViewModel
import ru.valbelia.spclub.utils.ktl_util.textColor

class AnnounceListAdapter: RecyclerView.Adapter<AnnounceListAdapter.AnnounceListViewHolder>() {

    /**
     * Body rows. Adapter position p shows announceList[p - 1], because the header takes position
     * 0.
     */
    val announceList = arrayListOf<AnnounceListViewModel.State.Announce>()
    /**
     * Tags shown as clickable chips in the header. updateAnnounceFilters replaces the whole list
     * each time.
     */
    val filtersList = arrayListOf<AnnouncementTags>()
    /**
     * When this is null, binding only hides the view-counter icon. The header's text views keep
     * whatever they showed before.
     */
    var announceHeader: AnnounceListViewModel.State.AnnouncementState? = null
    /**
     * Called with the index in filtersList of the header chip the user toggled.
     */
    var chipTappedCallBack: ((Int) -> Unit)? = null
    /**
     * Called with the announcement's url and its adapter position, for any type other than
     * purchase, catalog or lot.
     */
    var unknownType: ((String, Int) -> Unit)? = null
    /**
     * This and the next three callbacks get the target id (or the user id) and the adapter
     * position of the tapped row.
     */
    var lotCallback: ((Int, Int) -> Unit)? = null
    var purchaseCallback: ((Int, Int) -> Unit)? = null
    var catalogCallback: ((Int, Int) -> Unit)? = null
    var userCallback: ((Int, Int) -> Unit)? = null
    /**
     * Footer navigation ids. When an id is null, its link is hidden.
     */
    private var previousId: Int? = null
    private var nextId: Int? = null
    var behindAnnounceTapped: ((Int) -> Unit)? = null

    /**
     * Read by getDrawable calls while binding body rows, so it must be set before those rows bind;
     * reading an unset lateinit throws.
     */
    lateinit var context: Context

    /**
     * Header, body and footer rows all use this one holder class. Each branch of onBindViewHolder
     * uses only the fields that belong to its own layout.
     */
    class AnnounceListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerChips: ChipGroup = itemView.findViewById(R.id.announce_list_filters_chip_group)
        val headerHeader: TextView = itemView.findViewById(R.id.announce_list_header)
        val headerDescription: TextView = itemView.findViewById(R.id.announce_list_description)
        val headerShowCounter: TextView = itemView.findViewById(R.id.announce_list_show_counter)
        val headerDate: TextView = itemView.findViewById(R.id.announce_list_date)
        val headerShownCounterIc: ImageView = itemView.findViewById(R.id.announce_list_show_counter_ic)

        /**
         * Read while the freshly inflated view still has no parent, so it resolves to the item
         * view itself. handleByType puts the row's tap handler on it.
         */
        val root: View = itemView.rootView
        val mainImage: ImageView = itemView.findViewById(R.id.announce_list_image)
        val demoLayout: FrameLayout = itemView.findViewById(R.id.announce_list_demo_images)

        /**
         * demoImage0 shows the icon for the announcement type. demoImage1 to demoImage4 show
         * preview images.
         */
        val demoImage0: ImageView = itemView.findViewById(R.id.announce_list_demo_image_0)
        val demoImage1: ImageView = itemView.findViewById(R.id.announce_list_demo_image_1)
        val demoImage2: ImageView = itemView.findViewById(R.id.announce_list_demo_image_2)
        val demoImage3: ImageView = itemView.findViewById(R.id.announce_list_demo_image_3)
        val demoImage4: ImageView = itemView.findViewById(R.id.announce_list_demo_image_4)

        /**
         * This looks up the same id as headerHeader, so both fields point to the same view.
         */
        val header: TextView = itemView.findViewById(R.id.announce_list_header)
        val description: TextView = itemView.findViewById(R.id.announce_list_description)
        val chipContainer: HorizontalScrollView = itemView.findViewById(R.id.announce_list_filters_container)
        val chipGroup: ChipGroup = itemView.findViewById(R.id.announce_list_filters)

        val userLayout: LinearLayout = itemView.findViewById(R.id.announce_list_user_layout)
        val userAvatar: ImageView = itemView.findViewById(R.id.announce_list_user_avatar)
        val userName: TextView = itemView.findViewById(R.id.announce_list_user_name)

        val previous: LinearLayout = itemView.findViewById(R.id.announce_list_previous)
        val next: LinearLayout = itemView.findViewById(R.id.announce_list_next)
    }

    /**
     * Any view type other than HEADER or FOOTER inflates the body layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnnounceListViewHolder(
        LayoutInflater.from(parent.context).inflate(
            when (viewType) {
                HEADER -> R.layout.item_announce_list_header
                FOOTER -> R.layout.item_announce_list_footer
                else -> R.layout.item_announce_list
            }, parent, false
        ))

    /**
     * With an empty announceList, itemCount is 2, so position 1 is the footer and no body rows
     * appear.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> HEADER
        itemCount - 1 -> FOOTER
        else -> BODY
    }

    // One header and one footer around the announcements
    override fun getItemCount() = announceList.size + 2

    /**
     * Chooses the branch by position, using the same rule as getItemViewType.
     */
    override fun onBindViewHolder(holder: AnnounceListViewHolder, position: Int) {
        if (position == 0) {
            if (announceHeader != null) {
                holder.headerHeader.text = announceHeader!!.header
                holder.headerDescription.text = announceHeader!!.description
                holder.headerShowCounter.text = announceHeader!!.hasShownCounter
                holder.headerDate.text = announceHeader!!.date
                // Header chips are built clickable, so toggling one reaches chipTappedCallBack.
                initChips(holder.headerChips , filtersList , true)
                holder.headerShownCounterIc.isVisible = true
            } else {
                holder.headerShownCounterIc.isVisible = false
            }

        } else if(position == announceList.size+1) {
            // Each link's listener is set only while its id is present. A recycled footer that
            // becomes hidden keeps its old listener, but it can't be tapped.
            if (previousId != null) {
                holder.previous.isVisible = true
                holder.previous.setOnClickListener {
                    behindAnnounceTapped?.invoke(previousId!!)
                }
            } else {
                holder.previous.isVisible = false
            }
            if (nextId != null) {
                holder.next.isVisible = true
                holder.next.setOnClickListener {
                    behindAnnounceTapped?.invoke(nextId!!)
                }
            } else {
                holder.next.isVisible = false
            }

        } else {
            // Example: position 1 maps to index 0, the first announcement.
            val current = announceList[position - 1]
            // The placeholder background is set again on every bind, because onSuccess clears it
            // on recycled views.
            holder.mainImage.background = AppCompatResources.getDrawable(
                context, R.drawable.round_corners_announcement_demo_top_background
            )
            holder.mainImage.load(current.mainImage) {
                crossfade(true)
                // Rounds the top-left and top-right corners by 40 px and leaves the bottom corners
                // square, so the image joins the content below it.
                transformations(
                    RoundedCornersTransformation(
                        40.0f, 40.0f, 0.0f, 0.0f
                    )
                )
                scale(Scale.FIT)
                // Only onSuccess does extra work: it removes the placeholder once the image has
                // loaded. The other overrides just call the defaults.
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
                        holder.mainImage.background = null
                    }

                })
            }

            // Reset to visible before handleByType runs, because handleByType hides this layout
            // for types with no icon and the view may be recycled.
            holder.demoLayout.isVisible = true
            handleByType(current, holder, position)

            setDemoImages(current.images, holder)

            // filtersList on an announcement may be null. Null and empty are treated the same way
            // and both hide the chip row.
            if (current.filtersList != null && current.filtersList.isNotEmpty()) {
                holder.chipContainer.isVisible = true
                initChips(holder.chipGroup, current.filtersList, false)
            } else {
                holder.chipContainer.isVisible = false
            }

            holder.header.text = current.header
            // Only an exactly empty description hides the view. A description made of whitespace
            // is still shown.
            if (current.description != "") {
                holder.description.isVisible = true
                holder.description.text = current.description
            } else {
                holder.description.isVisible = false
            }

            holder.userName.text = current.user.userName
            // userColor is expected as hex digits without the '#'; for example "FF0000" becomes
            // "#FF0000". If parsing throws, the error is logged and the name keeps its current
            // colour.
            try {
                holder.userName.setTextColor(Color.parseColor("#" + current.user.userColor))
            } catch (e: Exception) {
                e.localizedMessage?.let { Log.e("UserName setColor:", it) }
            }
            holder.userAvatar.load(current.user.avatar) {
                crossfade(true)
                transformations(RoundedCornersTransformation(60.0f))
            }

            // Uses the position captured at bind time.
            holder.userLayout.setOnClickListener {
                userCallback?.invoke(current.user.id, position)
            }
        }
    }

    /**
     * pricelaneId is the adapter position passed from onBindViewHolder. The old listener is
     * cleared first so a recycled row doesn't keep a handler for a previous announcement. If a
     * known type has a null target id, the row gets no tap handler but still shows its icon.
     */
    private fun handleByType(current: AnnounceListViewModel.State.Announce, holder: AnnounceListViewHolder, pricelaneId: Int) {
        var rootImage: Drawable? = null
        holder.root.setOnClickListener(null)
        when (current.type) {
            "purchase" -> {
                if (current.target.purchaseId != null) {
                    holder.root.setOnClickListener {
                        purchaseCallback?.invoke(current.target.purchaseId, pricelaneId)
                    }
                }
                rootImage = AppCompatResources.getDrawable(
                    context, R.drawable.ic_announce_purchase
                )
            }

            "catalog" -> {
                if (current.target.catalogId != null) {
                    holder.root.setOnClickListener {
                        catalogCallback?.invoke(current.target.catalogId, pricelaneId)
                    }
                }
                rootImage = AppCompatResources.getDrawable(
                    context, R.drawable.ic_announce_catalog
                )
            }

            "lot" -> {
                if (current.target.lotId != null) {
                    holder.root.setOnClickListener {
                        lotCallback?.invoke(current.target.lotId, pricelaneId)
                    }
                }
                rootImage = AppCompatResources.getDrawable(
                    context, R.drawable.ic_announce_lot
                )
            }
            else -> {
                if (current.url != null) {
                    holder.root.setOnClickListener {
                        unknownType?.invoke(current.url, pricelaneId)
                    }
                }
            }
        }
        if (rootImage != null) {
            holder.demoImage0.setImageDrawable(rootImage)
        } else {
            holder.demoLayout.isVisible = false
        }
    }

    /**
     * Indices 0 to 2 load into slots 1 to 3. Every index from 3 upward loads into demoImage4.
     * Example: with six images, indices 3, 4 and 5 all target demoImage4, and each load replaces
     * the one before it on that view. All four slots become visible whenever the list is not
     * empty.
     */
    private fun setDemoImages(images: ArrayList<String>, holder: AnnounceListViewHolder) {
        if(images.isNotEmpty()) {
            holder.demoImage1.isVisible = true
            holder.demoImage2.isVisible = true
            holder.demoImage3.isVisible = true
            holder.demoImage4.isVisible = true

            for (index in images.indices) {
                when (index) {
                    0 -> holder.demoImage1.load(images[index]) {
                        crossfade(true)
                        transformations(RoundedCornersTransformation(60.0f))
                    }

                    1 -> holder.demoImage2.load(images[index]) {
                        crossfade(true)
                        transformations(RoundedCornersTransformation(60.0f))
                    }
                    2 -> holder.demoImage3.load(images[index]) {
                        crossfade(true)
                        transformations(RoundedCornersTransformation(60.0f))
                    }
                    else -> holder.demoImage4.load(images[index]) {
                        crossfade(true)
                        transformations(RoundedCornersTransformation(60.0f))
                    }
                }
            }

        } else {
            holder.demoImage1.isVisible = false
            holder.demoImage2.isVisible = false
            holder.demoImage3.isVisible = false
            holder.demoImage4.isVisible = false
        }
    }

    /**
     * Rebuilds the chips on every bind. removeAllViews stops chips from piling up on rebinds. An
     * empty list hides the group. isClickable picks between the interactive header style and the
     * grey, inert style used in body rows.
     */
    private fun initChips( chipGroup: ChipGroup, filters : ArrayList<AnnouncementTags>, isClickable: Boolean) {
        chipGroup.isVisible = true
        chipGroup.removeAllViews()
        if (filters.isNotEmpty()) {
            for (idx in filters.indices) {
                val chip = Chip(chipGroup.context)

                chip.apply {
                    text = filters[idx].value
                    isChecked = filters[idx].isActive
                    isCheckable = true

                    checkedIcon = null
                    rippleColor = AppCompatResources.getColorStateList(
                        chipGroup.context,
                        R.color.gray24
                    )

                    chipStrokeWidth = 1.0f


                    if (isClickable) {
                        setChipStyle(this, filters[idx].isActive)
                        // The listener is attached after the initial isChecked value is set, so
                        // building the chips never fires the callback. The chip's colours change
                        // only when the chips are rebuilt, for example after updateAnnounceFilters
                        // calls notifyItemChanged(0).
                        setOnCheckedChangeListener { _, isChecked ->
                            this.isChecked = isChecked
                            chipTappedCallBack?.invoke(idx)
                        }
                    } else {
                        // Read-only chips are disabled in several ways: not checkable, no ripple,
                        // not clickable. They get a white fill and a gray60 outline.
                        textColor(this, R.color.gray60)
                        isCheckable = false
                        rippleColor = null
                        this.isClickable = false

                        setChipBackgroundColorResource(R.color.colorWhite)
                        chipStrokeColor = AppCompatResources.getColorStateList(
                            chipGroup.context,
                            R.color.gray60
                        )
                    }
                }

                chipGroup.addView(chip)
            }
        } else {
            chipGroup.isVisible = false
        }
    }

    /**
     * A checked chip gets the purple colours and a check icon with its own size and padding. An
     * unchecked chip gets grey colours and no icon is set.
     */
    private fun setChipStyle( chip: Chip, checked: Boolean) {
        if (checked) {
            textColor(chip, R.color.purple60)
            chip.setChipBackgroundColorResource(R.color.purple24)
            chip.chipStrokeColor =
                AppCompatResources.getColorStateList(chip.context, R.color.purple24)
            chip.chipIcon = AppCompatResources.getDrawable(
                chip.context,
                R.drawable.check_chip_purple60
            )
            chip.setChipIconSizeResource(R.dimen.margin_default)
            chip.setChipStartPaddingResource(R.dimen.margin_tiny)
        } else {
            textColor(chip, R.color.gray60)
            chip.setChipBackgroundColorResource(R.color.gray18)
            chip.chipStrokeColor =
                AppCompatResources.getColorStateList(chip.context, R.color.gray36)
        }
    }

    /**
     * Replaces the list and the navigation ids, then rebinds every row, including the header.
     */
    fun updateAnnounceList(
        announces: ArrayList<AnnounceListViewModel.State.Announce>,
        previous: Int?,
        next: Int?
    ) {
        announceList.clear()
        announceList.addAll(announces)
        previousId = previous
        nextId = next
        notifyDataSetChanged()
    }

    /**
     * Only position 0 is rebound. The body rows and footer are untouched.
     */
    fun updateAnnounceHeader( announce: AnnounceListViewModel.State.AnnouncementState?) {
        announceHeader = announce
        notifyItemChanged(0)
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list
     * object don't show up here.
     */
    fun updateAnnounceFilters( filters: ArrayList<AnnouncementTags>) {
        filtersList.clear()
        filtersList.addAll(filters)
        notifyItemChanged(0)
    }


    /**
     * View-type values returned by getItemViewType. onCreateViewHolder treats BODY as the default.
     */
    companion object {
        const val HEADER = 0
        const val BODY = 1
        const val FOOTER = 2
    }
}
