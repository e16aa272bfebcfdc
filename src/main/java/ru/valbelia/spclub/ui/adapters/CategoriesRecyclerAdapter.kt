/*
 * Binds a list of GroupCategory items to card rows, loading each image with Picasso and showing
 * the main group name. Tapping a row asks the hosting MainActivity to open that group's category
 * fragment. setCategories swaps in a whole new list and redraws every row.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.GroupCategory
import ru.valbelia.spclub.ui.activities.MainActivity

class CategoriesRecyclerAdapter(private var list: List<GroupCategory>, private val context: Context) :
    RecyclerView.Adapter<CategoriesRecyclerAdapter.CategoriesViewHolder>() {

    class CategoriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumbnail: ImageView = itemView.findViewById(R.id.categoryImage)
        var title: TextView = itemView.findViewById(R.id.categoryTitle)
    }

    /**
     * The cast runs when the adapter is constructed, so passing any Context that is not a
     * MainActivity throws ClassCastException at once, not on the first tap.
     */
    private val activity: MainActivity = context as MainActivity

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CategoriesViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_category,
            viewGroup, false
        )
        return CategoriesViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CategoriesViewHolder, position: Int) {
        val category = list[position]

        Picasso.get().load(category.productcatImg).into(viewHolder.thumbnail)
        viewHolder.title.text = category.productcatMaingroupName

        viewHolder.itemView.setOnClickListener {
            // The id is forced non-null, so a category without productcatMaingroupId binds
            // normally and throws only when its row is tapped.
            activity.openCategoryFragment(category.productcatMaingroupId!!)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setCategories(categories: List<GroupCategory>) {
        list = categories
        notifyDataSetChanged()
    }

}
