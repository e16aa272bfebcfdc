/*
 * Lists showrooms by name with an optional address. A tap on a row passes the tapped view and its
 * Showroom to the supplied OnItemClickListener. The adapter keeps its own list; updateList refills
 * it and redraws every row.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.valbelia.spclub.databinding.ItemShowroomBinding
import ru.valbelia.spclub.network.model.Showroom
import ru.valbelia.spclub.utils.OnItemClickListener

class ShowroomsRecyclerAdapter(private val onItemClickListener: OnItemClickListener<Showroom>) : RecyclerView.Adapter<ShowroomsRecyclerAdapter.ViewHolder>() {

    private val list: MutableList<Showroom> = mutableListOf()

    /**
     * inner so that bind can reach the adapter's onItemClickListener.
     */
    inner class ViewHolder(private val binding: ItemShowroomBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Showroom) {
            binding.apply {
                nameView.text = item.name
                root.setOnClickListener{
                    onItemClickListener.onItemClicked(it, item)
                }

                val address = addressView
                // A null or blank address hides the field. VISIBLE is set again in the other
                // branch because a recycled holder may still be hidden from an earlier item.
                if (item.address.isNullOrBlank()){
                    address.visibility = View.GONE
                } else {
                    address.text = item.address
                    address.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShowroomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's
     * reference.
     */
    fun updateList(list: List<Showroom>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
