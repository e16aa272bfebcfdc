/*
 * Binds a list of ActionItem rows, each with an HTML-formatted title and an optional icon, into a
 * RecyclerView. Tapping a row first runs the item's own event and then the optional adapter-wide
 * callback. Assigning the actions property swaps in a new list and redraws every row.
 */
package ru.valbelia.spclub.view.main

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.valbelia.spclub.R
import ru.valbelia.spclub.utils.ActionItem

/**
 * onActionClicked may be null, and then a tap runs only the item's own event.
 */
class CustomActionsAdapter(
    private var actionList: ArrayList<ActionItem>,
    private val onActionClicked: ((ActionItem) -> Unit)? = null
) :
    RecyclerView.Adapter<CustomActionsAdapter.ActionViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ActionViewHolder {
        return ActionViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.custom_actions_item, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ActionViewHolder, position: Int) {
        val action = (actionList[position])


        // Legacy HTML mode turns markup in the title, such as bold tags, into styled text.
        viewHolder.title.text = (Html.fromHtml(actionList[position].title, Html.FROM_HTML_MODE_LEGACY))

        // Holders are recycled, so the icon is made visible again explicitly; GONE also frees the
        // icon's space when there is none.
        if (actionList[position].icon != null) {
            viewHolder.icon.setImageResource(actionList[position].icon!!)
            viewHolder.icon.visibility = View.VISIBLE
        } else {
            viewHolder.icon.visibility = View.GONE
        }


        // The listener is replaced on every bind, so it always acts on the item currently shown in
        // this row.
        viewHolder.itemView.setOnClickListener {
            action.event.onClick(it)
            onActionClicked?.invoke(action)
        }
    }

    override fun getItemCount(): Int {
        return actionList.size
    }



    /**
     * Looks up both child views once per inflated row, so later binds skip the lookup.
     */
    class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView
        var title: TextView

        init {
            icon = itemView.findViewById(R.id.icon)
            title = itemView.findViewById(R.id.title_tv)
        }
    }

    /**
     * The getter hands out the backing list itself, so edits made through it are not announced;
     * only assignment calls notifyDataSetChanged, which rebinds every row.
     */
    var actions: ArrayList<ActionItem>
        get() = actionList
        set(actionList) {
            this.actionList = actionList
            notifyDataSetChanged()
        }
}
