/*
 * Shows a mixed list of search hints (history, terms, lots, purchases, categories, users and their
 * headers) in a RecyclerView. Each item's own viewType picks both the layout built in
 * onCreateViewHolder and the branch in onBindViewHolder, so the two when blocks must keep the same
 * codes. onBindViewHolder casts the item and the holder to concrete types by that code. Clicks go
 * out through the public listener properties, which do nothing until the host assigns them.
 * setHints swaps in a new list and redraws every row.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.squareup.picasso.Picasso
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.CategoryHeaderHintItem
import ru.valbelia.spclub.network.model.CategoryHintItem
import ru.valbelia.spclub.network.model.HistoryHeaderHintItem
import ru.valbelia.spclub.network.model.HistoryHintItem
import ru.valbelia.spclub.network.model.LotHintItem
import ru.valbelia.spclub.network.model.PurchaseHintItem
import ru.valbelia.spclub.network.model.SearchHintItem
import ru.valbelia.spclub.network.model.TermHintItem
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.network.model.UserHeaderHintItem
import ru.valbelia.spclub.network.model.UserHintItem
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.utils.AppHelper

/**
 * The context must be a MainActivity, because init casts it; any other Context makes construction
 * throw ClassCastException.
 */
class HintsRecyclerAdapter internal constructor(private var list: List<SearchHintItem>, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val activity: MainActivity

    /**
     * Each listener starts as an empty lambda, so a click before the host assigns one is ignored.
     * Term and history clicks pass the hint text, while historyClearListener gets the adapter
     * position of the row. The category listener gets id, category name and hint text, purchase
     * and lot listeners get ids, and the user listener gets the item as a User.
     */
    var termClickListener: ((String) -> Unit) = {_ -> }
    var historyClickListener: ((String) -> Unit) = {_ -> }
    var historyClearListener: ((Int) -> Unit) = {_ -> }
    var historyClearAllClickListener: (() -> Unit) = {}
    var categoryClickListener: ((Int, String, String) -> Unit) = {_, _, _ -> }
    var purchaseClickListener: ((Int) -> Unit) = {_ -> }
    var userClickListener: ((User) -> Unit) = {_ -> }
    var lotClickListener: ((Int) -> Unit) = {_ -> }

    init {
        activity = context as MainActivity
    }

    /**
     * Maps each viewType code to a layout and holder. For example, 61 inflates
     * search_item_purchase into a PurchaseViewHolder. Codes 20 and 41 both build a
     * CategoryHeaderViewHolder from search_item_category_header, and code 30 builds the same term
     * row as the fallback.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            10 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item_history_header, viewGroup, false)
                HistoryHeaderViewHolder(view)
            }
            11 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item_history, viewGroup, false)
                HistoryViewHolder(view)
            }
            20 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item_category_header, viewGroup, false)
                CategoryHeaderViewHolder(view)
            }
            30 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item_term, viewGroup, false)
                TermViewHolder(view)
            }
            50 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_hint_lot_item, viewGroup, false)
                LotViewHolder(view)
            }
            61 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item_purchase, viewGroup, false)
                PurchaseViewHolder(view)
            }
            40 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item_category, viewGroup, false)
                CategoryViewHolder(view)
            }
            41 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item_category_header, viewGroup, false)
                CategoryHeaderViewHolder(view)
            }
            70 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item_user, viewGroup, false)
                UserViewHolder(view)
            }
            71 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item_user_header, viewGroup, false)
                UserHeaderViewHolder(view)
            }
            // Unknown view types fall back to the plain term layout
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item_term, viewGroup, false)
                TermViewHolder(view)
            }
        }
    }

    /**
     * The code comes from the model object itself, so each SearchHintItem subtype decides which
     * row layout it gets.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    /**
     * The casts in each branch assume the item's class and the holder's class match its viewType;
     * a mismatch throws ClassCastException. Code 20 and unknown codes have no branch here, so
     * those rows keep their inflated layout unchanged.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]

        when (item.viewType) {
            11 -> {
                item as HistoryHintItem
                viewHolder as HistoryViewHolder
                viewHolder.title.text = item.find

                // The position is captured when the row is bound and handed to
                // historyClearListener before notifyItemRemoved. RecyclerView then expects
                // getItemCount, which reads list.size, to be one smaller, so the listener has to
                // have dropped that entry from the list this adapter holds.
                viewHolder.buttonClear.setOnClickListener {
                    historyClearListener(position)
                    notifyItemRemoved(position)
                }

                viewHolder.title.setOnClickListener { historyClickListener((item as HistoryHintItem).find) }
            }
            10 -> {
                item as HistoryHeaderHintItem
                viewHolder as HistoryHeaderViewHolder
                viewHolder.title.text = item.title
                // Clearing all history is left entirely to the host; the adapter does not touch
                // its list or notify here.
                viewHolder.buttonClear.setOnClickListener { historyClearAllClickListener() }
            }

            30 -> {
                item as TermHintItem
                viewHolder as TermViewHolder
                viewHolder.title.text = item.find
                viewHolder.itemView.setOnClickListener { termClickListener((item as TermHintItem).find) }
            }

            50 -> {
                item as LotHintItem
                viewHolder as LotViewHolder
                viewHolder.lotTitle.text = item.lotName
                viewHolder.price.text = item.lotCostFormat
                viewHolder.priceOld.text = item.lotOldCostFormat
                // Picasso loads mainImg asynchronously into the thumbnail, so the image may appear
                // after the row is already shown.
                Picasso.get().load(item.mainImg).into(viewHolder.thumbnail)
                viewHolder.itemView.setOnClickListener { lotClickListener((item as LotHintItem).lotId) }
            }

            61 -> {
                item as PurchaseHintItem
                viewHolder as PurchaseViewHolder
                viewHolder.title.text = item.purchaseName

                viewHolder.itemView.setOnClickListener { purchaseClickListener((item as PurchaseHintItem).purchaseId) }
                Picasso.get().load(item.purchaseLogo).into(viewHolder.thumbnail)
            }
            40 -> {
                item as CategoryHintItem
                viewHolder as CategoryViewHolder
                // Builds HTML with the hint text in bold followed by the category name. For
                // example, find "bag" and categoryName "Shoes" give "<b>bag</b>\n в Shoes", which
                // AppHelper.setHTMLText puts into the title.
                AppHelper.setHTMLText(viewHolder.title, "<b>" + item.find + "</b>\n в " + item.categoryName)

                viewHolder.itemView.setOnClickListener {
                    val i = item as CategoryHintItem
                    categoryClickListener(i.categoryId, i.categoryName, i.find)
                }
            }
            41 -> {
                item as CategoryHeaderHintItem
                viewHolder as CategoryHeaderViewHolder
                // The header text is a fixed string, not taken from the item.
                viewHolder.title.text = "В категориях"
            }
            70 -> {
                item as UserHintItem
                viewHolder as UserViewHolder
                viewHolder.title.text = item.username
                Picasso.get().load(item.avatarPath).into(viewHolder.avatar)

                try {
                    // The stored colour has no leading '#', which parseColor needs; for example
                    // "ff8800" becomes "#ff8800". A value that cannot be parsed is logged, and
                    // the title keeps whatever colour it already had.
                    viewHolder.title.setTextColor(Color.parseColor("#" + (item as UserHintItem).userColour))
                } catch (e: IllegalArgumentException) {
                    Log.e("", e.message.toString())
                }

                // The click passes the row's item cast to User, so this relies on UserHintItem
                // objects also being User instances; otherwise the click throws
                // ClassCastException.
                viewHolder.itemView.setOnClickListener { userClickListener(item as User) }
            }
            // The user header is only cast; its title keeps whatever text the layout defines.
            71 -> {
                item as UserHeaderHintItem
                viewHolder as UserHeaderViewHolder
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The adapter keeps the given list object itself rather than a copy. notifyDataSetChanged
     * makes every visible row rebind with no item animations.
     */
    fun setHints(hints: List<SearchHintItem>) {
        this.list = hints
        this.notifyDataSetChanged()
    }

    /**
     * The term row is also the fallback for unknown codes. Its count view is bound, but
     * onBindViewHolder only sets the title.
     */
    class TermViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.text_count)
        lateinit var count: TextView

        @BindView(R.id.text_view)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * Holds the avatar that Picasso loads into and the title that may be recoloured from
     * userColour.
     */
    class UserViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.imageView)
        lateinit var avatar: ImageView

        @BindView(R.id.text_view)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }

    class UserHeaderViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.text_view)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, view)
        }

    }

    /**
     * Built from search_hint_lot_item. onBindViewHolder fills the title, both formatted price
     * strings and the thumbnail.
     */
    class LotViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.thumbnail)
        lateinit var thumbnail: ImageView

        @BindView(R.id.goods_title_text_view)
        lateinit var lotTitle: TextView

        @BindView(R.id.goods_price_text_view)
        lateinit var price: TextView

        @BindView(R.id.goodsPriceOld)
        lateinit var priceOld: TextView

        @BindView(R.id.portraitlayout)
        lateinit var portraitLayout: FrameLayout

        @BindView(R.id.buttonPrimary)
        lateinit var buttonPrimary: View

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * Purchase rows show the purchase name and a logo loaded by Picasso.
     */
    class PurchaseViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.thumbnail)
        lateinit var thumbnail: ImageView

        @BindView(R.id.text_view)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, view)
        }

    }

    /**
     * Serves both header codes 20 and 41, but only 41 gets its title set during binding.
     */
    class CategoryHeaderViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.text_view)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * Used for code 40, whose title is rendered from HTML rather than plain text.
     */
    class CategoryViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.text_count)
        lateinit var count: TextView

        @BindView(R.id.text_view)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * buttonClear here is an ImageView that removes this single history entry by position.
     */
    class HistoryViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.text_view)
        lateinit var title: TextView

        @BindView(R.id.button_clear)
        lateinit var buttonClear: ImageView

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * In the history header the clear control is a TextView with id text_clear, and it is wired to
     * the clear-all listener.
     */
    class HistoryHeaderViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.text_view)
        lateinit var title: TextView

        @BindView(R.id.text_clear)
        lateinit var buttonClear: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }

}
