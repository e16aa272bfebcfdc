/*
 * Drives a RecyclerView whose first row is a search-and-tab header and whose other rows each show
 * one Subscription. Position 0 always gets the header type and holder, and position p above 0
 * shows data[p - 1], so the row count is the list size plus one. When bound, the header reads
 * selectedTab and subscriprionsCount. Tapping a tab writes selectedTab, and the owner hears about
 * tab and search changes through onTabClickListener and searchListener, which it assigns.
 * setSubscriptions replaces the list and rebinds every row.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.squareup.picasso.Picasso

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.Subscription
import ru.valbelia.spclub.utils.ResizeTransformation
import ru.valbelia.spclub.utils.RoundedCornersTransformation

/**
 * data is the list that setSubscriptions clears and refills in place, so the caller's list object
 * changes along with the adapter.
 */
class SubscriptionsRecyclerAdapter(
    private val layoutInflater: LayoutInflater,
    private val data: MutableList<Subscription>,
    private val context: Context
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * View type of the header row. getItemViewType returns it only for position 0, and
     * onCreateViewHolder builds a header for any type other than ITEM.
     */
    var HEADER: Int = 0
        private set
    val ITEM: Int = 1

    /**
     * The tab ids 0, 20 and 10 are only compared with selectedTab and passed to the listeners.
     * They are not indices into subscriprionsCount.
     */
    val VIEW_PURCHASE = 10
    var VIEW_ALL = 0
        private set
    val VIEW_ORG = 20

    /**
     * The tab highlighted whenever the header is bound. It starts on the all tab and changes when
     * one of the three tab buttons is tapped.
     */
    var selectedTab = VIEW_ALL

    var purchaseListener: (position: Int) -> Unit = {}

    /**
     * Receives the current tab and the search text when a search is submitted from the keyboard,
     * the search icon or the clear button. The default does nothing.
     */
    var searchListener: (selectedTab: Int, searchText: String) -> Unit = { _, _ -> }

    /**
     * Receives the newly selected tab and the current search text after a tab button is tapped.
     */
    var onTabClickListener: (selectedTab: Int, searchText: String) -> Unit = { _, _ -> }

    /**
     * Badge counts for the all, org and purchase tabs, in that order. They are read only when the
     * header is bound, so the header must be rebound after they change.
     */
    var subscriprionsCount = arrayOf(0, 0, 0)

    /**
     * Replaces the contents rather than appending, and an empty list leaves only the header row.
     * notifyDataSetChanged rebinds the header too, so tab state and badges are redrawn.
     */
    fun setSubscriptions(subscriptions: List<Subscription>) {
        data.clear()
        data.addAll(subscriptions)
        notifyDataSetChanged()
    }

    /**
     * The extra row is the header, so an empty list still gives a count of 1.
     */
    override fun getItemCount() = data.size + 1

    /**
     * Item rows are inflated with the adapter's own inflater and the header with one from the
     * parent's context. Neither is attached to the parent, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM) {
            val view = layoutInflater.inflate(
                R.layout.subscription_org,
                viewGroup,
                false
            )
            ItemViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.subscriptions_list_header, viewGroup, false)
            HeaderViewHolder(view)
        }
    }

    @Suppress("LABEL_NAME_CLASH")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Shadows the constructor's context; this one is used for the density lookup in the item
        // branch.
        val context = layoutInflater.context

        // Position 0 is the header, matching getItemViewType, so the cast always meets a
        // HeaderViewHolder.
        if (position == 0) {
            val holder = viewHolder as HeaderViewHolder
            with(holder) {
                // All three tabs are cleared first so that only the one matching selectedTab is
                // highlighted. A value other than the three tab ids leaves the previous highlight
                // untouched.
                when (selectedTab) {
                    VIEW_ALL -> {
                        deselectAllButtons(this)
                        selectButton(buttonAll, buttonAllText)
                    }
                    VIEW_ORG -> {
                        deselectAllButtons(this)
                        selectButton(buttonOrg, buttonOrgText)
                    }
                    VIEW_PURCHASE -> {
                        deselectAllButtons(this)
                        selectButton(buttonPurchase, buttonPurchaseText)
                    }
                }

                //ALL
                allCount.apply {
                    // The badge shows the exact count up to 99 and "99+" from 100 on, and is
                    // hidden for 0 or less. For example, 5 shows "5" and 150 shows "99+".
                    if (subscriprionsCount[0] > 0) {
                        text = if (subscriprionsCount[0] < 100) "${subscriprionsCount[0]}" else "99+"
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                //ORG
                orgCount.apply {
                    if (subscriprionsCount[1] > 0) {
                        text = if (subscriprionsCount[1] < 100) "${subscriprionsCount[1]}" else "99+"
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                //PURCHASES
                purchaseCount.apply {
                    if (subscriprionsCount[2] > 0) {
                        text = if (subscriprionsCount[2] < 100) "${subscriprionsCount[2]}" else "99+"
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                // Each tab button updates the highlight directly instead of rebinding. It then
                // stores the tab, so later binds and searches use it.
                buttonAll.setOnClickListener { _ ->
                    var holder = viewHolder as HeaderViewHolder
                    deselectAllButtons(holder)
                    selectButton(holder.buttonAll, holder.buttonAllText)
                    selectedTab = VIEW_ALL
                    onTabClickListener(selectedTab, holder.search.text.toString())
                }

                buttonOrg.setOnClickListener { _ ->
                    var holder = viewHolder as HeaderViewHolder
                    deselectAllButtons(holder)
                    selectButton(holder.buttonOrg, holder.buttonOrgText)
                    selectedTab = VIEW_ORG
                    onTabClickListener(selectedTab, holder.search.text.toString())
                }

                buttonPurchase.setOnClickListener { _ ->
                    var holder = viewHolder as HeaderViewHolder
                    deselectAllButtons(holder)
                    selectButton(holder.buttonPurchase, holder.buttonPurchaseText)
                    selectedTab = VIEW_PURCHASE
                    onTabClickListener(selectedTab, holder.search.text.toString())
                }

                // Submits on the Enter key with a non-null event, or on the IME done action, but
                // skips blank text. Returning false lets the EditText carry on with its default
                // handling.
                search.setOnEditorActionListener { _, actionId, event ->
                    if (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                        var holder = viewHolder as HeaderViewHolder
                        if (!holder.search.text.toString().isBlank())
                            searchListener(selectedTab, holder.search.text.toString())
                    }
                    false
                }

                // The clear button is visible only while the field holds non-whitespace text.
                search.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (s?.isBlank() == false) {
                            (viewHolder as HeaderViewHolder).buttonClear.visibility = View.VISIBLE
                        } else {
                            (viewHolder as HeaderViewHolder).buttonClear.visibility = View.GONE
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })

                // Unlike the keyboard path, the search icon sends the text even when it is blank.
                button.setOnClickListener { _ ->
                    searchListener(
                        selectedTab,
                        (viewHolder as HeaderViewHolder).search.text.toString()
                    )
                }

                // Acts only on non-blank text. It empties the field, reports an empty search for
                // the current tab and hides the clear button.
                buttonClear.setOnClickListener { _ ->
                    viewHolder as HeaderViewHolder
                    if (!viewHolder.search.text.toString().isBlank()) {
                        viewHolder.search.setText("")
                        searchListener(selectedTab, "")
                        viewHolder.buttonClear.visibility = View.GONE
                    }
                }

                return
            }
        } else {
            val holder = viewHolder as ItemViewHolder
            with(holder) {
                // Skips the header row, so position 1 shows data[0].
                val subscription = data[position - 1]
                val scale = context.resources.displayMetrics.density

                // Converts dp to pixels, adding 0.5 so that truncation rounds to the nearest
                // pixel. At density 1.5 the avatar is 80 × 1.5 + 0.5 = 120.5, giving 120 px, and
                // imagesRadius is 15.5.
                val avatarSize = (80 * scale + 0.5f).toInt()
                val imagesRadius = 10 * scale + 0.5f
                val purchaseRadius = 5 * scale + 0.5f

                //Если обьекта брендового - показываем только данные по бренду
                if (subscription.brand != null) {
                    // A brand takes precedence: the row shows only the purchase layout even when
                    // org is also set.
                    orgLayout.visibility = View.GONE
                    purchaseLayout.visibility = View.VISIBLE

                    // The logo path is appended to a fixed host, and a failed load shows
                    // R.drawable.ic_image. The image is resized to 72 × 96 dp in pixels and then
                    // rounded with purchaseRadius.
                    Picasso.get()
                        .load("https://shop.example/${subscription.brand!!.brandLogo}")
                        .error(R.drawable.ic_image)
                        .transform(
                            ResizeTransformation(
                                (72 * scale + 0.5f).toInt(),
                                (96 * scale + 0.5f).toInt()
                            )
                        )
                        .transform(RoundedCornersTransformation(purchaseRadius))
                        .into(purchaseImage)

                    // A null or empty asset hides both the star and the rank text. Otherwise the
                    // asset is shown as the rank.
                    if (subscription.brand?.asset.isNullOrEmpty()) {
                        star.visibility = View.GONE
                        rank.visibility = View.GONE
                    } else {
                        rank.text = subscription.brand!!.asset
                        star.visibility = View.VISIBLE
                        rank.visibility = View.VISIBLE
                    }

                    // purchaseTitle is hidden when the brand has no last purchase.
                    if (subscription.brand?.lastPurchases != null) {
                        purchaseTitle.text = subscription.brand?.lastPurchases!!.purchaseName
                        purchaseTitle.visibility = View.VISIBLE
                    } else {
                        purchaseTitle.visibility = View.GONE
                    }

                    // The click passes orgLayout and the position captured at bind time to
                    // listener.
                    purchaseLayout.setOnClickListener {
                        listener(orgLayout, position)
                    }

                    //Если обьект компания, показываем данные по ней
                } else if (subscription.org != null) {
                    // When neither brand nor org is set, neither branch runs, and a recycled row
                    // keeps whatever its previous bind showed.
                    orgLayout.visibility = View.VISIBLE
                    purchaseLayout.visibility = View.GONE

                    // A null username shows as empty text.
                    userName.text = subscription.org?.username ?: ""

                    // The avatar is resized to an avatarSize square and rounded with imagesRadius.
                    // Unlike the brand logo, no error image is set.
                    Picasso.get()
                        .load(subscription.org!!.avatarPath)
                        .transform(ResizeTransformation(avatarSize, avatarSize))
                        .transform(RoundedCornersTransformation(imagesRadius))
                        .into(imageAvatar)

                    orgLayout.setOnClickListener {
                        listener(orgLayout, position)
                    }
                }
            }
        }
    }

    /**
     * Resets all three tabs to unselected with black text, so the next selectButton leaves exactly
     * one tab highlighted.
     */
    private fun deselectAllButtons(viewHolder: HeaderViewHolder) {
        with(viewHolder) {
            deselectButton(buttonAll, buttonAllText)
            deselectButton(buttonOrg, buttonOrgText)
            deselectButton(buttonPurchase, buttonPurchaseText)
        }
    }

    /**
     * The selected state plus white text marks the active tab. Colours are resolved from the
     * constructor's context.
     */
    private fun selectButton(view: View, textView: TextView) {
        view.isSelected = true
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
    }

    private fun deselectButton(view: View, textView: TextView) {
        view.isSelected = false
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER
        } else ITEM
    }

    /**
     * A nested class, so it holds no reference to the adapter. Its lateinit fields are filled by
     * ButterKnife.bind in init.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.root)
        lateinit var root: ConstraintLayout

        @BindView(R.id.edit_text_search)
        lateinit var search: EditText

        @BindView(R.id.button_search)
        lateinit var button: ImageView

        @BindView(R.id.button_clear)
        lateinit var buttonClear: ImageView

        @BindView(R.id.button_all)
        lateinit var buttonAll: View

        @BindView(R.id.button_org)
        lateinit var buttonOrg: View

        @BindView(R.id.button_purchase)
        lateinit var buttonPurchase: View

        @BindView(R.id.button_all_text)
        lateinit var buttonAllText: TextView

        @BindView(R.id.button_org_text)
        lateinit var buttonOrgText: TextView

        @BindView(R.id.button_purchase_text)
        lateinit var buttonPurchaseText: TextView

        @BindView(R.id.button_all_count)
        lateinit var allCount: TextView

        @BindView(R.id.button_org_count)
        lateinit var orgCount: TextView

        @BindView(R.id.button_purchase_count)
        lateinit var purchaseCount: TextView
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Its twelve fields are
     * filled by ButterKnife.bind in init.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.userName)
        lateinit var userName: TextView

        @BindView(R.id.userRank)
        lateinit var userRank: TextView

        @BindView(R.id.imageAvatar)
        lateinit var imageAvatar: ImageView

        @BindView(R.id.imageCheck)
        lateinit var imageCheck: ImageView

        @BindView(R.id.org_layout)
        lateinit var orgLayout: View

        @BindView(R.id.open_purchase)
        lateinit var purchaseLayout: View

        @BindView(R.id.icon)
        lateinit var purchaseImage: ImageView

        @BindView(R.id.purchase_title_text_view)
        lateinit var purchaseTitle: TextView

        @BindView(R.id.star)
        lateinit var star: ImageView

        @BindView(R.id.rank)
        lateinit var rank: TextView

        @BindView(R.id.purchase_description_text_view)
        lateinit var purchaseDescription: TextView

        @BindView(R.id.orgName)
        lateinit var orgName: TextView
    }

}
