/*
 * Shows picked files as thumbnails, each with a delete button. The list is replaced by
 * setAttachments or emptied by clearNewAttachs, and every change, including a delete tap, redraws
 * all rows through notifyDataSetChanged. Existing files are loaded with Picasso, and missing ones
 * show an empty image.
 */
package ru.valbelia.spclub.ui.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.io.File
import java.io.IOException

import ru.valbelia.spclub.R

class NewAttachmentsRecyclerAdapter : RecyclerView.Adapter<NewAttachmentsRecyclerAdapter.NewAttachViewHolder>() {
    private val thisAdapter = this
    var attachmentList: MutableList<File> = ArrayList()

    /**
     * Keeps the caller's list object itself, so later deletions and clearNewAttachs also change
     * that list.
     */
    fun setAttachments(attachmentList: MutableList<File>) {
        this.attachmentList = attachmentList
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): NewAttachViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.new_attach_item, viewGroup, false)
        return NewAttachViewHolder(view)
    }

    override fun getItemCount(): Int {
        return this.attachmentList.size
    }

    override fun onBindViewHolder(viewHolder: NewAttachViewHolder, position: Int) {
        val path = this.attachmentList[position]
        if (path.exists()) {
            try {
                Picasso.get().load(path).into(viewHolder.thumbnail)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            // Cancelling first stops an earlier load for a recycled holder from filling in a stale
            // image.
            Picasso.get().cancelRequest(viewHolder.thumbnail)
            viewHolder.thumbnail.setImageDrawable(null)
        }

        // Deletes by the position captured at bind time; each removal triggers a full data change,
        // so rows are rebound with fresh positions.
        viewHolder.deleteBtn.setOnClickListener {
            thisAdapter.deleteNewAttachByPos(position)
        }
    }

    fun clearNewAttachs() {
        this.attachmentList.clear()
        this.notifyDataSetChanged()
    }

    private fun deleteNewAttachByPos(pos: Int?) {
        Log.d("", this.attachmentList.remove(this.attachmentList[pos!!]).toString())
        Log.d("", this.attachmentList.size.toString())
        this.notifyDataSetChanged()
    }

    class NewAttachViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        var deleteBtn: ImageView = itemView.findViewById(R.id.delete_btn)
    }
}
