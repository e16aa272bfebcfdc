/*
 * Shows a preview of at most three News items in item_news_new rows. A tap on a row is handed to
 * onNewsClick as the whole News object. The list is cut once at construction into dataSub, and
 * both getItemCount and onBindViewHolder read only dataSub. Each row is filled the same way as in
 * the full news list: view count, subject, date, coloured author name and a Glide-loaded avatar.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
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

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.ui.adapters.interfaces.OnNewsClick
import ru.valbelia.spclub.utils.TimeStampConverter
import ru.valbelia.spclub.utils.getKFormattedString

class NewsAnotherRecyclerAdapter(
    private val context: Context,
    var onNewsClick: OnNewsClick,
    data: List<News>
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    // At most the first three news items are shown
    private val dataSub = data.subList(0, minOf(data.size, 3))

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

    /**
     * A data list of 5 gives 3 here, a list of 2 gives 2, and an empty list gives 0.
     */
    override fun getItemCount(): Int = dataSub.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsViewHolder {
        // The inflater comes from parent's context, not from the context property.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_new, parent, false)
        return NewsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // dataSub never holds more than three items, so the second bound matches the first.
        if (position < dataSub.size && position < 3) {
            val news = dataSub[position]
            val holder = viewHolder as NewsViewHolder

            holder.textViews.text = getKFormattedString(news.viewCount)
            holder.title.text = news.newsSubject
            holder.date.text = TimeStampConverter.convertDate(news.createdAt)
            holder.textUserName.text = news.user.username
            // Prepends "#" to userColour; a value parseColor rejects throws
            // IllegalArgumentException.
            holder.textUserName.setTextColor(
                Color.parseColor("#${news.user.userColour}")
            )
            // No disk cache strategy is set, so Glide's default caching applies here.
            Glide
                .with(context)
                .load(news.user.avatarPath)
                .error(R.drawable.image_off_outline)
                .into(holder.avatarUser)

            // onNewsClick is read when the tap happens, so reassigning the property also redirects
            // taps on rows that are already bound.
            holder.itemView.setOnClickListener { onNewsClick.onItemNewsClickListener(news) }
        }
    }
}
