/*
 * Displays one announcement as a single list. Position 0 is a header with its name, date,
 * description and view count, followed by one row per content item, a row with back and forward
 * buttons, a heading for other announcements, and a last row holding a nested list of all
 * announcements. Back and forward move through announcements by an index kept in
 * preferencesManager.positionAnnouncements, stepping past an entry whose piarThemeId equals
 * preferencesManager.lastAnnouncements. The chosen theme id goes out through
 * switchBackClickListener or switchToClickListener. Taps on a user name or avatar save the row
 * position and pass the user to userClickListener.
 */
package ru.valbelia.spclub.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.squareup.picasso.Picasso

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.network.model.Piar
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.adapters.interfaces.OnAnnouncementClick
import ru.valbelia.spclub.utils.TimeStampConverter
import ru.valbelia.spclub.utils.getKFormattedString

/**
 * data is the announcement shown in the header and content rows, while announcements is the whole
 * list that the switch row steps through and the last row displays.
 */
class AnnouncementRecyclerAdapter(
    private val onAnnouncementClick: OnAnnouncementClick,
    private val layoutInflater: LayoutInflater,
    private val data: Announcement,
    private val announcements: List<Announcement>,
    private val preferencesManager: PreferencesManager
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    var items = data.announcements // контент

    /**
     * Index into announcements for the switch row. It is null until the switch row is first bound,
     * is then loaded from preferences on each bind, and is moved by the back and forward clicks.
     */
    var currentAnnouncementPosition: Int? = null

    companion object {
        /**
         * Distinct view-type ids, returned by getItemViewType and matched in both
         * onCreateViewHolder and onBindViewHolder.
         */
        private const val TYPE_HEADER = 1 //header анонса
        private const val TYPE_ITEM = 2
        private const val TYPE_SWITCH = 3
        private const val TYPE_HEADER_ANOTHER = 4
        private const val TYPE_ANOTHER_ANNOUNCE = 5
    }

    /**
     * Content rows start at adapter position 1 because position 0 is the header, so position 1
     * maps to items[0] and position items.size maps to the last item.
     */
    private fun getItem(position: Int) = items[position - 1]

    override fun getItemCount() = items.size + 4 //размер элементов анонса с учетом всех элементов, которые еще добавили(кнопка назад/вперед)

    /**
     * Checks run in this order. With 3 items, position 0 is the header, 1 to 3 are content, 4 is
     * the switch row, 5 is the heading and 6 (itemCount - 1) is the nested list. With no items,
     * positions 0 to 3 each still get their own type.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            position == 0 -> TYPE_HEADER
            position == items.size + 1 -> TYPE_SWITCH
            position == items.size + 2 -> TYPE_HEADER_ANOTHER
            position == itemCount - 1 -> TYPE_ANOTHER_ANNOUNCE
            else -> TYPE_ITEM
        }

    /**
     * Each type inflates its own layout with attachToRoot false, leaving RecyclerView to attach
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> {//для анонаса
                HeaderViewHolder(layoutInflater.inflate(R.layout.announcment_header, parent, false))
            }
            TYPE_ITEM -> {// для  контента
                ItemViewHolder(layoutInflater.inflate(R.layout.item_announcement_new, parent, false))
            }
            TYPE_SWITCH -> {
                SwitchViewHolder(layoutInflater.inflate(R.layout.switch_item, parent, false))
            }
            TYPE_HEADER_ANOTHER -> {//для анонаса
                AnotherHeaderViewHolder(
                    layoutInflater.inflate(
                        R.layout.announcment_another_header,
                        parent,
                        false
                    )
                )
            }
            TYPE_ANOTHER_ANNOUNCE -> {
                AnotherAnnouncementsRVViewHolder(
                    layoutInflater.inflate(
                        R.layout.item_another_announcements,
                        parent,
                        false
                    )
                )
            }
            else -> null!!
        }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // The branch recomputes the view type from the position, so each cast below relies on
        // onCreateViewHolder having built the matching holder for that type.
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                (viewHolder as HeaderViewHolder).apply {
                    // The header fills every field from data; the date goes through
                    // TimeStampConverter and the show count through getKFormattedString.
                    title.text = data.name
                    date.text = TimeStampConverter.convertDate(data.date)
                    desc.text = data.desc
                    textViews.text = data.showCount.getKFormattedString()
                }
            }

            TYPE_ITEM -> { // контетн
                if (position < items.size + 1) {
                    val item = getItem(position)
                    (viewHolder as ItemViewHolder).apply {

                        textUserName.text = item.user.username
                        textView.text = item.piarText

                        // The avatar loads through Glide, which shows image_off_outline on failure
                        // and caches the final resource on disk. The item picture loads through
                        // Picasso with no placeholder.
                        Glide.with(layoutInflater.context)
                            .load(item.user.avatarPath)
                            .error(R.drawable.image_off_outline)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(avatarUser)

                        Picasso.get()
                            .load(item.piarImgUrl)
                            .into(image)

                        // Only the last content row, at position items.size, hides its divider,
                        // and INVISIBLE keeps its space. The else branch is needed because holders
                        // are recycled and may arrive with the divider already hidden.
                        if (position == items.size) {
                            view.visibility =
                                View.INVISIBLE //убираем разделитель между ячейками из контента
                        } else {
                            view.visibility = View.VISIBLE
                        }

                        // Both the name and avatar taps save the bound position, then look the
                        // user up again by that position at tap time and pass it to
                        // userClickListener.
                        textUserName.setOnClickListener {
                            preferencesManager.setPositionLastActiveItemAnnounce(position)
                            userClickListener.invoke(
                                getItem(position).user
                            )
                        }

                        avatarUser.setOnClickListener {
                            preferencesManager.setPositionLastActiveItemAnnounce(position)
                            userClickListener.invoke(
                                getItem(position).user
                            )
                        }
                    }
                }
            }
            TYPE_SWITCH -> {
                // The saved index is used only if it lies in 0 until announcements.size (p + 1 <=
                // size); otherwise it is reset to 0 and written back. For an empty list the check
                // always fails, so the index becomes 0. positionAnnouncements must be non-null
                // here, or !! throws.
                if (preferencesManager.positionAnnouncements!! >= 0 && preferencesManager.positionAnnouncements!! + 1 <= announcements.size) {
                    currentAnnouncementPosition = preferencesManager.positionAnnouncements
                } else { //сохранённая позиция вне списка анонсов, начинаем с первого
                    preferencesManager.positionAnnouncements = 0
                    currentAnnouncementPosition = preferencesManager.positionAnnouncements
                }

                // Button visibility: at index 0 back is hidden and forward shown, in the middle
                // both show, and at the last index forward is GONE and back shown. With 5
                // announcements, index 4 shows only back.
                with(viewHolder as SwitchViewHolder) {
                    //видимость кнопок назад/вперед

                    if (currentAnnouncementPosition == 0 || preferencesManager.positionAnnouncements == 0) {
                        backItem.visibility = View.INVISIBLE
                        toItem.visibility = View.VISIBLE
                    } else if (currentAnnouncementPosition!! >= 0 && currentAnnouncementPosition!! + 1 != announcements.size) {
                        toItem.visibility = View.VISIBLE
                        backItem.visibility = View.VISIBLE
                    } else if (currentAnnouncementPosition!! + 1 == announcements.size) {
                        toItem.visibility = View.GONE
                        backItem.visibility = View.VISIBLE
                    }

                    //назад
                    backItem.setOnClickListener {

                        // Back acts only when the saved index is above 0. Example with 5
                        // announcements, saved index 3 and lastAnnouncements equal to the theme at
                        // index 2: the index drops to 2 and is saved, the first pass sees the
                        // match and steps to 1, the second pass finds a different theme, records
                        // it as lastAnnouncements and stops, and the theme id at index 1 is sent.
                        if (preferencesManager.positionAnnouncements!! > 0 && preferencesManager.positionAnnouncements!! <= announcements.size) {

                            // The listener reads currentAnnouncementPosition at click time, so
                            // repeated taps keep stepping from the value left by the previous tap,
                            // clamped at 0.
                            currentAnnouncementPosition = currentAnnouncementPosition?.minus(1)?.coerceAtLeast(0)
                            // This value is saved before the duplicate check below, so a further
                            // step taken in the loop is not written to positionAnnouncements.
                            preferencesManager.positionAnnouncements = currentAnnouncementPosition!!

                            for (i in 1..2) { //если анонс совпадает с последним показанным, пропускаем его
                                if (announcements[currentAnnouncementPosition!!].piarThemeId == preferencesManager.lastAnnouncements) {
                                    currentAnnouncementPosition = currentAnnouncementPosition?.minus(1)
                                    if (currentAnnouncementPosition!! >= 0) {
                                        currentAnnouncementPosition =
                                            currentAnnouncementPosition
                                    } else {
                                        currentAnnouncementPosition = 0
                                    }
                                } else if (announcements[currentAnnouncementPosition!!].piarThemeId != preferencesManager.lastAnnouncements) {
                                    // Only a non-matching announcement becomes lastAnnouncements;
                                    // if both passes match, lastAnnouncements keeps its old value.
                                    preferencesManager.lastAnnouncements =
                                        announcements[currentAnnouncementPosition!!].piarThemeId
                                    break
                                }
                            }

                            switchBackClickListener.invoke(
                                announcements[currentAnnouncementPosition!!].piarThemeId
                            )
                        }
                    }

                    //вперед
                    toItem.setOnClickListener {

                        // Forward acts only when the saved index is in 0 until announcements.size,
                        // so with an empty list a tap does nothing. The step is clamped at the
                        // last index, so with 5 announcements a tap at index 4 stays on 4.
                        if (preferencesManager.positionAnnouncements!! >= 0 && preferencesManager.positionAnnouncements!! < announcements.size) {
                            currentAnnouncementPosition = currentAnnouncementPosition?.plus(1)?.coerceAtMost(announcements.size - 1)
                            if (currentAnnouncementPosition == announcements.size) {
                                currentAnnouncementPosition =
                                    currentAnnouncementPosition?.minus(1)
                            }
                            preferencesManager.positionAnnouncements = currentAnnouncementPosition!!

                            for (i in 1..2) { //если есть 2 одинаковых анонса, показываем разные
                                if (currentAnnouncementPosition == announcements.size) break //дошли до конца списка
                                // A match steps forward without a clamp, so the index can reach
                                // announcements.size. Example with 3 announcements at index 1: the
                                // step gives 2; if theme 2 matches lastAnnouncements the index
                                // becomes 3, the next pass stops at the end check, and the check
                                // below sends nothing.
                                if (announcements[currentAnnouncementPosition!!].piarThemeId == preferencesManager.lastAnnouncements) {
                                    currentAnnouncementPosition = currentAnnouncementPosition?.plus(1)
                                    if (currentAnnouncementPosition!! >= 0) {
                                        currentAnnouncementPosition =
                                            currentAnnouncementPosition
                                    } else {
                                        currentAnnouncementPosition = 0
                                    }
                                } else if (announcements[currentAnnouncementPosition!!].piarThemeId != preferencesManager.lastAnnouncements) {
                                    preferencesManager.lastAnnouncements =
                                        announcements[currentAnnouncementPosition!!].piarThemeId
                                    break
                                }
                            }

                            // Sends no callback when the duplicate skip has run past the last
                            // announcement.
                            if (currentAnnouncementPosition != announcements.size) {
                                switchToClickListener.invoke(
                                    announcements[currentAnnouncementPosition!!].piarThemeId
                                )
                            }
                        }
                    }
                }
            }
            //заголовок других анонсов
            TYPE_HEADER_ANOTHER -> {
                if (position == items.size + 2) {
                    viewHolder as AnotherHeaderViewHolder
                }
            }
            TYPE_ANOTHER_ANNOUNCE -> {
                (viewHolder as AnotherAnnouncementsRVViewHolder).apply {

                    // Every bind sets a new vertical LinearLayoutManager and a new
                    // AnnouncementsAnotherRecyclerAdapter over the full announcements list,
                    // passing onAnnouncementClick through for taps inside it. The progress bar is
                    // hidden once the adapter is set.
                    recyclerView.layoutManager = LinearLayoutManager(
                        layoutInflater.context,
                        RecyclerView.VERTICAL,
                        false
                    )

                    val anotherAnnouncementsAdapter =
                        AnnouncementsAnotherRecyclerAdapter(onAnnouncementClick, announcements)

                    recyclerView.adapter = anotherAnnouncementsAdapter


                    listProgress.visibility = View.INVISIBLE
                }
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.announcment_title_tv)
        lateinit var title: TextView

        @BindView(R.id.announcement_date)
        lateinit var date: TextView

        @BindView(R.id.announcement_desc)
        lateinit var desc: TextView

        @BindView(R.id.textViews)
        lateinit var textViews: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.textUserName)
        lateinit var textUserName: TextView

        @BindView(R.id.avatarUser)
        lateinit var avatarUser: ImageView

        @BindView(R.id.text)
        lateinit var textView: TextView

        @BindView(R.id.image)
        lateinit var image: ImageView

        @BindView(R.id.view)
        lateinit var view: View

        init {
            ButterKnife.bind(this, itemView)

            // Subtracting 1 from adapterPosition turns the row position into its index in items;
            // for example, position 1 becomes index 0.
            itemView.setOnClickListener {
                listener.invoke(itemView, adapterPosition - 1)
            }
        }
    }

    inner class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.back_item)
        lateinit var backItem: ImageView

        @BindView(R.id.to_item)
        lateinit var toItem: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class AnotherHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.announcement_another_header)
        lateinit var announcementAnotherHeader: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class AnotherAnnouncementsRVViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.another_recycler_view)
        lateinit var recyclerView: RecyclerView

        @BindView(R.id.list_progress)
        lateinit var listProgress: ProgressBar

        init {
            ButterKnife.bind(this, itemView)
            // For this last row the shifted value is itemCount - 2; with 3 items that is 5.
            itemView.setOnClickListener {
                listener.invoke(itemView, adapterPosition - 1)
            }
        }
    }

    /**
     * The callbacks default to empty lambdas, so clicks made before a caller assigns them do
     * nothing. The switch callbacks receive the chosen announcement's piarThemeId.
     */
    var userClickListener: (User) -> Unit = {}
    var switchToClickListener: (Int) -> Unit = {}
    var switchBackClickListener: (Int) -> Unit = {}

}
