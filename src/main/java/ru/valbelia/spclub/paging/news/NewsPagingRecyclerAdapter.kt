/*
 * Shows paged news items in a RecyclerView and reports a tap on a row to newsClickListener with
 * the news id and the row's current position. DiffUtil uses COMPARATOR to match items by newsId
 * and to decide when a row must be rebound. withLoadStateAll wraps the adapter in a ConcatAdapter
 * with three load-state adapters, and a load-state listener keeps their states in step.
 */
package ru.valbelia.spclub.paging.news

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.utils.TimeStampConverter
import ru.valbelia.spclub.utils.getKFormattedString
import ru.valbelia.spclub.utils.ktl_util.hideKeyboard

class NewsPagingRecyclerAdapter(
    private val layoutInflater: LayoutInflater
): PagingDataAdapter<News, RecyclerView.ViewHolder>(COMPARATOR) {
    var listener: (View, Int) -> Unit = { _, _ -> }
    /**
     * Called with the news id, the adapter position and a flag; the default does nothing with
     * them.
     */
    var newsClickListener: ((Int, Int, Boolean) -> Unit) = { id: Int, _: Int, _: Boolean -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder(layoutInflater.inflate(R.layout.item_news_new, parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val holder = viewHolder as NewsViewHolder
        // A null item is a placeholder, and the row then keeps whatever it showed when it was last
        // bound.
        if (item != null) {
            holder.textViews.text = getKFormattedString(item.viewCount)
            holder.title.text = item.newsSubject
            holder.date.text = TimeStampConverter.convertDate(item.createdAt)
            holder.textUserName.text = item.user.username
            // A hash is put in front of the stored colour, so "ff0000" becomes "#ff0000";
            // parseColor throws on a value it cannot read.
            holder.textUserName.setTextColor(Color.parseColor('#'.toString() + item.user.userColour))

            // If the avatar fails to load, the image-off drawable is shown instead.
            Glide.with(layoutInflater.context).load(item.user.avatarPath)
                .error(R.drawable.image_off_outline).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.avatarUser)
            // Each bind replaces this listener, so the id sent is that of the item last bound to
            // this holder.
            holder.itemView.setOnClickListener {
                // The position is read when the tap happens, and this adapter always passes false.
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                newsClickListener.invoke(item.newsId, currentPosition, false)
                hideKeyboard(it)
            }
        }

    }

    fun withLoadStateAll(
        header: LoadStateAdapter<*>,
        footer: LoadStateAdapter<*>,
        refresh: LoadStateAdapter<*>
    ): ConcatAdapter {
        // On every change, prepend goes to the header, append to the footer and refresh to the
        // refresh adapter.
        addLoadStateListener { loadStates ->
            header.loadState = loadStates.prepend
            footer.loadState = loadStates.append
            refresh.loadState = loadStates.refresh
        }
        // Rows follow this order, so the refresh state shows above the prepend state and the
        // footer comes after all news.
        return ConcatAdapter(
            refresh, // first header
            header, // second header
            this, // paged data
            footer, // footer
        )
    }

    inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.avatarUser)
        lateinit var avatarUser: ImageView

        @BindView(R.id.textUserName)
        lateinit var textUserName: TextView

        @BindView(R.id.textViews)
        lateinit var textViews: TextView

        @BindView(R.id.textDate)
        lateinit var date: TextView

        @BindView(R.id.textTitle)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<News>() {
            // Two items are the same row when their newsId matches, whatever else changed.
            override fun areItemsTheSame(
                oldItem: News,
                newItem: News
            ): Boolean =
                oldItem.newsId == newItem.newsId

            // Contents are compared by the fields shown in the row, so changes to any of them
            // under the same id trigger a rebind.
            override fun areContentsTheSame(
                oldItem: News,
                newItem: News
            ): Boolean =
                oldItem.newsId == newItem.newsId &&
                    oldItem.viewCount == newItem.viewCount &&
                    oldItem.newsSubject == newItem.newsSubject &&
                    oldItem.createdAt == newItem.createdAt &&
                    oldItem.user.username == newItem.user.username &&
                    oldItem.user.userColour == newItem.user.userColour &&
                    oldItem.user.avatarPath == newItem.user.avatarPath
        }
    }
}
