/*
 * Shows a mixed list of PurchaseListItem entries: a purchase information card, catalog section
 * headers, catalog rows, a search box and a pair of subscription buttons. Each item carries an
 * integer type that drives the whole flow: getItemViewType returns it, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder casts both the item and the holder by the
 * same value before filling views. The adapter handles no user action itself; taps and searches go
 * out through the public lambda properties, which the owner assigns. The list is only ever
 * replaced as a whole through setPurchase.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.squareup.picasso.Picasso
import ru.valbelia.spclub.R
import ru.valbelia.spclub.mvp.views.MainActivityView
import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.network.model.CatalogSearch
import ru.valbelia.spclub.network.model.CatalogSubscribe
import ru.valbelia.spclub.network.model.CatalogTag
import ru.valbelia.spclub.network.model.Purchase
import ru.valbelia.spclub.network.model.PurchaseListItem
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.utils.AppHelper

/**
 * The list is kept by reference and read on every count, type and bind call, so it must not change
 * size behind the adapter's back; swap it through setPurchase instead.
 */
class PurchaseRecyclerAdapter(private var currentPurchase: List<PurchaseListItem>, private val context:Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The cast runs at construction, so building the adapter with any Context that is not a
     * MainActivity throws ClassCastException at once rather than at first bind.
     */
    private val activity = context as MainActivity

    /**
     * Every callback defaults to an empty lambda, so a tap on a control whose callback was never
     * assigned does nothing instead of failing; the Int passed here is the item's brandId.
     */
    var brandSubscriptionListener: (Int) -> Unit = { }
    /**
     * Receives the item's userId when the user subscription button is tapped.
     */
    var userSubscriptionListener: (Int) -> Unit = { }
    var catalogsClickListener: () -> Unit = { }
    var reviewsClickListener: () -> Unit = { }
    var commentsClickListener: () -> Unit = { }
    /**
     * Receives the whole Catalog object of the tapped row, not just its name.
     */
    var catalogClickListener: (Catalog) -> Unit = { }
    /**
     * Receives the raw search text, and only when it is not blank.
     */
    var catalogSearchListener: (String) -> Unit = { }
    var shareClickListener: () -> Unit = { }

    /**
     * View types map one to one onto layouts and holders: 10 header, 20 purchase card, 30 catalog
     * row, 40 search box, 50 subscription buttons. The holder class created here must be the one
     * onBindViewHolder casts to for the same type.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = when (viewType) {
            10 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.category_header, viewGroup, false)
                HeaderCategoryViewHolder(view)
            }
            20 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.purchase_info, viewGroup, false)
                PurchaseInfoViewHolder(view)
            }
            30 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.catalog_item, viewGroup, false)
                CatalogViewHolder(view)
            }
            40 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item, viewGroup, false)
                SearchViewHolder(view)
            }
            50 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.purchase_subscription_item, viewGroup, false)
                SubscriptionViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item, viewGroup, false)
                SearchViewHolder(view)
            }
        }


        return view
    }

    /**
     * The item's own type field is the view type, so it must be one of the values handled in
     * onCreateViewHolder and agree with the item's concrete class.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentPurchase[position]
        return  item.type
    }



    /**
     * Each branch casts the item and the holder unchecked; if an item's type does not match its
     * class, for example type 30 on an object that is not a Catalog, the cast throws
     * ClassCastException during binding.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = currentPurchase [position]
            when (item.type) {
                40 -> {

                    item as CatalogSearch

                    viewHolder as SearchViewHolder

                    // The search fires on a hardware Enter key event or on the IME Done or Next
                    // action. Since && binds tighter than ||, the null check only guards the key
                    // code test, and the action ids are checked even when no event is supplied.
                    viewHolder.search.setOnEditorActionListener { _, actionId, event ->
                        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                            if (viewHolder.search.text.toString().isNotBlank())
                                catalogSearchListener(viewHolder.search.text.toString())
                        }
                        // Returning false leaves the editor action unconsumed, so the system's
                        // default handling of the key or IME action still runs after the search
                        // callback.
                        false
                    }

                    // The icon button repeats the same blank check as the keyboard path, so both
                    // routes deliver identical text to catalogSearchListener.
                    viewHolder.button.setOnClickListener {
                        if (viewHolder.search.text.toString().isNotBlank())
                            catalogSearchListener(viewHolder.search.text.toString())
                    }
                }
                50 -> {

                    item as CatalogSubscribe

                    viewHolder as SubscriptionViewHolder

                    // Text, background, icon tint and text colour are picked together from the
                    // subscription flag: not subscribed gives the purple solid background with a
                    // white icon and purple text, subscribed gives the inactive background with
                    // grey icon and text.
                    val colorIcon: Int
                    val textColor: Int
                    val userSubscriptionButton = viewHolder.purchaseSubscription
                    val background: Drawable?
                    if (!item.userSubscription) {
                        viewHolder.userSubscriptionText.text   = activity.resources.getString(R.string.subscribe_to_org)
                        background = ContextCompat.getDrawable(context, R.drawable.button_solid_purple)
                        colorIcon = context.resources.getColor(R.color.colorWhite)
                        textColor = context.resources
                                .getColor(R.color.colorPurple)

                    } else {
                        viewHolder.userSubscriptionText.text   = activity.resources.getString(R.string.subscribed_to_org)
                        background = ContextCompat.getDrawable(context, R.drawable.button_solid_inactive)
                        colorIcon = context.resources.getColor(R.color.colorGray170)
                        textColor = context.resources
                                .getColor(R.color.colorGray170)
                    }
                    viewHolder.userSubscriptionIcon.background = background!!
                    // SRC_ATOP paints colorIcon over the icon's own opaque pixels only, so the
                    // icon shape keeps its outline while the background drawable behind it shows
                    // through.
                    viewHolder.userSubscriptionIcon.setColorFilter(colorIcon, PorterDuff.Mode.SRC_ATOP)
                    viewHolder.userSubscriptionText.setTextColor(textColor)

                    // The listener is reattached on every bind, so a recycled holder always
                    // reports the userId of the item it currently shows.
                    viewHolder.userSubscription.setOnClickListener {
                        userSubscriptionListener(item.userId)
                    }
                    // A null purchaseSubscription hides the second button entirely; a non-null
                    // value styles it with the same purple or inactive scheme as the user button.
                    if (item.purchaseSubscription != null) {
                        val colorIcon: Int
                        val textColor: Int
                        val background: Drawable?
                        if (!item.purchaseSubscription!!) {
                            viewHolder.purchaseSubscriptionText.text   = activity.resources.getString(R.string.subscribe_to_purchase)
                            background = ContextCompat.getDrawable(context, R.drawable.button_solid_purple)
                            colorIcon = context.resources.getColor(R.color.colorWhite)
                            textColor = context.resources
                                    .getColor(R.color.colorPurple)

                        } else {
                            viewHolder.purchaseSubscriptionText.text   = activity.resources.getString(R.string.subscribed_to_purchase)
                            background = ContextCompat.getDrawable(context, R.drawable.button_solid_inactive)
                            colorIcon = context.resources.getColor(R.color.colorGray170)
                            textColor = context.resources
                                    .getColor(R.color.colorGray170)
                        }
                        viewHolder.purchaseSubscriptionIcon.background = background!!
                        viewHolder.purchaseSubscriptionIcon.setColorFilter(colorIcon, PorterDuff.Mode.SRC_ATOP)
                        viewHolder.purchaseSubscriptionText.setTextColor(textColor)

                        // This button reports item.brandId, not userId, through
                        // brandSubscriptionListener.
                        viewHolder.purchaseSubscription.setOnClickListener {
                            brandSubscriptionListener(item.brandId)
                        }
                    } else {
                        viewHolder.purchaseSubscription.visibility = View.GONE
                    }
                }
                10 -> {

                    item as CatalogTag
                    viewHolder as HeaderCategoryViewHolder

                    // A null catalogTag falls back to the fixed title literal in black; a present
                    // tag is shown as is in grey, so the two header kinds are told apart by
                    // colour.
                    viewHolder.title.text = item.catalogTag ?: "Каталоги"
                    if (item.catalogTag != null)
                        viewHolder.title.setTextColor(context.resources
                            .getColor(R.color.colorGrey))
                    else
                        viewHolder.title.setTextColor(context.resources
                                .getColor(R.color.colorBlack))
                }
                20 -> {

                    item as Purchase
                    viewHolder as PurchaseInfoViewHolder

                    // The gold tint is applied on every bind whether or not the star stays visible
                    // further down.
                    viewHolder.star.setColorFilter(activity.resources.getColor(R.color.colorGold))
                    // forNoobies and lotSale are treated as flags: any non-zero value shows the
                    // badge, zero hides it.
                    if(item.forNoobies != 0)
                        viewHolder.textForNoobies.visibility = View.VISIBLE
                    else
                        viewHolder.textForNoobies.visibility = View.GONE

                    // freeDelivery is compared with true, so both false and null hide the text and
                    // its layout.
                    if(item.freeDelivery == true) {
                        viewHolder.textFreeDelivery.visibility = View.VISIBLE
                        viewHolder.layoutFreeDelivery.visibility = View.VISIBLE
                    }
                    else {
                        viewHolder.textFreeDelivery.visibility = View.GONE
                        viewHolder.layoutFreeDelivery.visibility = View.GONE
                    }
                    if(item.lotSale != 0)
                        viewHolder.textSale.visibility = View.VISIBLE
                    else
                        viewHolder.textSale.visibility = View.GONE

                    // A null brand or an empty asset hides both the star and the rank text;
                    // otherwise the asset string becomes the rank text.
                    if(!item.brand?.asset.isNullOrEmpty())
                        viewHolder.rank.text = item.brand?.asset
                    else {
                        viewHolder.star.visibility = View.GONE
                        viewHolder.rank.visibility = View.GONE
                    }

                    viewHolder.orgName.text = item.user?.username

                    // The colour arrives without a leading '#', so one is prepended. A malformed
                    // value raises IllegalArgumentException, which is logged, and the name keeps
                    // its current colour.
                    try{
                        viewHolder.orgName.setTextColor(Color.parseColor("#${item.user?.userColour}"))
                    }
                    catch (e: IllegalArgumentException){e.printStackTrace()}
                    viewHolder.orgName.setOnClickListener {
                        (activity as MainActivityView).openUserProfile(item.user!!)
                    }
                    // The state text is taken as is from the item with no formatting.
                    viewHolder.stop.text        = item.stateText
                    
                    viewHolder.textReviewCount.text     = item.brand?.assetTotal.toString()
                    viewHolder.textCommentCount.text    = item.brand?.commentTotal.toString()

                    viewHolder.buttonCatalogs.setOnClickListener {
                        catalogsClickListener()
                    }
                    viewHolder.buttonShare.setOnClickListener {
                        shareClickListener()
                    }
                    // Picasso loads the image asynchronously, so the image view may briefly show
                    // whatever it held before until the download or cache lookup completes.
                    Picasso.get().load(item.purchaseImg).into(viewHolder.image)
                    viewHolder.title.text       = item.purchaseName

                    viewHolder.textReview.setOnClickListener {
                        reviewsClickListener()
                    }
                    viewHolder.textComment.setOnClickListener {
                        commentsClickListener()
                    }

                    // Each rule row and its label are shown or hidden together, so a blank or null
                    // rule leaves no orphan label. For rule 1 a trimmed value that parses as an
                    // integer gets a currency suffix: " 500 " becomes "500 р", while "500.5" or
                    // "from 500" fail toIntOrNull and are shown trimmed without a suffix.
                    if(!item.purchaseRule1.isNullOrBlank()) {

                        val amount = item.purchaseRule1!!.trim().toIntOrNull()
                        if(amount != null)
                            viewHolder.rule1.text = "$amount р"
                        else
                            viewHolder.rule1.text = item.purchaseRule1!!.trim()
                        viewHolder.rule1.visibility = View.VISIBLE
                        viewHolder.rule1Label.visibility = View.VISIBLE
                    }
                    else {
                        viewHolder.rule1.visibility = View.GONE
                        viewHolder.rule1Label.visibility = View.GONE
                    }
                    if(!item.purchaseRule2.isNullOrBlank()) {
                        viewHolder.rule2.text = item.purchaseRule2!!.trim()
                        viewHolder.rule2.visibility = View.VISIBLE
                        viewHolder.rule2Label.visibility = View.VISIBLE
                    }
                    else {
                        viewHolder.rule2.visibility = View.GONE
                        viewHolder.rule2Label.visibility = View.GONE
                    }
                    if(!item.purchaseRule3.isNullOrBlank()) {
                        // A percent sign is appended only when the raw value has none anywhere:
                        // "10" becomes "10%", "10%" and "up to 10%" are shown trimmed and
                        // unchanged.
                        if (item.purchaseRule3!!.contains("%"))
                            viewHolder.rule3.text = item.purchaseRule3!!.trim()
                        else
                            viewHolder.rule3.text = item.purchaseRule3!!.trim() + "%"
                        viewHolder.rule3.visibility = View.VISIBLE
                        viewHolder.rule3Label.visibility = View.VISIBLE
                    }
                    else {
                        viewHolder.rule3.visibility = View.GONE
                        viewHolder.rule3Label.visibility = View.GONE
                    }
                    if(!item.purchaseRule4.isNullOrBlank()) {
                        viewHolder.rule4.text = item.purchaseRule4!!.trim()
                        viewHolder.rule4.visibility = View.VISIBLE
                        viewHolder.rule4Label.visibility = View.VISIBLE
                    }
                    else {
                        viewHolder.rule4.visibility = View.GONE
                        viewHolder.rule4Label.visibility = View.GONE
                    }
                    if(!item.purchaseRule5.isNullOrBlank()) {
                        viewHolder.rule5.text = item.purchaseRule5!!.trim()
                        viewHolder.rule5.visibility = View.VISIBLE
                        viewHolder.rule5Label.visibility = View.VISIBLE
                    }
                    else {
                        viewHolder.rule5.visibility = View.GONE
                        viewHolder.rule5Label.visibility = View.GONE
                    }
                    // Rule 6 and its label are hidden on every bind whatever the item holds.
                    viewHolder.rule6.visibility = View.GONE
                    viewHolder.rule6Label.visibility = View.GONE
                    if(!item.purchaseRule7.isNullOrBlank()) {
                        viewHolder.rule7.text = item.purchaseRule7!!.trim()
                        viewHolder.rule7.visibility = View.VISIBLE
                        viewHolder.rule7Label.visibility = View.VISIBLE
                    }
                    else {
                        viewHolder.rule7.visibility = View.GONE
                        viewHolder.rule7Label.visibility = View.GONE
                    }
                    if(!item.purchaseRule8.isNullOrBlank()) {
                        viewHolder.rule8.text = item.purchaseRule8!!.trim()
                        viewHolder.rule8.visibility = View.VISIBLE
                        viewHolder.rule8Label.visibility = View.VISIBLE
                    }
                    else {
                        viewHolder.rule8.visibility = View.GONE
                        viewHolder.rule8Label.visibility = View.GONE
                    }
                    if(!item.purchaseRule9.isNullOrBlank()) {
                        viewHolder.rule9.text = item.purchaseRule9!!.trim()
                        // The plain text set just above is then replaced by whatever
                        // AppHelper.setHTMLText writes into the same view from the same trimmed
                        // string.
                        AppHelper.setHTMLText(viewHolder.rule9, item.purchaseRule9!!.trim())
                        viewHolder.rule9.visibility = View.VISIBLE
                        viewHolder.rule9Label.visibility = View.VISIBLE
                    }
                    else {
                        viewHolder.rule9.visibility = View.GONE
                        viewHolder.rule9Label.visibility = View.GONE
                    }
                    // The description is shown untrimmed, unlike the rules, and hidden with its
                    // label when null or blank.
                    if(!item.purchaseDescription.isNullOrBlank()){
                        viewHolder.description.text = item.purchaseDescription
                        viewHolder.description.visibility = View.VISIBLE
                        viewHolder.descriptionLabel.visibility = View.VISIBLE
                    }
                    else {
                        viewHolder.description.visibility = View.GONE
                        viewHolder.descriptionLabel.visibility = View.GONE
                    }
                }
                30 -> {

                    item as Catalog
                    viewHolder as CatalogViewHolder

                    // The title is always set; the description row collapses when null or empty so
                    // the title stands alone.
                    viewHolder.title.text = item.catalogName
                    if(item.catalogDescText.isNullOrEmpty())
                        viewHolder.description.visibility = View.GONE
                    else {
                        viewHolder.description.text = item.catalogDescText
                        viewHolder.description.visibility = View.VISIBLE
                    }
                    // Only a catalog whose name equals this exact literal gets the coloured folder
                    // icon; every other name, including near matches, gets the grey one.
                    if(item.catalogName == "Общий каталог")
                        viewHolder.icon.setImageResource(R.drawable.ic_folder_color)
                    else
                        viewHolder.icon.setImageResource(R.drawable.ic_folder_gray)
                    // The whole row is the tap target, and the listener is reattached on each bind
                    // so a recycled row reports its current Catalog.
                    viewHolder.item.setOnClickListener {
                        catalogClickListener(item)
                    }

                }
            }
    }

    /**
     * The count comes straight from the current list, so it changes as soon as setPurchase
     * replaces the list.
     */
    override fun getItemCount(): Int {
        return currentPurchase.size
    }

    /**
     * Replaces the list reference and asks RecyclerView to rebind everything; no item-level diff
     * is computed, so every visible row is bound again.
     */
    fun setPurchase(purchase: List<PurchaseListItem>) {
        currentPurchase = purchase
        notifyDataSetChanged()
    }


    /**
     * Looks up its only view directly with findViewById instead of ButterKnife; the header layout
     * must contain this id or the field is null at bind time.
     */
    class HeaderCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.category_header_text_view)
    }

    /**
     * All fields are lateinit and filled by ButterKnife.bind in init; every BindView id must exist
     * in the purchase info layout, or binding fails when the holder is created.
     */
    class PurchaseInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.star)                lateinit var star   : ImageView
        @BindView(R.id.image_purchase)      lateinit var image  : ImageView
        @BindView(R.id.rank)                lateinit var rank   : TextView
        @BindView(R.id.textForNoobies)      lateinit var textForNoobies : TextView
        @BindView(R.id.textFreeDelivery)    lateinit var textFreeDelivery : TextView
        @BindView(R.id.freeDeliveryLayout)  lateinit var layoutFreeDelivery : View
        @BindView(R.id.textSale)            lateinit var textSale : TextView
        @BindView(R.id.orgName)             lateinit var orgName: TextView
        @BindView(R.id.title_view)          lateinit var title  : TextView
        @BindView(R.id.purchase_stop_text_view) lateinit var stop   : TextView
        @BindView(R.id.buttonCatalogs)      lateinit var buttonCatalogs   : LinearLayout
        @BindView(R.id.shareButton)      lateinit var buttonShare   : ImageView

        @BindView(R.id.description)          lateinit var description  : TextView
        @BindView(R.id.descriptionLabel)          lateinit var descriptionLabel  : TextView

        // Rules
        @BindView(R.id.rule1Label)          lateinit var rule1Label  : TextView
        @BindView(R.id.textReview)          lateinit var textReview   : TextView
        @BindView(R.id.textReviewCount)     lateinit var textReviewCount   : TextView

        @BindView(R.id.textComment)         lateinit var textComment   : TextView
        @BindView(R.id.textCommentCount)    lateinit var textCommentCount   : TextView


        @BindView(R.id.rule1)          lateinit var rule1  : TextView
        @BindView(R.id.rule2Label)          lateinit var rule2Label  : TextView
        @BindView(R.id.rule2)          lateinit var rule2  : TextView

        @BindView(R.id.rule3Label)          lateinit var rule3Label  : TextView
        @BindView(R.id.rule3)          lateinit var rule3  : TextView

        @BindView(R.id.rule4Label)          lateinit var rule4Label  : TextView
        @BindView(R.id.rule4)          lateinit var rule4  : TextView

        @BindView(R.id.rule5Label)          lateinit var rule5Label  : TextView
        @BindView(R.id.rule5)          lateinit var rule5  : TextView

        @BindView(R.id.rule6Label)          lateinit var rule6Label  : TextView
        @BindView(R.id.rule6)          lateinit var rule6  : TextView

        @BindView(R.id.rule7Label)          lateinit var rule7Label  : TextView
        @BindView(R.id.rule7)          lateinit var rule7  : TextView

        @BindView(R.id.rule8Label)          lateinit var rule8Label  : TextView
        @BindView(R.id.rule8)          lateinit var rule8  : TextView

        @BindView(R.id.rule9Label)          lateinit var rule9Label  : TextView
        @BindView(R.id.rule9)          lateinit var rule9  : TextView

        /**
         * Binding runs inside init, so the fields are ready before onCreateViewHolder returns the
         * holder and before any bind call touches them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class CatalogViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.icon)               lateinit var icon  : ImageView
        @BindView(R.id.catalog_title)      lateinit var title  : TextView
        @BindView(R.id.catalog_description) lateinit var description  : TextView
        @BindView(R.id.item)        lateinit var item  : LinearLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds the search text field and its button; onBindViewHolder attaches both handlers to these
     * views.
     */
    class SearchViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.edit_text_search)lateinit var search  : EditText
        @BindView(R.id.button_search)   lateinit var button  : ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds two buttons, each a clickable layout with its own text and icon; onBindViewHolder
     * styles the user pair from userSubscription and the purchase pair from purchaseSubscription.
     */
    class SubscriptionViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.user_subscription)       lateinit var userSubscription       : LinearLayout
        @BindView(R.id.user_subscription_text)  lateinit var userSubscriptionText   : TextView
        @BindView(R.id.user_subscription_icon)  lateinit var userSubscriptionIcon   : ImageView
        @BindView(R.id.purchase_subscription)        lateinit var purchaseSubscription        : LinearLayout
        @BindView(R.id.purchase_subscription_text)   lateinit var purchaseSubscriptionText    : TextView
        @BindView(R.id.purchase_subscription_icon)   lateinit var purchaseSubscriptionIcon    : ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
