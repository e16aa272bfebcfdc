/*
 * RecyclerView adapter that lists cities, showing each city's label and region in its row. The
 * list passed in is edited in place by addCities, setCities and clearCities, so the caller's
 * reference sees the same changes. Each of these methods redraws all rows, except
 * clearCities(false). The context must be a MainActivity, because it is cast to that type when the
 * adapter is built.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.utils.PrefUtils

class CitysRecyclerAdapter(
    private var citysList: MutableList<City>,
    private val context: Context?,
    private val isGlobalContext: Boolean?,
    var currentOrderLite: OrderLite?
) : RecyclerView.Adapter<CitysRecyclerAdapter.CityViewHolder>() {

    /**
     * The cast runs at construction and throws if the context is null or is not a MainActivity.
     */
    private val parentActivity = context as MainActivity

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CityViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_city, viewGroup, false)
        return CityViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CityViewHolder, position: Int) {
        // The RecyclerView only asks for positions from 0 up to getItemCount() minus 1, so this
        // index stays inside the list.
        val city = citysList[position]
        val apiClient = ApiClient.getClient(parentActivity.applicationContext).create(ApiService::class.java)

        val compositeDisposable = CompositeDisposable()
        val apiKey = PrefUtils.getApiKey(parentActivity.applicationContext)

        viewHolder.city.text = city.label
        viewHolder.area.text = city.region

        viewHolder.itemView.setOnClickListener {

        }
    }

    override fun getItemCount(): Int {
        return citysList.size
    }

    /**
     * Looks up both TextViews once per inflated row, so binding a recycled row only sets their
     * text.
     */
    class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var city: TextView = itemView.findViewById(R.id.city_title_text_view)
        var area: TextView = itemView.findViewById(R.id.area_title_text_view)
    }

    /**
     * Appends to the current rows, so 3 existing cities plus 2 new ones gives 5 rows. All rows are
     * redrawn afterwards.
     */
    fun addCities(citysList: List<City>) {
        this.citysList.addAll(citysList)
        notifyDataSetChanged()
    }

    /**
     * Clears the list and refills it, keeping the same list object rather than replacing it.
     */
    fun setCities(citysList: List<City>) {
        this.citysList.clear()
        this.citysList.addAll(citysList)
        notifyDataSetChanged()
    }

    /**
     * When refresh is false, the caller must notify the adapter itself: getItemCount already
     * returns 0, but the old rows stay on screen until then.
     */
    fun clearCities(refresh: Boolean) {
        this.citysList.clear()
        if (refresh) notifyDataSetChanged()
    }
}
