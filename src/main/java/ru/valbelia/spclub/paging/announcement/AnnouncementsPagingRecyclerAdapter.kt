/*
 * Shows paged announcements in a RecyclerView, one row per item with its view count, name and
 * converted date. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder, where a
 * tap sends the theme id and the row's position to announceClickListener, hides the keyboard and
 * logs. withLoadStateAll ties three LoadStateAdapters to this adapter's prepend, append and
 * refresh states and stacks them with this adapter in one ConcatAdapter. COMPARATOR lets a new
 * paging snapshot rebind only the rows whose shown fields changed.
 */
package ru.valbelia.spclub.paging.announcement

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.utils.TimeStampConverter
import ru.valbelia.spclub.utils.getKFormattedString
import ru.valbelia.spclub.utils.ktl_util.hideKeyboard

/**
 * Pages announcements, diffing them by theme id and displayed fields.
 */
class AnnouncementsPagingRecyclerAdapter(
    private val layoutInflater: LayoutInflater
) : PagingDataAdapter<Announcement, RecyclerView.ViewHolder>(AnnouncementsPagingRecyclerAdapter.COMPARATOR) {

    var listener: (View, Int) -> Unit = { _, _ -> }

    /**
     * Called on row tap with the theme id, the current adapter position and user = false.
     */
    var announceClickListener: (id: Int, position: Int, user: Boolean) -> (Unit) =
        { _, _, _ -> }

    /**
     * Passing parent with attachToRoot false takes layout params from the RecyclerView while
     * leaving it to attach the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementsViewHolder {
        val view = layoutInflater.inflate(R.layout.item_main_page_announce_new, parent, false)
        return AnnouncementsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Reading through getItem also tells paging which position is being accessed, which
        // triggers loads near the edges; it returns null for a placeholder, and then nothing in
        // the row is set.
        val announcement = getItem(position)
        (viewHolder as AnnouncementsViewHolder).let {
            if (announcement != null) {
                it.textViews?.text = getKFormattedString(announcement.showCount)
                it.title?.text = announcement.name
                it.date?.text = TimeStampConverter.convertDate(announcement.date)

                // The position is read when the tap happens, not captured at bind time.
                it.itemView.setOnClickListener { view ->
                    val currentPosition = it.bindingAdapterPosition
                    // NO_POSITION means the row was removed or its update is still pending, so the
                    // tap is dropped.
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                    // bindingAdapterPosition counts within this adapter, not the ConcatAdapter;
                    // with one refresh row above, the first announcement still reports 0.
                    announceClickListener(
                        announcement.piarThemeId,
                        currentPosition,
                        false
                    )


                    hideKeyboard(view)
                    Log.w("AnnouncementsPagingRA", "adapter=" + currentPosition)
                }
            }
        }
    }

    /**
     * Call this once and set the returned ConcatAdapter on the RecyclerView; each call adds
     * another load state listener.
     */
    fun withLoadStateAll(
        header: LoadStateAdapter<*>,
        footer: LoadStateAdapter<*>,
        refresh: LoadStateAdapter<*>
    ): ConcatAdapter {
        // Runs on every combined load state change; each indicator gets only its own slice, so a
        // failed append shows in the footer alone.
        addLoadStateListener { loadStates ->
            header.loadState = loadStates.prepend
            footer.loadState = loadStates.append
            refresh.loadState = loadStates.refresh
        }

        // Order is top to bottom: the refresh indicator sits above the prepend indicator, then the
        // announcements, then the append indicator.
        return ConcatAdapter(refresh, header, this, footer)
    }


    /**
     * The fields stay null until ButterKnife.bind runs in init, which is why every use goes
     * through ?.
     */
    inner class AnnouncementsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.textTitle)
        var title: TextView? = null

        @BindView(R.id.textDate)
        var date: TextView? = null

        @BindView(R.id.textViews)
        var textViews: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    companion object {
        // Announcements are the same item when their theme ids match, and the same content when
        // their displayed fields also match
        private val COMPARATOR: DiffUtil.ItemCallback<Announcement> =
            object : DiffUtil.ItemCallback<Announcement>() {
                override fun areItemsTheSame(
                    oldItem: Announcement,
                    newItem: Announcement
                ): Boolean {
                    return oldItem.piarThemeId == newItem.piarThemeId
                }

                // Example: same theme id but showCount 10 becomes 11, so the row counts as the
                // same item with new content and is rebound in place rather than removed and
                // inserted.
                override fun areContentsTheSame(
                    oldItem: Announcement,
                    newItem: Announcement
                ): Boolean {
                    return oldItem.piarThemeId == newItem.piarThemeId &&
                        oldItem.showCount == newItem.showCount &&
                        oldItem.name == newItem.name &&
                        oldItem.date == newItem.date
                }
            }

    }

}
