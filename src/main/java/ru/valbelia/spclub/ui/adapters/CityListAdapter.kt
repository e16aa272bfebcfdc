/*
 * Lists cities for a city chooser in one of three modes fixed at construction. Favourites and
 * search show the list given to setCities, while history shows the listener's history list. Each
 * row's radio button is checked when its city id equals chosenCityId. A tap reports the city to
 * the listener and records the row in selectedPosition. getItemViewType marks the last row, which
 * is inflated from the search layout while the other rows use the plain item layout.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.City

class CityListAdapter(
    private val viewType: Int,
    private val listener: OnItemSelectListener,
    private var chosenCityId: Int
) :
    RecyclerView.Adapter<CityListAdapter.ListViewHolder>() {

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cityCardView: CardView = itemView.findViewById(R.id.choose_city_card_view)
        val radioButton: RadioButton = itemView.findViewById(R.id.radio_button)
        val cityLabelTextView: TextView = itemView.findViewById(R.id.city_label_text_view)
        val cityMoreTextView: TextView = itemView.findViewById(R.id.city_more_text_view)
        val searchPatLayout: LinearLayout = itemView.findViewById(R.id.search_part_layout)
        val mainLayout: LinearLayout = itemView.findViewById(R.id.main_layout_item)
    }

    /**
     * Read once at construction, so getItemCount and bindHistory always use this same list object.
     */
    val historyList = listener.getCityHistory()
    val context: Context = listener.getThisContext()
    private var cityList: List<City>? = null
    /**
     * Stays -1 until a bound row matches chosenCityId or a row is tapped, then holds that row's
     * adapter position.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        // The viewType parameter here is the row type from getItemViewType, and it shadows the
        // mode property of the same name. Any unknown row type falls back to the search layout.
        val layout = when (viewType) {
            VIEW_TYPE_LAST -> R.layout.choose_city_search_item
            VIEW_TYPE_NOT_LAST -> R.layout.choose_city_item
            else -> {
                R.layout.choose_city_search_item
            }
        }

        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // A fully transparent background, so every row starts without a highlight.
        view.setBackgroundColor(0x00000000)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        when (viewType) {
            VIEW_FAVORITS -> {
                bindFavorites(holder, position)
            }

            VIEW_SEARCH -> {
                bindSearchList(holder, position)
            }

            VIEW_HISTORY -> {
                bindHistory(holder, position)
            }
        }

    }

    override fun getItemCount(): Int {
        // Favourites and search count cityList, and history counts historyList. Before setCities
        // is called, the first two modes give zero, and an unknown mode always gives zero.
        return when (viewType) {
            VIEW_FAVORITS -> {
                cityList?.size ?: 0
            }
            VIEW_SEARCH -> {
                cityList?.size ?: 0
            }
            VIEW_HISTORY -> {
                historyList?.size ?: 0
            }
            else -> 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Marks only the final row. For example, with 5 items position 4 gets VIEW_TYPE_LAST and
        // positions 0 to 3 get VIEW_TYPE_NOT_LAST.
        return if (position == itemCount - 1) {
            VIEW_TYPE_LAST
        } else {
            VIEW_TYPE_NOT_LAST
        }
    }

    fun setCities(newCityList: List<City>) {
        // Moves the chosen city to the front. For cities with ids 1, 2, 3 and chosenCityId 3,
        // index 2 is removed and reinserted at 0, giving 3, 1, 2.
        val list = newCityList.toMutableList()
        for (i in newCityList.indices)
            if (newCityList[i].id != null && newCityList[i].id == chosenCityId) {
                list.removeAt(i)
                list.add(0, newCityList[i])
            }

        cityList = list.toList()
        notifyDataSetChanged()
    }

    fun updateList() {
        notifyDataSetChanged()
    }

    fun updateSelectedCity(id: Int) {
        // Only stores the id, so rows keep their old radio state until they are rebound, for
        // example by updateList.
        chosenCityId = id
    }

    private fun bindFavorites(holder: ListViewHolder, position: Int) {
        holder.cityMoreTextView.visibility = View.GONE
        holder.cityLabelTextView.visibility = View.VISIBLE


        cityList?.let {
            holder.cityLabelTextView.text = it[position].label

            if (it[position].id != null
                && it[position].id == chosenCityId
                && selectedPosition == -1
            ) {
                selectedPosition = holder.adapterPosition
            }
            holder.radioButton.isChecked = it[position].id != null
                    && it[position].id == chosenCityId
            // A recycled row may still carry the gray highlight from a tap, so unchecked rows
            // reset it here, while checked rows keep whatever background they had.
            if (!holder.radioButton.isChecked) holder.mainLayout.setBackgroundColor(0x00000000)


            holder.cityCardView.setOnClickListener {
                selectedPosition = holder.adapterPosition
                holder.mainLayout.setBackgroundColor(context.resources.getColor(R.color.gray24))
                holder.radioButton.isChecked = true
                // position is captured at bind time, so the reported city is the one shown when
                // this row was last bound.
                listener.onItemSelected(cityList!![position])
            }
        }
    }

    private fun bindSearchList(holder: ListViewHolder, position: Int) {
        holder.searchPatLayout.visibility = View.VISIBLE
        holder.cityMoreTextView.visibility = View.VISIBLE
        holder.cityLabelTextView.visibility = View.VISIBLE

        cityList?.let {
            holder.cityLabelTextView.text = it[position].label
            holder.cityMoreTextView.text = "${it[position].country} — ${it[position].region}"

            if (it[position].id != null
                && it[position].id == chosenCityId
                && selectedPosition == -1
            ) {
                selectedPosition = holder.adapterPosition
            }
            holder.radioButton.isChecked = it[position].id != null
                    && it[position].id == chosenCityId
            holder.cityCardView.setOnClickListener {
                selectedPosition = holder.adapterPosition
                listener.onItemSelected(cityList!![position])
            }
        }
    }

    private fun bindHistory(holder: ListViewHolder, position: Int) {
        holder.searchPatLayout.visibility = View.VISIBLE
        holder.cityMoreTextView.visibility = View.VISIBLE
        holder.cityLabelTextView.visibility = View.VISIBLE


        // History rows are filled only after setCities has supplied a non-empty list and the
        // history is non-empty. Otherwise the inflated row keeps its layout defaults.
        if (cityList != null && cityList!!.isNotEmpty() && historyList.isNotEmpty()) {
            val city = historyList[position]
            holder.cityLabelTextView.text = city.label
            holder.cityMoreTextView.text = "${city.country} — ${city.region}"

            if (city.id != null
                && city.id == chosenCityId
                && selectedPosition == -1
            ) {
                selectedPosition = holder.adapterPosition
            }
            holder.radioButton.isChecked = city.id != null
                    && city.id == chosenCityId
            holder.cityCardView.setOnClickListener {
                selectedPosition = holder.adapterPosition
                listener.onItemSelected(city)
            }
        }
    }


    /**
     * Mode values go to the constructor's viewType, and row values come from getItemViewType. The
     * two sets are compared in separate places.
     */
    companion object {
        val VIEW_HISTORY = 345
        val VIEW_FAVORITS = 657
        val VIEW_SEARCH = 758
        val VIEW_TYPE_NOT_LAST = 54
        val VIEW_TYPE_LAST = 65
    }


    /**
     * Supplies the adapter's Context and history list at construction and receives each tapped
     * city.
     */
    interface OnItemSelectListener {
        fun getThisContext(): Context

        fun getCityHistory(): ArrayList<City>

        fun onItemSelected(city: City)
    }
}
