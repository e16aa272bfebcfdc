/*
 * Shows a list of lots, each row holding the lot's image, prices, title and all of its comments
 * built as child views. The adapter owns a mutable copy of the data. setComments replaces it, and
 * addLike and removeLike change a comment's like state in place and then redraw everything. Each
 * bind rebuilds the row's whole comments layout, inflating one ItemCommentBinding per comment.
 * Taps are passed out through the public function properties, which default to no-ops so a caller
 * sets only those it needs.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.squareup.picasso.Picasso

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.ItemCommentBinding
import ru.valbelia.spclub.network.model.LotsComment
import ru.valbelia.spclub.network.model.LotsComments
import ru.valbelia.spclub.utils.RoundedCornersTransformation
import ru.valbelia.spclub.utils.ResizeTransformation
import ru.valbelia.spclub.utils.TimeStampConverter
import ru.valbelia.spclub.utils.getKFormattedString

class PurchaseCommentsRecyclerAdapter(
        list: List<LotsComments> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var lotClickListener: (goodsId: Int?) -> Unit = {}
    var onMoreButtonClickListener: (comment: LotsComment) -> Unit = { }
    var lotCommentLikeClickListener: (commentId: Int) -> Unit = {}
    var lotCommentPhotoClickListener: (imageUri: String) -> Unit = {}
    /**
     * Gets the tapped image's index and every attachment file name of that comment, in attachment
     * order.
     */
    var commentImageClickListener: (Int, images: List<String>) -> Unit = { pos, imgs -> }
    /**
     * Copied so later changes to the caller's list do not reach the adapter; setComments refills
     * this copy.
     */
    private val list: MutableList<LotsComments> = list.toMutableList()

    /**
     * There is one view type, so the type argument is ignored and every row uses the lot layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.purchase_comment_lot_item, viewGroup, false)
        return LotViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val context = viewHolder.itemView.context
        val lot = list[position]
        // The cast holds because onCreateViewHolder only ever creates LotViewHolder.
        val holder = viewHolder as LotViewHolder
        val dm = context.resources.displayMetrics
        // The full image is used when present; the thumbnail is the fallback.
        val uri = lot.mainImg ?: lot.mainThumbImg
        // dp values become rounded pixels: at density 2.0, 120 * 2 + 0.5 = 240.5 gives 240 px
        // wide, 160 gives 320 px high, and the corner radius is 10.5 px.
        Picasso.get().load(uri)
                .transform(ResizeTransformation((120 * dm.density + 0.5f).toInt(), (160 * dm.density + 0.5f).toInt()))
                .transform(RoundedCornersTransformation(5 * dm.density + 0.5f))
                .into(holder.thumbnail)
        holder.price.text = lot.lotCostFormat
        // A null or blank old price hides the field; otherwise it is shown struck through, padded
        // with a space on each side.
        if (lot.lotOldCostFormat?.isNotBlank() == true) {
            holder.priceOld.paintFlags = holder.priceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.priceOld.text = " ${lot.lotOldCostFormat} "
            holder.priceOld.visibility = View.VISIBLE
        } else {
            holder.priceOld.visibility = View.GONE
        }

        holder.lotTitle.text = lot.lotName
        // Set again on every bind so that a recycled holder reports the lot it shows now, not an
        // earlier one.
        holder.buttonPrimary.setOnClickListener {
            lotClickListener.invoke(lot.lotId)
        }
        // Holders are recycled, so comment views from the previous bind are removed first; without
        // this, comments would pile up across lots.
        holder.commentsLayout.removeAllViews()
        for (comment in lot.comments) {
            // Inflated with no parent; the view is attached to commentsLayout at the end of the
            // loop.
            val binding = ItemCommentBinding.inflate(LayoutInflater.from(context), null, false)
            val userName = binding.chatMessCreatedAuthor
            val date = binding.chatMessCreatedTextView
            val buttonLikes = binding.imageLike
            val text = binding.chatMessTitleWebView

            Picasso.get()
                    .load(comment.user?.avatarThumbnailPath)
                    .into(binding.imageAvatar)
            userName.text = comment.user?.username
            // userColour is read as hex without '#'. parseColor throws IllegalArgumentException
            // for text it cannot parse, and the name then keeps its current colour.
            try {
                val color = Color.parseColor("#" + comment.user?.userColour)
                userName.setTextColor(color)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

            // The message is HTML, loaded into a WebView behind a style rule that keeps images
            // within the width. The date is only set when there is a message.
            if (comment.message.isNotEmpty()) {
                val data = "<style>img{display: inline; height: auto; max-width: 100%; border-radius: 10px}</style>${comment.message}"
                text.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
                text.settings.defaultFixedFontSize = 16
                text.setBackgroundColor(0x00000000)
                date.text = TimeStampConverter.convertDate(comment.datestamp)
            }

            // imageUris grows as the loop runs, but the taps come later, when it is complete.
            // indexOf returns the first match, so duplicate file names all report the first index.
            if (comment.attachesFiles.isNotEmpty()) {
                val imageUris = mutableListOf<String>()
                comment.attachesFiles.forEach { attach ->
                    imageUris.add(attach.filename)

                    val view = LayoutInflater.from(context).inflate(R.layout.layout_lot_comment_image, null)
                    binding.imagesLayout.addView(view)

                    val imageView = view.findViewById<ImageView>(R.id.imageAttach)
                    Picasso.get().load(attach.filename)
                            .into(imageView)

                    imageView.setOnClickListener {
                        commentImageClickListener.invoke(imageUris.indexOf(attach.filename), imageUris)
                    }
                }
            }

            binding.moreButton.setOnClickListener {
                onMoreButtonClickListener(comment)
            }
            binding.buttonLikes.setOnClickListener {
                lotCommentLikeClickListener.invoke(comment.commentId)
            }

            val textLikes = binding.textLikes

            // A zero count hides the number; the like icon below is still set.
            if (comment.likeCount == 0) {
                textLikes.visibility = View.GONE
            } else {
                textLikes.visibility = View.VISIBLE
                textLikes.text = comment.likeCount.run { getKFormattedString(this) }
                if (comment.isMyLike) {
                    // If the font resource is not found, the error is ignored and the current
                    // typeface stays.
                    try {
                        textLikes.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
                    } catch (e: Resources.NotFoundException) {
                    }
                    textLikes.setTextColor(ContextCompat.getColor(context, android.R.color.black))
                } else {
                    try {
                        textLikes.typeface = ResourcesCompat.getFont(context, R.font.roboto)
                    } catch (e: Resources.NotFoundException) {
                    }
                    textLikes.setTextColor(ContextCompat.getColor(context, R.color.colorGray170))
                }
            }

            if (comment.isMyLike) buttonLikes.setImageResource(R.drawable.ic_like_filled)
            else buttonLikes.setImageResource(R.drawable.ic_like)
            holder.commentsLayout.addView(binding.root)
        }
    }

    /**
     * Searches every lot for the comment id and, for each match, adds one like, marks it as the
     * user's own and redraws the whole list.
     */
    fun addLike(commentId: Int) {
        list.forEach {
            it.comments.find {
                it.commentId == commentId
            }?.apply {
                likeCount++
                isMyLike = true
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The reverse of addLike: for each lot holding the id, the count drops by one and the own-like
     * mark is cleared.
     */
    fun removeLike(commentId: Int) {
        list.forEach {
            it.comments.find {
                it.commentId == commentId
            }?.apply {
                likeCount--
                isMyLike = false
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Replaces the adapter's own copy in place and redraws every row.
     */
    fun setComments(list: List<LotsComments>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The lateinit fields are filled by ButterKnife in init; reading one before that throws.
     */
    class LotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.thumbnail)
        lateinit var thumbnail: ImageView

        @BindView(R.id.goods_title_text_view)
        lateinit var lotTitle: TextView

        @BindView(R.id.goods_price_text_view)
        lateinit var price: TextView

        @BindView(R.id.goodsPriceOld)
        lateinit var priceOld: TextView

        @BindView(R.id.portraitlayout)
        lateinit var portraitLayout: FrameLayout

        @BindView(R.id.buttonPrimary)
        lateinit var buttonPrimary: View

        @BindView(R.id.commentsLayout)
        lateinit var commentsLayout: LinearLayout

        @BindView(R.id.divider)
        lateinit var divider: View

        /**
         * Must run in construction, before onBindViewHolder reads the fields.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
