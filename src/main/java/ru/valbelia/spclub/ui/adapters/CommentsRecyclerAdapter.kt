/*
 * Renders a lot's comments with a header row in front of them, so comment i is shown at adapter
 * position i + 1. The header offers a new-comment button and a horizontal thumbnail strip built
 * from the comments' commentAttachment URLs, using CommentImagesRecyclerAdapter. Each comment row
 * shows the avatar, the author in their colour, HTML text in a WebView, attached images and a like
 * counter. Taps are reported through lambda properties that the owner assigns, and every mutator
 * redraws the whole list with notifyDataSetChanged.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.res.Resources
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.CommentHeaderItemBinding
import ru.valbelia.spclub.databinding.ItemCommentBinding
import ru.valbelia.spclub.network.model.LotComment
import ru.valbelia.spclub.utils.ResizeTransformation
import ru.valbelia.spclub.utils.TimeStampConverter
import ru.valbelia.spclub.utils.getKFormattedString

class CommentsRecyclerAdapter(list: List<LotComment> = listOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the comments in display order; setChatMessages can replace it with the caller's own
     * list object.
     */
    private var chatMessageList: MutableList<LotComment> = list.toMutableList()
    /**
     * When true, at most the first three comments are shown below the header.
     */
    var preview = false


    var likeClickListener: ((commentId: Int) -> Unit) = {}
    var onMoreButtonClickListener: ((comment: LotComment) -> Unit) = {}
    /**
     * The defaults ignore taps until the owner assigns a handler.
     */
    var commentImageClickListener: ((position: Int, images: List<String>) -> Unit) = { position, images -> }
    var headerImageClickListener: ((position: Int, images: List<String>) -> Unit) = { position, images -> }
    var newCommentClickListener: (() -> Unit) = {}


    // View type 0 is the header, 2 is the user's own comment, anything else is a regular comment
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        Log.d("MessType", viewType.toString())
        val inflater = LayoutInflater.from(viewGroup.context)
        return when(viewType){
            0 ->{
                HeaderViewHolder(CommentHeaderItemBinding.inflate(inflater, viewGroup, false))
            }
            // The flag marks the row as the user's own comment, which changes how the like button
            // is drawn.
            2 -> ChatViewHolder(ItemCommentBinding.inflate(inflater, viewGroup, false), true)
            else -> ChatViewHolder(ItemCommentBinding.inflate(inflater, viewGroup, false), false)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int){
        if(getItemViewType(position)== 0){
            (viewHolder as HeaderViewHolder).bind()
        }else{
            val holder = viewHolder as ChatViewHolder
            // Subtracts one because position 0 is the header.
            holder.bind(chatMessageList[position-1])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when{
            position==0 -> 0
            else -> chatMessageList[position-1].messageType
        }

    }
    /**
     * The extra row is the header; with 10 comments in preview mode this is 3 + 1 = 4, and an
     * empty list still yields 1.
     */
    override fun getItemCount(): Int = if(!preview) chatMessageList.size+1 else chatMessageList.take(3).size +1


    fun addLike(commentId: Int){
        // Only the first comment with a matching id is updated; an unknown id changes nothing but
        // still redraws.
        chatMessageList.firstOrNull {it.messageId==commentId}?.run {
            likeCount++
            myLike = true
        }
        notifyDataSetChanged()
    }

    fun removeLike(commentId: Int){
        // Mirrors addLike, taking one like off the first matching comment.
        chatMessageList.firstOrNull {it.messageId==commentId}?.run {
            likeCount--
            myLike = false
        }
        notifyDataSetChanged()
    }

    fun addChatMessages(chatMessages: List<LotComment>?){
        chatMessageList.run {
            // A null argument throws here, so callers must pass a list.
            addAll(chatMessages!!)
        }
        notifyDataSetChanged()
    }

    fun setChatMessages(chatMessages: MutableList<LotComment>, preview: Boolean = false){
        // The list is not copied, so later likes and appends change the caller's list as well.
        chatMessageList = chatMessages
        this.preview = preview
        notifyDataSetChanged()
    }

    fun clearChatMessages(refresh: Boolean){
        chatMessageList.clear()
        // With refresh false no change is signalled, and the RecyclerView still holds the old
        // count until a later notification.
        if (refresh) notifyDataSetChanged()
    }


    inner class HeaderViewHolder(
            private val binding: CommentHeaderItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(){
                binding.commentBtn.setOnClickListener {
                newCommentClickListener()
            }

            // Gathers attachments from every held comment, not only the three shown in preview
            // mode, and drops null and blank URLs.
            val images = chatMessageList
                    .mapNotNull { comment -> comment.commentAttachment }
                    .filter { it.isNotBlank() }

            // A new inner adapter is built on each bind.
            val commentImagesRecyclerAdapter = CommentImagesRecyclerAdapter(images.toMutableList()) { v, item ->
                run {
                    // indexOf returns the first match, so for ["a", "b", "a"] a tap on the third
                    // image reports index 0.
                    val imageIndex = images.indexOf(item)
                    headerImageClickListener(imageIndex, images)
                }
            }

            binding.recyclerView.adapter = commentImagesRecyclerAdapter

            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context,
                    LinearLayoutManager.HORIZONTAL, false)

            // Hides both the caption and the strip when no comment has an attachment.
            val showCaption = !images.isEmpty()
            binding.textImagesCaption.visibility=if(showCaption) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if(showCaption) View.VISIBLE else View.GONE
        }
    }


    inner class ChatViewHolder(private val binding: ItemCommentBinding, val myComment: Boolean): RecyclerView.ViewHolder(binding.root){
        fun bind(comment: LotComment){

            val context = binding.root.context

            // Collects this comment's attachment URLs in order, so a tapped image can report its
            // index and the full set.
            val commentImages = ArrayList<String>()

            // 60dp square avatar
            val avatarSize = (60 * context.resources.displayMetrics.density + 0.5f).toInt()
            Picasso.get().load(comment.user.avatarThumbnailPath)
                    .transform(ResizeTransformation(avatarSize, avatarSize))
                    .into(binding.imageAvatar)
            binding.chatMessCreatedAuthor.text = comment.user.username
            try {
                // Prefixes "#" so a stored value such as "FF0000" parses; an unparsable value is
                // logged and the text keeps its current colour.
                binding.chatMessCreatedAuthor.setTextColor(Color.parseColor("#"+comment.user.userColour))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }


            if(comment.messageTextRender.isNotEmpty()) {
                binding.chatMessTitleWebView.run {
                    // Prepends a style that fits inline images to the view width and rounds their
                    // corners before the rendered HTML.
                    loadDataWithBaseURL(null, "<style>img{display: inline; height: auto; max-width: 100%;" +
                            "border-radius: 10px}</style>"
                            + comment.messageTextRender, "text/html", "UTF-8", null)
                    settings.setDefaultFixedFontSize(16)
                    setBackgroundColor(Color.TRANSPARENT)
                    visibility = View.VISIBLE
                }

            }else{
                binding.chatMessTitleWebView.visibility = View.GONE
            }


            binding.chatMessCreatedTextView.text = TimeStampConverter.convertDate(comment.createAt)

            // Recycled rows still hold the previous comment's images, so they are cleared before
            // new ones are added.
            binding.imagesLayout.removeAllViews()
            if(comment.attachesFiles.isNotEmpty()){
                for(attachesFile in comment.attachesFiles){
                    commentImages.add(attachesFile.filename)
                    LayoutInflater.from(context).inflate(R.layout.layout_lot_comment_image, null).apply {
                        binding.imagesLayout.addView(this)
                        findViewById<ImageView>(R.id.imageAttach).let {
                            Picasso.get().load(attachesFile.filename).into(it)
                            it.setOnClickListener {
                                // The lookup runs at tap time, after the loop has filled
                                // commentImages, so it sees every attachment of this comment.
                                commentImageClickListener(commentImages.indexOf(attachesFile.filename), commentImages)
                            }
                        }
                    }
                }
            }


            binding.moreButton.setOnClickListener {
                onMoreButtonClickListener(comment)
            }

            // The user's own comments get no like-button background.
            binding.buttonLikes.setBackgroundResource(if(myComment) 0 else R.drawable.like_button_shape)
            // The like handler is attached only to comments that the data marks as someone else's.
            if(!comment.myMessage) {
                binding.buttonLikes.setOnClickListener { likeClickListener(comment.messageId) }
            }

            binding.textLikes.run {
                // A zero count hides the number entirely.
                if(comment.likeCount!=0) {
                    text = getKFormattedString(comment.likeCount)
                    val typefaceStyle = if (comment.myLike) R.font.roboto_bold else R.font.roboto
                    try {
                        val font = ResourcesCompat.getFont(context, typefaceStyle)
                        typeface = font
                    }catch (e: Resources.NotFoundException){}
                    val textColor = if (comment.myLike) android.R.color.black else R.color.colorGray170
                    setTextColor(ContextCompat.getColor(context, textColor))
                    visibility = View.VISIBLE
                }else{
                    visibility = View.GONE
                }
            }
            binding.imageLike.setImageResource(if(comment.myLike) R.drawable.ic_like_filled else R.drawable.ic_like)
        }
    }
}
