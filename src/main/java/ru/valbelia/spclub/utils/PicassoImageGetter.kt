/*
 * Html.ImageGetter for HTML shown in a TextView. It returns an empty placeholder drawable at once
 * and loads the real image later on a background coroutine. The coroutine fetches the bitmap with
 * Picasso's blocking get() on the IO dispatcher and sizes it. It then puts the bitmap into the
 * placeholder and reassigns the TextView's text on the main thread, so the view lays out and draws
 * again with the new bounds. The placeholder shows nothing until setDrawable has been called.
 */
package ru.valbelia.spclub.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Log
import android.widget.TextView
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PicassoImageGetter(private val context: Context, internal val res: Resources, internal val htmlTextView: TextView) : Html.ImageGetter {

    /**
     * Returns before the load finishes, so the first layout sees a placeholder with no bitmap and
     * empty bounds; the launched coroutine is not tied to the view's lifecycle.
     */
    override fun getDrawable(source: String?): Drawable? {

        val holder = BitmapDrawablePlaceHolder(res, null)
        var mWidth: Int = -1
        var mHeight: Float = 0f
        var bmp: Bitmap? =  null
        var bmpDrawable: BitmapDrawable = BitmapDrawable()
        GlobalScope.launch(Dispatchers.IO){
            try {
                val wasImg:Boolean? = source?.contains("gif")
                bmp = Picasso.get().load(source).get()
                bmpDrawable = BitmapDrawable(res, bmp)
                Log.d("NewsAllRA","PicassoImageGetter= "+bmpDrawable.intrinsicWidth+"/"+bmp?.width.toString()+"/"+source)
                // Bitmaps wider than 40 px are scaled to the screen width minus 150, keeping the
                // aspect ratio: on a 1080 px screen an 800x400 image gets mWidth 930 and mHeight
                // 930/2 = 465. Smaller ones keep their size plus 20, so a 30x30 icon becomes
                // 50x50.
                if(bmp!!.width>40) {
                    mWidth = getScreenWidth()-150
                    val ratio = bmpDrawable.intrinsicWidth.toFloat() / bmpDrawable.intrinsicHeight
                    mHeight = mWidth / ratio
                }else{
                    if(bmp!!.width<=40) {
                        mWidth = bmpDrawable.intrinsicWidth + 20
                        mHeight = bmpDrawable.intrinsicHeight + 20f
                    }
                }
                // setBounds takes right and bottom edges as coordinates, so the drawn area starts
                // 16 px in and is mWidth-16 by mHeight-16.
                bmpDrawable.setBounds(16, 16, mWidth, mHeight.toInt())

                holder.setDrawable(bmpDrawable)
                holder.setBounds(16, 16, mWidth, mHeight.toInt())
                Log.d("NewsAllRA","PicassoImageGetter(holder)= "+holder.intrinsicWidth+"/"+bmpDrawable.getIntrinsicWidth()+"/"+mWidth+"/"+mHeight)
                // re-set the text so the view redraws with the loaded image
                withContext(Dispatchers.Main){
                    htmlTextView?.text = htmlTextView?.text
                }
            }catch (e: Throwable){
                // a failed load leaves the empty placeholder in place
            }


        }



        return holder
    }

    /**
     * Reads the system display metrics, so the width is the full display width in pixels, not the
     * TextView's width.
     */
    fun getScreenWidth(): Int {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }


    /**
     * A BitmapDrawable built with a null bitmap whose draw() forwards to the wrapped drawable, and
     * draws nothing while none is set.
     */
    internal class BitmapDrawablePlaceHolder(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {
        private var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            if (drawable != null) {
                drawable!!.draw(canvas)
            }
        }

        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }

    }
}
