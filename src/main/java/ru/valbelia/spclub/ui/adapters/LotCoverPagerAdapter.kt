/*
 * Shows a lot's cover images as a list of full-item views, loading each URL with Picasso into the
 * item's root view. One click listener, set by the owner, is attached to every item's root.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.valbelia.spclub.databinding.ItemLotCoverBinding

class LotCoverPagerAdapter(private val items : List<String> = ArrayList()) : RecyclerView.Adapter<LotCoverPagerAdapter.ViewHolder>() {

    var onViewClickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemLotCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // The listener is read at bind time, so a new value reaches only items bound afterwards;
        // null removes the handler.
        holder.binding.root.setOnClickListener(onViewClickListener)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ItemLotCoverBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(thumb: String) {
            // The item's root view is the image target itself.
            Picasso.get().load(thumb).into(binding.root)
        }
    }

}
