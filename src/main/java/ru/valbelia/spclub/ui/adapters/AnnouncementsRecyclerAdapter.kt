/*
 * Binds the whole announcement list to rows through view binding and reports row clicks through
 * the announceClickListener lambda, which callers assign after construction.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.valbelia.spclub.databinding.ItemMainPageAnnounceNewBinding
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.utils.TimeStampConverter
import ru.valbelia.spclub.utils.getKFormattedString
import ru.valbelia.spclub.utils.ktl_util.hideKeyboard

class AnnouncementsRecyclerAdapter(
    private val layoutInflater: LayoutInflater,
    private val data: List<Announcement>

) : BaseRecyclerAdapter<AnnouncementsRecyclerAdapter.AnnouncementsViewHolder>() {

    /**
     * Receives piarThemeId, the row position and a flag. It defaults to a no-op, so clicks before
     * a caller assigns it do nothing.
     */
    var announceClickListener: (Int, Int, Boolean) -> Unit = { _, _, _ -> }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementsViewHolder {
        val binding = ItemMainPageAnnounceNewBinding.inflate(layoutInflater, parent, false)
        return AnnouncementsViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: AnnouncementsViewHolder, position: Int) {
        if (position < data.size) {
            val announcement = data[position]

            viewHolder.binding.apply {
                this.textViews.text = announcement.showCount.getKFormattedString()
                textTitle.text = announcement.name
                textDate.text = TimeStampConverter.convertDate(announcement.date)
                root.setOnClickListener {
                    // Passes the position captured at bind time and always passes false for the
                    // flag. The keyboard is hidden only after the listener returns.
                    announceClickListener(announcement.piarThemeId, position, false)
                    it.hideKeyboard()
                }
            }


        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row views directly.
     */
    inner class AnnouncementsViewHolder(val binding: ItemMainPageAnnounceNewBinding) : RecyclerView.ViewHolder(binding.root)
}
