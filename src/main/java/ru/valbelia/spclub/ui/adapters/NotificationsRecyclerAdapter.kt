/*
 * Lists Notify entries in item_notification rows, drawing unread ones in black and read ones in
 * grey, and opens a tapped entry's link in a WebViewFragment. onBindViewHolder sets each row's
 * colours, date, title and HTML description. A tap marks the entry read, redraws every row and
 * then replaces the fragment in frgRootContent inside activity. setNotifycitions swaps in a new
 * list and redraws.
 */
package ru.valbelia.spclub.ui.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.Notify
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.WebViewFragment
import ru.valbelia.spclub.utils.TimeStampConverter

class NotificationsRecyclerAdapter(
    private var notyfysList: List<Notify>,
    private val activity: Activity
) : RecyclerView.Adapter<NotificationsRecyclerAdapter.NotifyViewHolder>() {

    class NotifyViewHolder(itemView: View, listener: (View, Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

        var title: TextView = itemView.findViewById(R.id.notify_title_text_view)
        var description: TextView = itemView.findViewById(R.id.notify_description_text_view)
        var date: TextView = itemView.findViewById(R.id.notify_date)

    }

    var listener: (View, Int) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): NotifyViewHolder {
        return NotifyViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_notification, viewGroup, false),
            listener
        )
    }

    override fun getItemCount(): Int = notyfysList.size

    override fun onBindViewHolder(viewHolder: NotifyViewHolder, position: Int) {
        val notify = notyfysList[position]
        // unread picks colorBlack and read picks colorGray170; the title and the description
        // follow the same rule.
        viewHolder.title.setTextColor(
            if (notify.unread) activity.resources.getColor(R.color.colorBlack) else activity.resources.getColor(
                R.color.colorGray170
            )
        )
        viewHolder.description.setTextColor(
            if (notify.unread) activity.resources.getColor(R.color.colorBlack) else activity.resources.getColor(
                R.color.colorGray170
            )
        )

        // modifyAt is narrowed to Int because convertDate takes an Int timestamp.
        viewHolder.date.text = TimeStampConverter.convertDate(notify.notification.modifyAt.toInt())
        viewHolder.title.text = notify.notification.readyData.title

        // The text is parsed as HTML, so markup in it is shown as formatting rather than as raw
        // tags.
        viewHolder.description.text =
            Html.fromHtml(notify.notification.readyData.text, Html.FROM_HTML_MODE_LEGACY)
        viewHolder.itemView.setOnClickListener {
            // The flag is changed on the Notify object itself, so the change lasts for as long as
            // the list holds that object.
            notify.unread = false
            // Rebinding every row repaints this one in grey before the fragment opens.
            this.notifyDataSetChanged()
            // activity must be a MainActivity for this cast to work. addToBackStack lets Back
            // return to the list.
            try {
                (activity as MainActivity).supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(
                        R.id.frgRootContent,
                        WebViewFragment.newInstance(notify.href, 0),
                        null
                    ).addToBackStack(null).commit()
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Replaces the whole list and redraws all rows; no per-item change is computed.
     */
    fun setNotifycitions(notyfysList: List<Notify>) {
        this.notyfysList = notyfysList
        this.notifyDataSetChanged()
    }
}
