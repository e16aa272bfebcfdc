/*
 * Shows a list of pickup offices, each row with its name, address and a type icon loaded through
 * Coil, and hands a tapped office to itemToughCallback. The caller must assign context before the
 * first bind and fill the list through setStorageListAndImages, which replaces the contents and
 * rebinds every row. Row backgrounds depend on position, so the rows form one block with distinct
 * top and bottom ends. getCircleBitmap is a separate helper that crops a bitmap to a circle.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.PickupOffice
import ru.valbelia.spclub.network.model.PickupOfficeType

class StorageSearchAdapter : RecyclerView.Adapter<StorageSearchAdapter.StorageSearchViewHolder>() {

    /**
     * Holds its own copy of the offices passed in, so later edits to the caller's list only show
     * after the next set call.
     */
    private val storageList = ArrayList<PickupOffice>()
    private var images = HashMap<Int, Bitmap>()
    var itemToughCallback: ((storage: PickupOffice) -> Unit)? = null
    /**
     * Used for image requests and background drawables; binding before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    class StorageSearchViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<TextView>(R.id.storage_name)
        val address = itemView.findViewById<TextView>(R.id.storage_address)
        val iconType = itemView.findViewById<ImageView>(R.id.icon_of_type)
        val root = itemView.findViewById<ConstraintLayout>(R.id.root_storage_search_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorageSearchViewHolder {
        return StorageSearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_storage_search, parent, false))
    }

    override fun getItemCount(): Int {
        return storageList.size
    }

    override fun onBindViewHolder(holder: StorageSearchViewHolder, position: Int) {
        val item = storageList[position]
        holder.name.text = item.name
        holder.address.text = item.address


        // Clearing first keeps a recycled row from showing the previous office's icon while the
        // new one loads.
        holder.iconType.setImageDrawable(null)
        // The tag records which office this view now shows; onSuccess compares it by identity, so
        // a late result from an earlier bind of a recycled view is dropped.
        holder.iconType.tag = item
        // A fridge value of null counts as false, and a null type gives null data, so the icon
        // stays empty.
        val request = ImageRequest.Builder(context)
            .data(if(item.fridge == true) item.type?.imageMapFridgeUrl else item.type?.imageMapUrl)
                .target(
                onStart = { placeholder ->

                },
                onSuccess = { result ->
                    Log.i("kct.team", "success")
                    if (holder.iconType.tag === item) holder.iconType.setImageDrawable(result)
                },
                onError = { result ->

                }
            )
            .build()
        // Loading runs asynchronously. The icon is set only in onSuccess, so a failed or
        // still-loading request leaves the view empty.
        Coil.imageLoader(context).enqueue(request)



        // The listener captures the bind-time position and reads storageList when tapped, so it
        // passes the office at that index at tap time.
        holder.root.setOnClickListener(View.OnClickListener {
            itemToughCallback?.let { it(storageList[position]) }
        })
        // With a single office, position 0 matches first, so that row gets the top background
        // rather than the bottom one.
        if(position == 0){
            holder.root.background = AppCompatResources.getDrawable(context, R.drawable.ripple_storage_search_top_item)
        }else if(position == storageList.size-1){
            holder.root.background = AppCompatResources.getDrawable(context, R.drawable.ripple_storage_search_bottom_item)
        }else{
            holder.root.background = AppCompatResources.getDrawable(context, R.drawable.ripple_storage_search_center_item)
        }

    }
    /**
     * Draws a circle of radius width/2 at the centre into a transparent ARGB_8888 bitmap of the
     * same size, then draws the source with SRC_IN so only pixels inside the circle keep the
     * source colour. For a 100x60 source the circle is centred at (50, 30) with radius 50. The
     * input bitmap is left unchanged.
     */
    fun getCircleBitmap(bitmap: Bitmap): Bitmap? {
        val output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true
        val rect = Rect(
            0, 0, bitmap.getWidth(),
            bitmap.getHeight()
        )
        val path = Path()
        path.addCircle((bitmap.getWidth().toFloat() / 2), (bitmap.getHeight().toFloat() / 2),
            (bitmap.getWidth().toFloat() / 2), Path.Direction.CCW)
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawPath(path, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Copies the offices but stores the image map by reference; notifyDataSetChanged then rebinds
     * every row, which also recomputes the top, centre and bottom backgrounds for the new size.
     */
    fun setStorageListAndImages(storages: ArrayList<PickupOffice>, newImages: HashMap<Int, Bitmap>){
        storageList.clear()
        storageList.addAll(storages)
        images = newImages

        notifyDataSetChanged()
    }
}
