/*
 * Shows the SubCategory entries of one GroupCategory as rows with a Glide-loaded image and a
 * label. A tap hands the subcategory id and label to MainActivity to open its purchases fragment.
 * The list starts as the one given to the constructor and is replaced as a whole by setCategories.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.GroupCategory
import ru.valbelia.spclub.network.model.SubCategory
import ru.valbelia.spclub.ui.activities.MainActivity

class CategoryRecyclerAdapter(private var categories: List<SubCategory>, private val context: Context) :
    RecyclerView.Adapter<CategoryRecyclerAdapter.CategoriesViewHolder>() {

    class CategoriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumbnail: ImageView = itemView.findViewById(R.id.categoryImage)
        var title: TextView = itemView.findViewById(R.id.categoryTitle)
    }

    /**
     * Cast once at construction, so a Context that is not a MainActivity throws ClassCastException
     * here.
     */
    private val activity: MainActivity = context as MainActivity

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CategoriesViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.subcategory_item,
            viewGroup, false
        )
        return CategoriesViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CategoriesViewHolder, position: Int) {
        val category = categories[position]

        // The placeholder shows while the image loads, and DiskCacheStrategy.ALL keeps both the
        // fetched data and the transformed image on disk for later binds.
        Glide.with(context).load(category.productcatImg)
            .placeholder(R.drawable.ic_purchase)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(viewHolder.thumbnail)
        viewHolder.title.text = category.productcatLabel

        viewHolder.itemView.setOnClickListener {
            // Both values are forced non-null, so a subcategory missing its id or label throws
            // only when tapped.
            activity.openPurchasesFragment(category.productcatId!!, category.productcatLabel!!)
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    fun setCategories(category: GroupCategory) {
        // Takes the group's categoryes list as it is and rebinds every row.
        this.categories = category.categoryes
        notifyDataSetChanged()
    }

}
