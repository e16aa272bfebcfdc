/*
 * Shows a horizontal-strip-style list of image URLs as small square thumbnails with rounded
 * corners and reports taps on them. Each row is bound by loading its URL through Picasso, resizing
 * it to a square and rounding its corners before it is put into the row's image view. The URL list
 * is held by the adapter and replaced in place by setImages.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.valbelia.spclub.databinding.CommentAttachItemBinding
import ru.valbelia.spclub.utils.OnItemClickListener
import ru.valbelia.spclub.utils.ResizeTransformation
import ru.valbelia.spclub.utils.RoundedCornersTransformation

class CommentImagesRecyclerAdapter(private val images: MutableList<String>,
                                   private val onItemClickListener: OnItemClickListener<String>)
    : BaseRecyclerAdapter<CommentImagesRecyclerAdapter.ItemViewHolder>(){

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder{
        val inflater = LayoutInflater.from(viewGroup.context)
        return ItemViewHolder(CommentAttachItemBinding.inflate(inflater, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        viewHolder.bind(images[position])
    }

    /**
     * Clears and refills the same list object that was passed to the constructor, so the caller's
     * list changes too, then redraws every row.
     */
    fun setImages(imagesList: List<String>){
        images.clear()
        images.addAll(imagesList)
        notifyDataSetChanged()
    }


    inner class ItemViewHolder(private val binding: CommentAttachItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: String){
            // 60dp square thumbnail with 10dp rounded corners
            val density = binding.root.context.resources.displayMetrics.density
            // Converts 60dp to pixels and rounds to the nearest pixel; at density 2.0 this is
            // 120.5, which truncates to 120.
            val size = (60 * density + 0.5f).toInt()
            Picasso.get().load(item)
                    .transform(ResizeTransformation(size, size))
                    .transform(RoundedCornersTransformation(10 * density + 0.5f))
                    .into(binding.image)

            // The listener gets the tapped view and that row's URL.
            binding.image.setOnClickListener { onItemClickListener.onItemClicked(it, item) }
        }
    }
}
