/*
 * Shows a fixed list of News items, one item_news_new row per item, and reports taps through
 * newsClickListener. onCreateViewHolder inflates a row, and the holder's init attaches its five
 * views. onBindViewHolder then fills those views from data[position], loads the author's avatar
 * with Glide and sets the row's click handler.
 */
package ru.valbelia.spclub.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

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

class NewsAllRecyclerAdapter(
    private val layoutInflater: LayoutInflater,
    private val data: List<News>
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * The default does nothing, so taps are ignored until a caller assigns a handler; this adapter
     * always passes false as the third argument.
     */
    var newsClickListener: (newsId: Int, pos: Int, isSave: Boolean) -> Unit = { _, _, _ -> }

    inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.textTitle)
        lateinit var title: TextView

        @BindView(R.id.textDate)
        lateinit var date: TextView

        @BindView(R.id.textViews)
        lateinit var textViews: TextView

        @BindView(R.id.textUserName)
        lateinit var textUserName: TextView

        @BindView(R.id.avatarUser)
        lateinit var avatarUser: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        val view = layoutInflater.inflate(R.layout.item_news_new, parent, false)
        return NewsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of data are skipped, and the row keeps whatever it showed before.
        if (position < data.size) {
            val news = data[position]
            val holder = viewHolder as NewsViewHolder

            holder.textViews.text = getKFormattedString(news.viewCount)
            holder.title.text = news.newsSubject
            holder.date.text = TimeStampConverter.convertDate(news.createdAt)
            holder.textUserName.text = news.user.username
            // A "#" is prepended, so a userColour of "FF0000" becomes "#FF0000"; text that
            // parseColor cannot read throws IllegalArgumentException.
            holder.textUserName.setTextColor(
                Color.parseColor("#${news.user.userColour}")
            )

            Glide
                .with(layoutInflater.context)
                .load(news.user.avatarPath)
                .error(R.drawable.image_off_outline)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.avatarUser)
            // The lambda captures position from this bind, so a later insert or removal above this
            // row makes the reported pos stale until the row is bound again.
            holder.itemView.setOnClickListener { view ->
                newsClickListener(news.newsId, position, false)
                hideKeyboard(view)
            }
        }
    }
}
