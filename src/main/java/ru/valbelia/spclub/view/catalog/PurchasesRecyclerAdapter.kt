/*
 * Binds each Purchase to a purchase_item row, showing its title, the organiser's name in that
 * user's colour, a resized and rounded thumbnail, an optional brand badge and optional state text.
 * The list it displays is the very list object the creating fragment passes in, and tapping a row
 * calls MainActivity.openPurchase with the purchase id. The context given to the constructor must
 * be a MainActivity.
 */
package ru.valbelia.spclub.view.catalog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.io.IOException

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.Purchase
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.utils.ResizeTransformation
import ru.valbelia.spclub.utils.RoundedCornersTransformation

internal class PurchasesRecyclerAdapter(
        private var purchasesList: MutableList<Purchase>, private val context: Context
) : RecyclerView.Adapter<PurchasesRecyclerAdapter.PurchaseViewHolder>() {
    private val parentActivity: MainActivity

    init {
        // The cast throws ClassCastException if the adapter is created with any other kind of
        // Context.
        parentActivity = context as MainActivity
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PurchaseViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.purchase_item, viewGroup, false)

        return PurchaseViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: PurchaseViewHolder, i: Int) {
        val purchase = purchasesList[i]
        viewHolder.title.text = purchase.purchaseName
        // Each purchase needs a non-null user, or `!!` throws while the row binds.
        viewHolder.orgName.text = purchase.user!!.username
        try {
            // The colour is stored without a leading '#'. A value that fails parsing leaves the
            // layout's default colour.
            viewHolder.orgName.setTextColor(Color.parseColor("#" + purchase.user!!.userColour))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        // Converts dp sizes to pixels, rounding to the nearest pixel. For example, at density 2.0
        // the image becomes 144×192 px and the corner radius 10.5 px.
        val scale = parentActivity.resources.displayMetrics.density

        Picasso.get().load(purchase.purchaseImgThumbnail)
                .transform(ResizeTransformation((72 * scale + 0.5f).toInt(),
                        (96 * scale + 0.5f).toInt()))
                .transform(RoundedCornersTransformation(5 * scale + 0.5f))
                .into(viewHolder.icon)

        // The badge text comes from brand.asset. It falls back to an empty string when either the
        // brand or its asset is null, and that empty string hides the badge.
        val star = if (purchase.brand != null) {
            if (purchase.brand!!.asset != null) {
                purchase.brand!!.asset
            } else ""

        } else ""
        // The star icon and the rank text are shown or hidden together, so a recycled row never
        // keeps a badge from an earlier purchase.
        if (star.length > 0) {
            viewHolder.rank.text = star
            viewHolder.star.visibility = View.VISIBLE
            viewHolder.rank.visibility = View.VISIBLE
        } else {
            viewHolder.star.visibility = View.GONE
            viewHolder.rank.visibility = View.GONE
        }

        // Empty state text hides the description view entirely instead of leaving a blank line.
        if (purchase.stateText.length > 0) {
            val currentString = purchase.stateText
            viewHolder.description.text = purchase.stateText
            viewHolder.description.visibility = View.VISIBLE
        } else {
            viewHolder.description.visibility = View.GONE
        }

        // A new listener is set on every bind, so a recycled row opens the purchase it is showing
        // now.
        viewHolder.itemView.setOnClickListener { parentActivity.openPurchase(purchase.purchaseId) }
    }

    override fun getItemCount(): Int {
        return try {
            purchasesList.size
        } catch (e: IOException) {
            0
        }

    }

    /**
     * The list passed in must not be null; `!!` throws otherwise.
     */
    fun addPurchases(purchases: List<Purchase>?) {
        purchasesList.addAll(purchases!!)
        notifyDataSetChanged()
    }

    /**
     * Swaps in a different list reference. When the fragment passes its own purchasesList, the
     * reference stays the same and only the refresh happens.
     */
    fun setPurchases(chats: MutableList<Purchase>) {
        purchasesList = chats
        notifyDataSetChanged()
    }


    /**
     * With refresh false the data is cleared without notifying the RecyclerView, so the caller
     * must trigger a refresh before the next layout.
     */
    fun clearPurchases(refresh: Boolean) {
        purchasesList.clear()
        if (refresh) notifyDataSetChanged()

    }

    class PurchaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView
        var title: TextView
        var star: ImageView
        var rank: TextView
        var description: TextView
        var orgName: TextView
        var devider: FrameLayout

        init {
            icon = itemView.findViewById(R.id.icon)
            title = itemView.findViewById(R.id.purchase_title_text_view)
            star = itemView.findViewById<ImageView>(R.id.star)
            // The gold tint is applied once per created holder and stays in place across rebinds.
            star.setColorFilter(itemView.context.resources.getColor(R.color.colorGold))
            rank = itemView.findViewById(R.id.rank)
            description = itemView.findViewById(R.id.purchase_description_text_view)
            orgName = itemView.findViewById(R.id.orgName)
            devider = itemView.findViewById(R.id.divider)
        }
    }
}
