/*
 * Lists cities with their label and region and hands a tapped city to itemToughCallback.
 * setCityList replaces the contents and rebinds every row, and context must be assigned before the
 * first bind because backgrounds are loaded from it. Rows get top, centre or bottom backgrounds by
 * position, and the divider line is hidden on the last row of a list with two or more cities.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.City

class StorageSearchCityAdapter : RecyclerView.Adapter<StorageSearchCityAdapter.StorageSearchCityViewHolder>() {

    /**
     * Holds its own copy of the cities, filled only by setCityList.
     */
    private val cityList = ArrayList<City>()
    var itemToughCallback: ((city: City) -> Unit)? = null
    lateinit var context: Context

    class StorageSearchCityViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<TextView>(R.id.city_name)
        val region = itemView.findViewById<TextView>(R.id.region_name)
        val line = itemView.findViewById<LinearLayout>(R.id.storage_item_line)
        val root = itemView.findViewById<ConstraintLayout>(R.id.search_storage_city_root)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorageSearchCityViewHolder {
        return StorageSearchCityViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_storage_search_city, parent, false))
    }

    override fun getItemCount(): Int {
        return cityList.size
    }

    override fun onBindViewHolder(holder: StorageSearchCityViewHolder, position: Int) {
        holder.name.text = cityList[position].label
        holder.region.text = cityList[position].region

        // The listener keeps the bind-time position and reads cityList when tapped, so it passes
        // the city at that index at tap time.
        holder.root.setOnClickListener(View.OnClickListener {
            itemToughCallback?.let { it(cityList[position]) }
        })
        // Branches are checked in order, so with one city position 0 takes the top branch and
        // keeps its divider visible; with three cities, positions 0, 1 and 2 get top, centre and
        // bottom.
        when (position) {
            0 -> {
                holder.root.background = AppCompatResources.getDrawable(context, R.drawable.ripple_storage_search_top_item)
                holder.line.visibility = View.VISIBLE
            }
            cityList.size-1 -> {
                holder.root.background = AppCompatResources.getDrawable(context, R.drawable.ripple_storage_search_bottom_item)
                holder.line.visibility = View.GONE
            }
            else -> {
                holder.root.background = AppCompatResources.getDrawable(context, R.drawable.ripple_storage_search_center_item)
                holder.line.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A full rebind is needed because the last row's background and divider depend on the list
     * size, not just on that row's own data.
     */
    fun setCityList(cities: ArrayList<City>){
        cityList.clear()
        cityList.addAll(cities)
        notifyDataSetChanged()
    }
}
