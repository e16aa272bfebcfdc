/*
 * Shows a short preview of announcements, capped at three, and forwards row clicks to the
 * OnAnnouncementClick callback. The cap is applied once, in the constructor, and getItemCount and
 * onBindViewHolder both read the capped dataSub. Each row is inflated in onCreateViewHolder and
 * filled in onBindViewHolder.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.ui.adapters.interfaces.OnAnnouncementClick
import ru.valbelia.spclub.utils.TimeStampConverter
import ru.valbelia.spclub.utils.getKFormattedString

class AnnouncementsAnotherRecyclerAdapter(
        var onAnnouncementClick: OnAnnouncementClick,
        data: List<Announcement>
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    // Shows at most the first three announcements
    private val dataSub: List<Announcement> = data.subList(0, minOf(3, data.size))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementsViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_main_page_announce_new, parent, false)
        return AnnouncementsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Any position past dataSub is left unfilled. The cast below holds because
        // onCreateViewHolder only ever creates AnnouncementsViewHolder.
        if (position < dataSub.size && position < 3) {
            val announcement = dataSub[position]
            val holder: AnnouncementsViewHolder = viewHolder as AnnouncementsViewHolder

            holder.textViews.text = announcement.showCount.getKFormattedString()
            holder.title.text = announcement.name
            holder.date.text = TimeStampConverter.convertDate(announcement.date)

            // The listener captures this row's announcement, so a click reports the item bound
            // here.
            holder.itemView.setOnClickListener { onAnnouncementClick.onItemAnnounceClickListener(announcement) }
        }
    }

    override fun getItemCount(): Int {
        return dataSub.size
    }

    inner class AnnouncementsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.textTitle)
        lateinit var title: TextView


        @BindView(R.id.textDate)
        lateinit var date: TextView

        @BindView(R.id.textViews)
        lateinit var textViews: TextView

        /**
         * Fills the three TextView fields from itemView, which must happen before onBindViewHolder
         * sets their text.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
