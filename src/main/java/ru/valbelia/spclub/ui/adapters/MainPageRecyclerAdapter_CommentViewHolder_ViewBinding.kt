/*
 * Connects a CommentViewHolder's view fields to views inside source, covering views under goods_
 * ids (thumbnail, titles, prices, order and comment counters) and under chat_mess_ ids (author,
 * text, date) plus avatar, attachment and like views. The constructor fills the fields in order,
 * each lookup throwing if its id is absent or of the wrong type, and unbind nulls the same set.
 * Because unbind clears the stored target first, calling it twice throws IllegalStateException. A
 * field added to the holder needs a line in both init and unbind, or it keeps its view after
 * unbind.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.adapters.MainPageRecyclerAdapter.CommentViewHolder

class `MainPageRecyclerAdapter$CommentViewHolder_ViewBinding`(
    target: CommentViewHolder,
    source: View
) : Unbinder {
    private var target: CommentViewHolder? = target

    override fun unbind() {
        // The local copy keeps the holder reachable for the clearing below once this.target is set
        // to null.
        val target: CommentViewHolder? = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target!!.thumbnail = null
        target.lotTitle = null
        target.description = null
        target.titletitleSpecial = null
        target.titleOriginal = null
        target.price = null
        target.priceOld = null
        target.boxLL = null
        target.orders = null
        target.comments = null
        target.rows = null
        target.orders_count = null
        target.comments_count = null
        target.portraitLayout = null
        target.buttonPrimary = null
        target.messageFrame = null
        target.imageAvatar = null
        target.loginTv = null
        target.title = null
        target.imageCard = null
        target.imageAttach = null
        target.created = null
        target.buttonLikes = null
        target.imageLikes = null
        target.textLikes = null
        target.divider = null
    }

    init {
        // Lookups run in this order and stop at the first failure, so fields assigned before it
        // stay set on target while later ones are never assigned.
        target.thumbnail = Utils.findRequiredViewAsType(
            source,
            R.id.thumbnail,
            "field 'thumbnail'",
            ImageView::class.java
        )
        // Field and id names diverge throughout this class, lotTitle reading
        // goods_title_text_view, so search the layout by id rather than by field name.
        target.lotTitle = Utils.findRequiredViewAsType(
            source,
            R.id.goods_title_text_view,
            "field 'lotTitle'",
            TextView::class.java
        )
        target.description = Utils.findRequiredViewAsType(
            source,
            R.id.goods_description_text,
            "field 'description'",
            TextView::class.java
        )
        target.titletitleSpecial = Utils.findRequiredViewAsType(
            source,
            R.id.goods_special_text_view,
            "field 'titletitleSpecial'",
            TextView::class.java
        )
        target.titleOriginal = Utils.findRequiredViewAsType(
            source,
            R.id.goods_original_text,
            "field 'titleOriginal'",
            TextView::class.java
        )
        target.price = Utils.findRequiredViewAsType(
            source,
            R.id.goods_price_text_view,
            "field 'price'",
            TextView::class.java
        )
        // priceOld uses the camel-case id goodsPriceOld, while its neighbours use snake-case
        // goods_ ids.
        target.priceOld = Utils.findRequiredViewAsType(
            source,
            R.id.goodsPriceOld,
            "field 'priceOld'",
            TextView::class.java
        )
        // These four containers must be LinearLayout; a layout edit that swaps one for another
        // ViewGroup makes construction throw.
        target.boxLL = Utils.findRequiredViewAsType(
            source,
            R.id.box_ll,
            "field 'boxLL'",
            LinearLayout::class.java
        )
        target.orders = Utils.findRequiredViewAsType(
            source,
            R.id.orders_ll,
            "field 'orders'",
            LinearLayout::class.java
        )
        target.comments = Utils.findRequiredViewAsType(
            source,
            R.id.comments_ll,
            "field 'comments'",
            LinearLayout::class.java
        )
        target.rows = Utils.findRequiredViewAsType(
            source,
            R.id.rows_ll,
            "field 'rows'",
            LinearLayout::class.java
        )
        // The counters read orders_count_tv and comments_count_tv and must be TextView views.
        target.orders_count = Utils.findRequiredViewAsType(
            source,
            R.id.orders_count_tv,
            "field 'orders_count'",
            TextView::class.java
        )
        target.comments_count = Utils.findRequiredViewAsType(
            source,
            R.id.comments_count_tv,
            "field 'comments_count'",
            TextView::class.java
        )
        // portraitLayout and messageFrame are typed as FrameLayout, so their ids must stay on
        // FrameLayout views or subclasses.
        target.portraitLayout = Utils.findRequiredViewAsType(
            source,
            R.id.portraitlayout,
            "field 'portraitLayout'",
            FrameLayout::class.java
        )
        // buttonPrimary is fetched with findRequiredView, which skips the type check, so any view
        // type under buttonPrimary is accepted.
        target.buttonPrimary = Utils.findRequiredView(source, R.id.buttonPrimary, "field 'buttonPrimary'")
        target.messageFrame = Utils.findRequiredViewAsType(
            source,
            R.id.messageFrame,
            "field 'messageFrame'",
            FrameLayout::class.java
        )
        target.imageAvatar = Utils.findRequiredViewAsType(
            source,
            R.id.imageAvatar,
            "field 'imageAvatar'",
            ImageView::class.java
        )
        // loginTv takes chat_mess_created_author, while created below takes
        // chat_mess_created_text_view; the two ids are easy to confuse when editing.
        target.loginTv = Utils.findRequiredViewAsType(
            source,
            R.id.chat_mess_created_author,
            "field 'loginTv'",
            TextView::class.java
        )
        target.title = Utils.findRequiredViewAsType(
            source,
            R.id.chat_mess_title_text_view,
            "field 'title'",
            TextView::class.java
        )
        target.imageCard = Utils.findRequiredViewAsType(
            source,
            R.id.imageCard,
            "field 'imageCard'",
            CardView::class.java
        )
        // imageAttach is bound to the plain id image, so if several views under source share that
        // id, the lookup takes whichever one source finds first.
        target.imageAttach = Utils.findRequiredViewAsType(
            source,
            R.id.image,
            "field 'imageAttach'",
            ImageView::class.java
        )
        target.created = Utils.findRequiredViewAsType(
            source,
            R.id.chat_mess_created_text_view,
            "field 'created'",
            TextView::class.java
        )
        // buttonLikes must be a LinearLayout; the next field, imageLikes, reads the singular id
        // imageLike.
        target.buttonLikes = Utils.findRequiredViewAsType(
            source,
            R.id.buttonLikes,
            "field 'buttonLikes'",
            LinearLayout::class.java
        )
        target.imageLikes = Utils.findRequiredViewAsType(
            source,
            R.id.imageLike,
            "field 'imageLikes'",
            ImageView::class.java
        )
        target.textLikes = Utils.findRequiredViewAsType(
            source,
            R.id.textLikes,
            "field 'textLikes'",
            TextView::class.java
        )
        // divider, like buttonPrimary, is kept as an untyped View.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'")
    }
}
