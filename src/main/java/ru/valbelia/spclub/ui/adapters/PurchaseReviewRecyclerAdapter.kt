/*
 * Shows reviews in a RecyclerView as three kinds of rows chosen by each item's type: 10 builds the
 * rating summary header, 20 a single review, and any other value a placeholder message. setReviews
 * replaces the list and redraws. The same type then selects the layout in onCreateViewHolder and
 * the cast in onBindViewHolder, so the two must agree. Header star labels report a tapped star
 * number through assetClickListener, and each review's more button passes its item to
 * onMoreButtonClickListener.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.Asset
import ru.valbelia.spclub.network.model.AssetEmpty
import ru.valbelia.spclub.network.model.AssetsTotal
import ru.valbelia.spclub.network.model.ReviewListItem
import ru.valbelia.spclub.utils.TimeStampConverter

class PurchaseReviewRecyclerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the items passed to setReviews; positions index straight into it.
     */
    private val reviewList: MutableList<ReviewListItem> = mutableListOf()

    /**
     * Called with 1 to 5 when the matching star label in the header is tapped; the default does
     * nothing.
     */
    var assetClickListener: (rate: Int) -> Unit = {}

    var onMoreButtonClickListener: (element: ReviewListItem) -> Unit = {}

    // 10 is the rating header, 20 a single review, anything else the empty placeholder
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        10 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.review_header, viewGroup, false)
            StarsViewHolder(view)
        }
        20 -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.review_item, viewGroup, false)
            ReviewViewHolder(view)
        }
        else -> {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.review_empty_item, viewGroup, false)
            ReviewEmptyViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int = reviewList[position].type

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val context = viewHolder.itemView.context
        val reviewListItem: ReviewListItem = reviewList[position]
        when(reviewListItem.type){
            10 -> {
                // A type of 10 on an item that is not AssetsTotal throws ClassCastException here;
                // the same holds for type 20 with Asset, and for other types with AssetEmpty.
                val assetsTotal = reviewListItem as AssetsTotal
                val assetsTotalHolder = viewHolder as StarsViewHolder
                assetsTotalHolder.ratingBar.numStars = 5
                // The average is the vote-weighted mean of star values. With assets1 = 2 and
                // assets5 = 3, votes is 5, sum is 2 + 15 = 17 and rate is 3.4, shown in orange. No
                // votes gives 0 rather than a division by zero.
                val votes = assetsTotal.assets1 + assetsTotal.assets2 + assetsTotal.assets3 + assetsTotal.assets4 + assetsTotal.assets5
                val sum = assetsTotal.assets1 * 1 + assetsTotal.assets2 * 2 + assetsTotal.assets3 * 3 + assetsTotal.assets4 * 4 + assetsTotal.assets5 * 5
                val rate = if (votes > 0) sum.toFloat() / votes else 0f
                assetsTotalHolder.ratingBar.rating = rate
                assetsTotalHolder.ratingVotes.text = votes.toString()
                // String.format without a locale uses the device default, so the decimal separator
                // may be a comma, as in 3,4.
                assetsTotalHolder.rating.text = String.format("%1.1f", rate)
                assetsTotalHolder.rating.setTextColor(context.resources.getColor(getColorByRate(rate)))
                assetsTotalHolder.text1.text = assetsTotal.assets1.toString()
                assetsTotalHolder.text2.text = assetsTotal.assets2.toString()
                assetsTotalHolder.text3.text = assetsTotal.assets3.toString()
                assetsTotalHolder.text4.text = assetsTotal.assets4.toString()
                assetsTotalHolder.text5.text = assetsTotal.assets5.toString()

                // Selection lives only in the views' styling. A tap first resets all five labels
                // and counts, then highlights the tapped pair, so one stays selected. Listeners
                // are set again on every bind, replacing those of a recycled holder.
                assetsTotalHolder.textView1.setOnClickListener {
                    deselectAllButtons(viewHolder)
                    selectReviewButton(viewHolder.textView1)
                    selectReviewCount(viewHolder.text1)
                    assetClickListener.invoke(1)
                }
                assetsTotalHolder.textView2.setOnClickListener {
                    deselectAllButtons(viewHolder)
                    selectReviewButton(viewHolder.textView2)
                    selectReviewCount(viewHolder.text2)
                    assetClickListener.invoke(2)
                }
                assetsTotalHolder.textView3.setOnClickListener {
                    deselectAllButtons(viewHolder)
                    selectReviewButton(viewHolder.textView3)
                    selectReviewCount(viewHolder.text3)
                    assetClickListener.invoke(3)
                }
                assetsTotalHolder.textView4.setOnClickListener {
                    deselectAllButtons(viewHolder)
                    selectReviewButton(viewHolder.textView4)
                    selectReviewCount(viewHolder.text4)
                    assetClickListener.invoke(4)
                }
                assetsTotalHolder.textView5.setOnClickListener {
                    deselectAllButtons(viewHolder)
                    selectReviewButton(viewHolder.textView5)
                    selectReviewCount(viewHolder.text5)
                    assetClickListener.invoke(5)
                }
            }
            20 -> {
                val assets = reviewListItem as Asset
                val reviewViewHolder = viewHolder as ReviewViewHolder
                try {
                    // assetBrand is a string holding the review's score. Parsing it as a float
                    // drives both the colour and the one-decimal text, so "4" becomes 4.0 in
                    // green.
                    val rate = assets.assetBrand.toFloat()
                    reviewViewHolder.textRate.setTextColor(context.resources.getColor(getColorByRate(rate)))
                    reviewViewHolder.textRate.text = String.format("%1.1f", rate)
                } catch (e: NumberFormatException) {
                    // A non-numeric score is shown as its raw text with ".0" appended, and the
                    // text colour is not changed in this case.
                    reviewViewHolder.textRate.text = String.format("%1s.0", assets.assetBrand)
                }
                reviewViewHolder.textDate.text = TimeStampConverter.convertDateTime(assets.dateTime)
                reviewViewHolder.message.text = assets.message
                // The lambda captures this row's item, so the listener reports the review that was
                // bound to this row.
                reviewViewHolder.moreButton.setOnClickListener { onMoreButtonClickListener.invoke(reviewListItem) }
            }
            else -> {
                val assetEmpty = reviewListItem as AssetEmpty
                viewHolder as ReviewEmptyViewHolder
                viewHolder.message.text = assetEmpty.message
            }
        }
    }


    /**
     * Highlights a star label with white text on the selected background; deselectReviewButton
     * restores gray text and the plain background.
     */
    private fun selectReviewButton(view: TextView) {
        view.setTextColor(view.context.resources.getColor(R.color.colorWhite))
        view.background = view.resources.getDrawable(R.drawable.rating_background_selected)
    }

    private fun deselectReviewButton(view: TextView) {
        view.setTextColor(view.resources.getColor(R.color.colorGray170))
        view.background = view.resources.getDrawable(R.drawable.rating_background)
    }

    /**
     * If the bold font resource is missing, the exception is swallowed and the count keeps its
     * current typeface; deselectReviewCount does the same with the regular font.
     */
    private fun selectReviewCount(view: TextView) {
        try {
            view.typeface = ResourcesCompat.getFont(view.context, R.font.roboto_bold)
        } catch (e: Resources.NotFoundException) {
        }
    }

    private fun deselectReviewCount(view: TextView) {
        try {
            view.typeface = ResourcesCompat.getFont(view.context, R.font.roboto)
        } catch (ignored: Resources.NotFoundException) {
        }
    }

    /**
     * Clears the highlight and bold from all five star labels and counts, so a tap never leaves
     * two filters looking selected.
     */
    private fun deselectAllButtons(viewHolder: StarsViewHolder) {
        deselectReviewButton(viewHolder.textView1)
        deselectReviewButton(viewHolder.textView2)
        deselectReviewButton(viewHolder.textView3)
        deselectReviewButton(viewHolder.textView4)
        deselectReviewButton(viewHolder.textView5)
        deselectReviewCount(viewHolder.text1)
        deselectReviewCount(viewHolder.text2)
        deselectReviewCount(viewHolder.text3)
        deselectReviewCount(viewHolder.text4)
        deselectReviewCount(viewHolder.text5)
    }

    override fun getItemCount(): Int = reviewList.size

    /**
     * Copies the given items into the adapter's own list, replacing the old ones.
     * notifyDataSetChanged then redraws every row.
     */
    fun setReviews(list: List<ReviewListItem>) {
        reviewList.clear()
        reviewList.addAll(list)
        notifyDataSetChanged()
    }

    @ColorRes
    private fun getColorByRate(rate: Float): Int = when {
        rate >= 0f && rate < 3f -> R.color.colorRed
        rate >= 3f && rate < 4f -> R.color.colorOrange
        else -> R.color.colorGreen
    }

    /**
     * Holds the header row's views. ButterKnife.bind in init fills the lateinit fields from
     * itemView, so they are ready before onBindViewHolder reads them.
     */
    class StarsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.ratingBar)
        lateinit var ratingBar: RatingBar

        @BindView(R.id.rating)
        lateinit var rating: TextView

        @BindView(R.id.ratingVotes)
        lateinit var ratingVotes: TextView

        @BindView(R.id.textView1)
        lateinit var textView1: TextView

        @BindView(R.id.textView2)
        lateinit var textView2: TextView

        @BindView(R.id.textView3)
        lateinit var textView3: TextView

        @BindView(R.id.textView4)
        lateinit var textView4: TextView

        @BindView(R.id.textView5)
        lateinit var textView5: TextView

        @BindView(R.id.text1)
        lateinit var text1: TextView

        @BindView(R.id.text2)
        lateinit var text2: TextView

        @BindView(R.id.text3)
        lateinit var text3: TextView

        @BindView(R.id.text4)
        lateinit var text4: TextView

        @BindView(R.id.text5)
        lateinit var text5: TextView


        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class ReviewViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.textRate)
        lateinit var textRate: TextView

        @BindView(R.id.textDate)
        lateinit var textDate: TextView

        @BindView(R.id.message)
        lateinit var message: TextView

        @BindView(R.id.more_button)
        lateinit var moreButton: ImageButton

        init {
            ButterKnife.bind(this, itemView)
        }

    }

    class ReviewEmptyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.message)
        lateinit var message: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

    }
}
