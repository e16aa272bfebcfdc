/*
 * Turns one order into a flat list of typed rows and renders them in a RecyclerView: an optional
 * payment-result banner, an order header, one card per ordered item, one row per addon, and a
 * footer with totals and payment actions. setCardData rebuilds the row list through fillListItems
 * and refreshes the whole list. onCreateViewHolder then inflates a layout per row type, and
 * onBindViewHolder sends each row to its fill method, which casts the row payload and sets views.
 * The host reacts to user actions through the public lambda fields. Navigation (catalogs,
 * purchases, storage, refunds, payment) goes straight to MainActivity, so the adapter must be
 * built with a MainActivity context.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.valbelia.spclub.R
import ru.valbelia.spclub.business.global.ActionsDialogFragment
import ru.valbelia.spclub.network.model.Order
import ru.valbelia.spclub.network.model.OrderItem
import ru.valbelia.spclub.network.model.OrdersAddon
import ru.valbelia.spclub.network.model.ValueStr
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.activities.OrderNewCommentActivity
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.ChooseStorageFragment
import ru.valbelia.spclub.ui.fragments.chooseStorageFragment.StorageFragment
import ru.valbelia.spclub.utils.AppHelper
import ru.valbelia.spclub.utils.UniversalListItem
import ru.valbelia.spclub.view.orders.RefundFragment

class OrderItemsRecyclerAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row model for the whole list. Each entry's type picks the view holder, and its object
     * carries the payload: an Int for the payment result, the Order for both header and footer, an
     * OrderItem for item cards and an OrdersAddon for addon rows. fillListItems replaces it as a
     * whole, and the delete click removes entries from it in place.
     */
    private var listItems = mutableListOf<UniversalListItem>()
    /**
     * The cast throws ClassCastException at construction if the context is not a MainActivity.
     * Every click handler that navigates relies on this reference.
     */
    private val parentActivity: MainActivity = context as MainActivity
    /**
     * -1 means no payment-result row. Any value above -1 adds one. fillPaymentResult handles 0 and
     * 1, and any other value shows the row without changing its deny and success panels.
     */
    private var paymentResult = -1
    /**
     * Host callbacks default to no-ops, so taps made before the host assigns them do nothing. The
     * archive callback receives the order's puorId and the puorArhiv flag read when the header was
     * bound.
     */
    var onArchiveClickListener: (Int, Boolean) -> Unit = { _, _ -> }
    var onOrderInfoClickListener: () -> Unit = {}
    /**
     * Receives the deleted item's orderId and the number of item rows left after the removal.
     */
    var onDeleteLotListener: (Int, Int) -> Unit = { _, _ -> }
    var onInfoClickLotListener: (Int) -> Unit = {}
    var onAdditionalSavingClickListener: (Int) -> Unit = {}
    /**
     * Receives the item's orderId and the quantity typed in the count field, or 1 when the field
     * does not parse as an integer.
     */
    var onChangeCountListener: (Int, Int) -> Unit = { _, _ -> }
    var onCommentClickListener: (String) -> Unit = {}
    var onUnavailableLotPurchaseClickListener: () -> Unit = {}

    /**
     * Starts with an empty row list, so getItemCount is 0 until setCardData supplies an order.
     */
    init {
        fillListItems(null, -1)
    }

    /**
     * Builds the rows in a fixed order: result banner (only if paymentResult > -1), header, items,
     * addons, footer. Example: an order with 2 items and 1 addon and paymentResult 1 gives
     * [PAYMENT_RESULT(1), INFO, ITEM, ITEM, ADDON, FOOTER], 6 rows. A null order gives no rows
     * even when paymentResult is above -1.
     */
    private fun fillListItems(order: Order?, paymentResult: Int) {
        // Stored before the null check, so getPaymentResult reflects the latest call even when the
        // order is null.
        this.paymentResult = paymentResult
        if (order == null) {
            listItems = mutableListOf()
        } else {
            listItems = mutableListOf<UniversalListItem>()
            if (paymentResult > -1) {
                listItems.add(UniversalListItem(TYPE_PAYMENT_RESULT, paymentResult))
            }
            // The header row always comes before the first item row. fillItem depends on this when
            // it reads row i-1, which therefore always exists for an item.
            listItems.add(UniversalListItem(TYPE_INFO, order))
            var i = 0
            while (i < order.orders.size) {
                listItems.add(UniversalListItem(TYPE_ITEM, order.orders[i]))
                i++
            }
            var i2 = 0
            while (i2 < order.ordersAddon.size) {
                listItems.add(UniversalListItem(TYPE_ADDON, order.ordersAddon[i2]))
                i2++
            }
            // The footer carries the same Order instance as the header, and fillFooter reads
            // totals and payment flags from it.
            listItems.add(UniversalListItem(TYPE_FOOTER, order))
        }
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * i is the view type returned by getItemViewType, not a position. Each branch inflates with
     * attachToRoot false, as RecyclerView requires.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        when (i) {
            TYPE_INFO -> {
                return OrderViewHolder(
                    LayoutInflater.from(
                        viewGroup.context
                    ).inflate(
                        R.layout.item_order_header, viewGroup, false
                    )
                )
            }
            // Addon rows and total rows share one layout and one holder class.
            TYPE_ADDON, TYPE_TOTAL -> {
                return OrderAddonViewHolder(
                    LayoutInflater.from(
                        viewGroup.context
                    ).inflate(
                        R.layout.item_card_addon, viewGroup, false
                    )
                )
            }
            TYPE_PAYMENT_HEADER -> {
                return PaymentHeaderViewHolder(
                    LayoutInflater.from(
                        viewGroup.context
                    ).inflate(R.layout.item_cart_payment_header, viewGroup, false)
                )
            }
            TYPE_FOOTER -> {
                return FooterViewHolder(
                    LayoutInflater.from(
                        viewGroup.context
                    ).inflate(
                        R.layout.item_cart_footer, viewGroup, false
                    )
                )
            }
            TYPE_PAYMENT_RESULT -> {
                return PaymentResultViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.card_payment_result_header, viewGroup, false
                    )
                )
            }
            else -> {
                // TYPE_ITEM, and any type code not matched above, gets the item card layout.
                return CardItemsViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.card_item_item, viewGroup, false
                    )
                )
            }
        }
    }

    /**
     * The row's stored type code is the view type, so RecyclerView recycles holders only between
     * rows of the same kind.
     */
    override fun getItemViewType(i: Int): Int {
        return listItems[i]!!.type
    }

    /**
     * Sends each row to its fill method by type. A total row is inflated but left with its layout
     * defaults.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (getItemViewType(i)) {
            TYPE_INFO -> fillHeader(i, viewHolder)
            TYPE_ITEM -> fillItem(i, viewHolder)
            TYPE_ADDON -> fillAddon(i, viewHolder)
            TYPE_TOTAL -> {
            }
            TYPE_PAYMENT_HEADER -> fillPaymentHeader(i, viewHolder)
            TYPE_FOOTER -> fillFooter(i, viewHolder)
            TYPE_PAYMENT_RESULT -> fillPaymentResult(i, viewHolder)
        }
    }

    /**
     * The payload is the paymentResult stored by fillListItems. 0 shows the deny panel and 1 the
     * success panel, each hiding the other. Any other value leaves both as the layout or an
     * earlier bind set them.
     */
    private fun fillPaymentResult(i: Int, viewHolder: RecyclerView.ViewHolder) {
        val orderViewHolder = viewHolder as PaymentResultViewHolder
        when (listItems[i]!!.`object` as Int) {
            0 -> {
                orderViewHolder.deny.visibility = View.VISIBLE
                orderViewHolder.success.visibility = View.GONE
            }
            1 -> {
                orderViewHolder.deny.visibility = View.GONE
                orderViewHolder.success.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds the order header: title and state, status dots, organizer, pickup point with its
     * notices, and the change, saving, archive and info actions. Holders are recycled, so most
     * toggles set visibility in both branches. Otherwise a header bound earlier would leak its
     * state into this one.
     */
    private fun fillHeader(i: Int, viewHolder: RecyclerView.ViewHolder) {
        val purchases = listItems[i]!!.`object` as Order
        val orderViewHolder = viewHolder as OrderViewHolder
        orderViewHolder.title.visibility = View.VISIBLE
        orderViewHolder.cardStatus.visibility = View.VISIBLE
        // The comment icon appears when at least one item in the order carries an organizer
        // comment.
        if (purchases.orders.any { it.ordercommentOrg != null } ){
            orderViewHolder.imageComment.visibility = View.VISIBLE
        } else {
            orderViewHolder.imageComment.visibility = View.GONE
        }
        // At most three status dots are drawn, and the rest are summarised as "+N". Example: 5
        // items give 3 dots and "+2". 3 items give 3 dots and hide the label.
        if (purchases.orders.size < 4) {
            orderViewHolder.textMoreStatuses.visibility = View.GONE
        } else {
            orderViewHolder.textMoreStatuses.text = "+" + (purchases.orders.size - 3).toString()
            orderViewHolder.textMoreStatuses.visibility = View.VISIBLE
        }
        val arrayDotIcons = ArrayList<View>()
        val count = if (purchases.orders.size < 4) purchases.orders.size else 3
        // Clears dots left by an earlier bind of this recycled holder. Without this, dots would
        // pile up on each rebind.
        orderViewHolder.statusesLayout.removeAllViews()
        for (index in 0 until count) {
            val statusImage = ImageView(parentActivity)
            statusImage.setImageDrawable(
                ContextCompat.getDrawable(
                    parentActivity.applicationContext,
                    R.drawable.nonactive_dot
                )
            )
            // Color.parseColor throws on an empty or malformed value. The exception is logged, and
            // that dot keeps the drawable's own colour.
            try {
                statusImage.setColorFilter(Color.parseColor(purchases.orders[index].orderStatusColour))
            } catch (exception: Exception) {
                Log.e(OrderItemsRecyclerAdapter::class.java.name, exception.localizedMessage)
            }

            val params = LinearLayout.LayoutParams(
                (LinearLayout.LayoutParams.WRAP_CONTENT),
                (LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            // LinearLayout margins are in pixels, so this spacing is 4 px whatever the screen
            // density.
            params.setMargins(4, 0, 4, 0)
            arrayDotIcons.add(statusImage)
            // One view is added to arrayDotIcons per pass, so arrayDotIcons[index] is the image
            // created in this same pass.
            orderViewHolder.statusesLayout.addView(arrayDotIcons[index], params)
        }

        // The organizer's name is tinted with getUserColour prefixed by '#'. A
        // NumberFormatException from parsing is caught, and the text keeps its current colour.
        // Tapping the name opens an actions dialog built by MainActivity.userDetailActions for
        // that user.
        if (purchases.purchases != null && purchases.purchases.user != null) {
            val organizer = purchases.purchases.user
            orderViewHolder.cardOrg.text = organizer!!.username
            try {
                orderViewHolder.cardOrg.setTextColor(Color.parseColor("#" + purchases.purchases.user!!.getUserColour()))
            } catch (e2: NumberFormatException) {
                e2.printStackTrace()
            }
            orderViewHolder.cardOrg.setOnClickListener {
                ActionsDialogFragment.newInstance(
                    parentActivity.userDetailActions(purchases.purchases.user!!)
                ).show(parentActivity.supportFragmentManager, null)
            }
        } else {
            // Placeholder shown when the order has no purchase or no organizer user.
            orderViewHolder.cardOrg.text = " --- "
        }
        orderViewHolder.title.text = purchases.purchases.purchaseName
        // Tapping the title opens the purchase by its purchaseId through MainActivity.
        orderViewHolder.title.setOnClickListener { v ->
            parentActivity.openPurchase(
                purchases.purchases.purchaseId
            )
        }
        orderViewHolder.cardStatus.text = purchases.purchases.stateText
        val purchaseNews: String? = purchases.purchases.purchaseNews
        // The organizer news block is hidden when the news is null or only whitespace. Otherwise
        // it is shown under a fixed label line.
        if (purchaseNews==null || purchaseNews.isBlank()){
            orderViewHolder.cardOrgInfo.visibility = View.GONE
        } else {
            orderViewHolder.cardOrgInfo.visibility = View.VISIBLE
            val newsPurchase: String? = purchases.purchases.purchaseNews
            orderViewHolder.cardOrgInfo.text = "От организатора:\n$newsPurchase"
        }

        // With a pickup office set, the current-office card is shown and both "no office"
        // placeholders are hidden. The name joins officeName and deliveryTypeText with a dash.
        val skladOffice = purchases.skladOffice
        if (skladOffice != null) {
            orderViewHolder.delivery_current.visibility = View.VISIBLE
            orderViewHolder.delivery_current_null.visibility = View.GONE
            orderViewHolder.delivery_current_null_frige.visibility = View.GONE
            orderViewHolder.delivery_current_name.text =
                skladOffice.officeName + " – " + skladOffice.deliveryTypeText
            // The post's fullAddress takes priority over officeAddress. When both are null, the
            // address text is not touched and keeps its previous content.
            if (skladOffice.post != null) {
                orderViewHolder.delivery_current_adres.text = skladOffice.post!!.fullAddress
            } else if (skladOffice.officeAddress != null) {
                orderViewHolder.delivery_current_adres.text = skladOffice.officeAddress
            }

            // Chooses the fridge or the regular map image from the office type, depending on
            // officeFridge. imgSrc stays null when the office has no type.
            var imgSrc: String? = null
            if (skladOffice.officeFridge == true) {
                if (skladOffice.skladOfficeType != null) imgSrc =
                    skladOffice.skladOfficeType!!.imageMapFridge
            } else {
                if (skladOffice.skladOfficeType != null) imgSrc =
                    skladOffice.skladOfficeType!!.imageMap
            }

            val request =
                ImageRequest.Builder(parentActivity)
                    .data(imgSrc)
                    .target(object : Target {
                        // The target only reacts to success, so on a failed load the image view
                        // keeps whatever drawable it already had.
                        override fun onSuccess(result: Drawable) {
                            orderViewHolder.delivery_current_image.setImageDrawable(result)
                        }
                    })
                    .build()

            // Coil's enqueue is asynchronous, and the drawable is set later on the callback.
            Coil.imageLoader(parentActivity).enqueue(request)

            // Opens the storage screen for this office. The fragment is stored in
            // pageOrdersFragment before loadFragment, which is then given that same field.
            orderViewHolder.delivery_current.setOnClickListener {
                val fragment = StorageFragment.newInstance(purchases.skladOffice.officeId)
                parentActivity.pageOrdersFragment = fragment
                parentActivity.loadFragment(parentActivity.pageOrdersFragment)
            }
        } else {
            orderViewHolder.delivery_current.visibility = View.GONE
            // Without an office, need_fridge decides which of the two "no office" placeholders is
            // visible.
            if (purchases.need_fridge) {
                orderViewHolder.delivery_current_null_frige.visibility = View.VISIBLE
                orderViewHolder.delivery_current_null.visibility = View.GONE
            } else {
                orderViewHolder.delivery_current_null.visibility = View.VISIBLE
                orderViewHolder.delivery_current_null_frige.visibility = View.GONE
            }
        }
        // The fridge notice needs all three: an office is chosen, the order needs a fridge, and
        // the office may still be changed.
        if (purchases.skladOffice != null && purchases.need_fridge && purchases.canChangeSO) {
            orderViewHolder.delivery_notice_need_fredge.visibility = View.VISIBLE
        } else {
            orderViewHolder.delivery_notice_need_fredge.visibility = View.GONE
        }
        if (purchases.purchases != null) {
            // Free-delivery notices. Success shows when the purchase has free delivery and the
            // office type id is 0. The "need" hint shows when free delivery applies and the office
            // can still be changed. Otherwise both are hidden. freeDelivery!! throws if the flag
            // is null. When purchases is null, neither notice is touched.
            if (purchases.purchases.freeDelivery!! && purchases.skladOffice != null && purchases.skladOffice.skladOfficeType != null && purchases.skladOffice.skladOfficeType!!.skladOfficesTypeId == 0) {
                orderViewHolder.delivery_notice_free_success.visibility = View.VISIBLE
                orderViewHolder.delivery_notice_free_need.visibility = View.GONE
            } else if (purchases.purchases.freeDelivery!! && purchases.canChangeSO) {
                orderViewHolder.delivery_notice_free_success.visibility = View.GONE
                orderViewHolder.delivery_notice_free_need.visibility = View.VISIBLE
            } else {
                orderViewHolder.delivery_notice_free_success.visibility = View.GONE
                orderViewHolder.delivery_notice_free_need.visibility = View.GONE
            }
        }

        // The inactive-office notice shows only when an office exists and officeActive is exactly
        // 0. A null or any non-zero value hides it.
        val officeActive = purchases.skladOffice?.officeActive
        if (purchases.skladOffice == null || officeActive == null || officeActive != 0) {
            orderViewHolder.delivery_notice_unactive.visibility = View.GONE
        } else {
            orderViewHolder.delivery_notice_unactive.visibility = View.VISIBLE
        }

        // The missing-address notice shows only when the office id is in this list and the office
        // has no post record attached.
        val needAddressOfficeId = arrayOf(42, 81, 23078)
        if (purchases.skladOffice == null || !needAddressOfficeId.contains(purchases.skladOffice.officeId) || purchases.skladOffice.post != null) {
            orderViewHolder.delivery_notice_need_adress.visibility = View.GONE
        } else {
            orderViewHolder.delivery_notice_need_adress.visibility = View.VISIBLE
        }
        // When the office can be changed, the link opens ChooseStorageFragment with this order and
        // its fridge requirement. The label depends on whether an office is already chosen.
        if (purchases.canChangeSO) {
            orderViewHolder.delivery_change_layout.visibility = View.VISIBLE
            orderViewHolder.delivery_change.setOnClickListener {
                val chooseStorageFragment = ChooseStorageFragment()
                chooseStorageFragment.order = purchases
                chooseStorageFragment.needFridge = purchases.need_fridge
                parentActivity.pageOrdersFragment = chooseStorageFragment
                parentActivity.loadFragment(parentActivity.pageOrdersFragment)
            }
            if (skladOffice != null) {
                orderViewHolder.delivery_change.text = "Изменить способ получения"
            } else {
                orderViewHolder.delivery_change.text = "Выбрать способ получения"
            }
        } else {
            // When the office cannot be changed, the section is hidden, the link is reset to the
            // choose label in grey, and its click listener is removed.
            orderViewHolder.delivery_change_layout.visibility = View.GONE
            orderViewHolder.delivery_change.text = "Выбрать способ получения"
            orderViewHolder.delivery_change
                .setTextColor(orderViewHolder.delivery_change.context.resources.getColor(R.color.colorGray170))
            orderViewHolder.delivery_change
                .setOnClickListener(null)
        }
        // Extended storage is offered only when canDelayStore is set. The tap passes the order's
        // puorId to the host.
        if (purchases.canDelayStore) {
            orderViewHolder.savingLayout.visibility = View.VISIBLE
            orderViewHolder.additionalSaving.setOnClickListener {
                onAdditionalSavingClickListener(
                    purchases.puorId
                )
            }
        } else {
            orderViewHolder.savingLayout.visibility = View.GONE
        }
        if (purchases.canToArchive) {
            orderViewHolder.cardArchiveButton.visibility = View.VISIBLE
            // puorArhiv is read here at bind time and unwrapped with !! at tap time, so a null
            // flag throws when the archive button is pressed.
            val canArchive = purchases.puorArhiv
            orderViewHolder.cardArchiveButton.setOnClickListener {
                onArchiveClickListener(
                    purchases.puorId,
                    canArchive!!
                )
            }
        } else {
            orderViewHolder.cardArchiveButton.visibility = View.GONE
        }
        // The info button appears when the order has at least one payment or refund, and it calls
        // onOrderInfoClickListener with no arguments.
        if (purchases.payments.isEmpty() && purchases.refunds.isEmpty()) {
            orderViewHolder.orderInfoButton.visibility = View.GONE
        } else {
            orderViewHolder.orderInfoButton.visibility = View.VISIBLE
            orderViewHolder.orderInfoButton.setOnClickListener {
                onOrderInfoClickListener()
            }
        }
    }

    /**
     * Binds one item card: catalog header, image and title, availability, fridge badge,
     * properties, status pill, comments, prices and the quantity editor. Many views are first
     * reset because this holder may have shown another item before.
     */
    private fun fillItem(i: Int, viewHolder: RecyclerView.ViewHolder) {
        val orderItem = listItems[i]!!.`object` as OrderItem
        val cardItemsViewHolder = viewHolder as CardItemsViewHolder
        // The apply button starts hidden on every bind and reappears only through the text watcher
        // below.
        cardItemsViewHolder.buttonApply.visibility = View.GONE
        // The catalog header is shown when the previous row is not an item of the same catalog
        if (listItems[i-1].type != TYPE_ITEM){
            // The first item after the header always gets a catalog header and no divider.
            // Example: items from catalogs A, A, B give: header A; divider only; divider plus
            // header B.
            cardItemsViewHolder.divider.visibility = View.GONE
            cardItemsViewHolder.catalogHeaderLayout.visibility = View.VISIBLE
            // The fallback title differs by branch: the first item falls back to a fixed label,
            // while a later catalog change falls back to an empty string.
            cardItemsViewHolder.catalogHeaderTitle.text = orderItem.lots?.catalogs?.catalogName ?: "Каталог"
            cardItemsViewHolder.catalogHeaderLayout.setOnClickListener {
                parentActivity.openCatalog(orderItem.lots.catalogId)
            }
        } else {
            val orderItemPrev = listItems[i-1].`object` as OrderItem
            cardItemsViewHolder.divider.visibility = View.VISIBLE
            // Consecutive items of the same catalogId share one header, so the second card hides
            // its own.
            if (orderItem.lots.catalogId == orderItemPrev.lots.catalogId){
                cardItemsViewHolder.catalogHeaderLayout.visibility = View.GONE
            } else {
                cardItemsViewHolder.catalogHeaderLayout.visibility = View.VISIBLE
                cardItemsViewHolder.catalogHeaderTitle.text = orderItem.lots?.catalogs?.catalogName ?: ""
                cardItemsViewHolder.catalogHeaderLayout.setOnClickListener {
                    parentActivity.openCatalog(orderItem.lots.catalogId)
                }
            }
        }

        // Restores views that an earlier bind of this holder may have hidden, before the price
        // logic below decides again.
        cardItemsViewHolder.orgSum.visibility = View.VISIBLE
        cardItemsViewHolder.deliverySum.visibility = View.VISIBLE
        cardItemsViewHolder.status.visibility = View.VISIBLE
        cardItemsViewHolder.icon.visibility = View.VISIBLE

        if (orderItem.lots != null) {

            // thumbnail(1F) asks Glide for a full-size thumbnail request. The cross-fade animates
            // the swap, and DiskCacheStrategy.ALL caches both the source and the decoded result.
            Glide.with(parentActivity)
                .load(orderItem.lots.mainThumbImg)
                .thumbnail(1F)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(cardItemsViewHolder.icon)

            cardItemsViewHolder.title.text = orderItem.lots.lotName
        } else {
            // Fallback title used when the item has no lot data.
            cardItemsViewHolder.title.text = "Нет данных"
        }


        // An item with orderStatus 0 whose lot is no longer active shows the unavailable overlay
        // with a purchase link, and its title turns grey.
        if (orderItem.orderStatus == 0 && !orderItem.lots.active) {
            cardItemsViewHolder.unavailableLayout.visibility = View.VISIBLE
            cardItemsViewHolder.unavailableLayoutToPurchase
                .setOnClickListener {
                    onUnavailableLotPurchaseClickListener()
                }
            cardItemsViewHolder.title.setTextColor(cardItemsViewHolder.title.context.resources.getColor(R.color.colorGrayText))
        } else {
            cardItemsViewHolder.unavailableLayout.visibility = View.GONE
        }

        // The fridge badge is hidden first and shown only when the lot's size record says it needs
        // a fridge.
        cardItemsViewHolder.fridge_layout.visibility = View.GONE
        if (orderItem.lots != null) {
            if (orderItem.lots.lotSize != null) {
                Log.i("dev.team", orderItem.lots.lotSize.toString())
                if (orderItem.lots.lotSize!!.need_fridge) {
                    Log.i("dev.team", orderItem.lots.lotSize!!.need_fridge.toString())
                    cardItemsViewHolder.fridge_layout.visibility = View.VISIBLE
                }
            }
        }

        // Each property becomes "name: <b>value</b>", joined with <br> and rendered as HTML
        // through AppHelper.setHTMLText. Example: size M and colour red give "size:
        // <b>M</b><br>colour: <b>red</b>". With no properties, the block is hidden.
        val orderPropertiesArray: List<ValueStr> = orderItem.orderPropertiesArray
        val parametersAndValueArray: MutableList<String> = ArrayList()
        if (orderPropertiesArray.size > 0) {
            for (o in orderPropertiesArray.indices) {
                parametersAndValueArray.add(
                    orderPropertiesArray[o].name + ": " + "<b>" + orderPropertiesArray[o].value + "</b>"
                )
            }
            val parametersAndValue = TextUtils.join("<br>", parametersAndValueArray)
            AppHelper.setHTMLText(cardItemsViewHolder.cardParams, parametersAndValue)
            cardItemsViewHolder.cardParams.visibility = View.VISIBLE
        } else {
            cardItemsViewHolder.cardParams.visibility = View.GONE
        }
        // The status text is always white on the coloured pill, and tapping it passes the item's
        // orderId to onInfoClickLotListener.
        cardItemsViewHolder.status.text = orderItem.orderStatusText.toString()
        cardItemsViewHolder.status.setTextColor(
            AppCompatResources.getColorStateList(
                parentActivity.baseContext,
                R.color.colorWhite
            )
        )
        cardItemsViewHolder.status.setOnClickListener {
            onInfoClickLotListener(
                orderItem.orderId
            )
        }

        // The pill background is a GradientDrawable in the item's status colour, or black when the
        // colour string is empty. A radius of 100 rounds the ends into a pill. If parsing fails,
        // the exception is logged and the background is left as it was.
        try {
            val drawable = GradientDrawable()
            if (orderItem.orderStatusColour != "") {
                drawable.setColor(Color.parseColor(orderItem.orderStatusColour))
            } else {
                drawable.setColor(
                    AppCompatResources.getColorStateList(
                        parentActivity.baseContext,
                        R.color.colorBlack
                    )
                )
            }
            drawable.cornerRadius = 100f
            cardItemsViewHolder
                .statusLayout.background = drawable
        } catch (e: Exception) {
            Log.e(
                "CardFragment",
                "error parse color=" + orderItem.orderStatusColour + " | " + e.localizedMessage
            )
        }
        // The storage-date line appears only when the item has a packet and that packet has status
        // text.
        if (orderItem.packet != null) {
            if (orderItem.packet.packetvStatusText != null) {
                cardItemsViewHolder.savingDateText.text = orderItem.packet.packetvStatusText
                cardItemsViewHolder.savingDateText.visibility = View.VISIBLE
            } else {
                cardItemsViewHolder.savingDateText.visibility = View.GONE
            }
        } else {
            cardItemsViewHolder.savingDateText.visibility = View.GONE
        }
        // The comment button is enabled only when ordercommentCanchange is true. Its tap goes
        // through showChangeCommentDialog with this item.
        cardItemsViewHolder.commentButton
            .isEnabled = (orderItem.ordercommentCanchange)
        cardItemsViewHolder.commentButton
            .setOnClickListener { showChangeCommentDialog(orderItem, i) }

        val scale = parentActivity.resources.displayMetrics.density
        // The user's and the organizer's comments each appear with a fixed label prefix, and each
        // block is hidden when its comment is null.
        if (orderItem.ordercommentUser != null) {
            cardItemsViewHolder.commentUserLayout.visibility = View.VISIBLE
            cardItemsViewHolder.user_comment.text =
                "Ваш комментарий: " + orderItem.ordercommentUser

        } else {
            cardItemsViewHolder.commentUserLayout.visibility = View.GONE
        }
        if (orderItem.ordercommentOrg != null) {
            cardItemsViewHolder.commentOrgLayout.visibility = View.VISIBLE
            cardItemsViewHolder.org_comment.text =
                "От организатора: " + orderItem.ordercommentOrg
        } else {
            cardItemsViewHolder.commentOrgLayout.visibility = View.GONE
        }


        // A count prefix is added only for more than one unit. Example: order_count 3 and a cost
        // text of "150" give "3 х 150". A count of 1 shows just the cost text.
        var priceText = ""
        if (orderItem.order_count > 1) priceText += orderItem.order_count.toString() + " х "
        priceText += orderItem.ordercosttext()

        cardItemsViewHolder.price.text = priceText
        // The organizer fee appears only when positive. Otherwise both its title and its value are
        // hidden.
        if (orderItem.getOrderOrgCost() != null && orderItem.getOrderOrgCost() > 0) {
            cardItemsViewHolder.orgSum.text = orderItem.getOrderOrgCostText()
        } else {
            cardItemsViewHolder.orgSumTitle.visibility = View.GONE
            cardItemsViewHolder.orgSum.visibility = View.GONE
        }
        // The delivery amount is shown as the raw number from getOrderDelivery, not as formatted
        // money text.
        if (orderItem.getOrderDelivery() != null && orderItem.getOrderDelivery() > 0) {
            cardItemsViewHolder.deliverySum.visibility = View.VISIBLE
            cardItemsViewHolder.deliverySumTitle.visibility = View.VISIBLE
            cardItemsViewHolder.deliverySum.text = orderItem.getOrderDelivery().toString()
        } else {
            cardItemsViewHolder.deliverySumTitle.visibility = View.GONE
            cardItemsViewHolder.deliverySum.visibility = View.GONE
        }
        // setText runs every TextWatcher already attached to this EditText, including ones added
        // by earlier binds, and those always make the apply button visible.
        cardItemsViewHolder.orderCount.setText(orderItem.order_count.toString())

        // Hidden again after setText, because the watchers triggered by setText just above show
        // it.
        cardItemsViewHolder.buttonApply.visibility = View.GONE

        // Quantity editing and deletion are wired only for items that allow deletion.
        if (orderItem.canDelete) {
            cardItemsViewHolder.textDelete.visibility = View.VISIBLE
            // Minus stops at 1 and plus stops at 100. Text that does not parse counts as 1, so
            // plus on "abc" writes 2 and minus on "abc" changes nothing.
            cardItemsViewHolder.buttonMinus.setOnClickListener {
                val cur: Int =
                    cardItemsViewHolder.orderCount.text.toString().toIntOrNull() ?: 1
                if (cur > 1) {
                    cardItemsViewHolder.orderCount.setText((cur - 1).toString())
                }
            }
            cardItemsViewHolder.buttonPlus.setOnClickListener {
                val cur: Int =
                    cardItemsViewHolder.orderCount.text.toString().toIntOrNull() ?: 1
                if (cur < 100) {
                    cardItemsViewHolder.orderCount.setText((cur + 1).toString())
                }
            }
            // Sends the typed quantity, or 1 if it does not parse, and hides the button.
            // orderItem.order_count is not updated here, so later edits are still compared with
            // the count from the last bind.
            cardItemsViewHolder.buttonApply.setOnClickListener {
                val newCount = cardItemsViewHolder.orderCount.text.toString().toIntOrNull() ?: 1
                onChangeCountListener(orderItem.orderId, newCount)
                cardItemsViewHolder.buttonApply.visibility = View.GONE
            }
            cardItemsViewHolder.orderCount.addTextChangedListener(
                object : TextWatcher {
                    // Any edit shows the apply button: red when the typed number differs from the
                    // bound order_count, and the primary colour when it matches. Unparseable text
                    // counts as 1.
                    override fun afterTextChanged(s: Editable) {
                        val textChangeText = s.toString()
                        val count: Int = textChangeText.toIntOrNull() ?: 1
                        if (count != orderItem.order_count) {
                            cardItemsViewHolder.buttonApply.visibility = View.VISIBLE
                            val resources = cardItemsViewHolder.buttonApply.context.resources
                            cardItemsViewHolder.buttonApply.backgroundTintList = ColorStateList.valueOf(
                                ResourcesCompat.getColor(resources, R.color.colorRed, null)
                            )
                        } else {
                            cardItemsViewHolder.buttonApply.visibility = View.VISIBLE
                            cardItemsViewHolder.buttonApply.backgroundTintList = ColorStateList.valueOf(
                                ResourcesCompat.getColor(
                                    cardItemsViewHolder.buttonApply.context.getResources(),
                                    R.color.colorPrimary,
                                    null
                                )
                            )
                        }
                    }

                    // Empty bodies required by the TextWatcher interface. Only afterTextChanged is
                    // used.
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                }
            )
            // Removes the row at position i captured when this card was bound, redraws everything,
            // then counts the remaining item rows for the host. Example: deleting one of 3 items
            // reports its orderId and 2.
            cardItemsViewHolder.textDelete.setOnClickListener {
                listItems.removeAt(i)
                notifyDataSetChanged()
                var newCount = 0
                for (j in listItems.indices) {
                    if (getItemViewType(j) == TYPE_ITEM) {
                        newCount++
                    }
                }
                onDeleteLotListener(orderItem.orderId, newCount)
            }
        } else {
            // Items that cannot be deleted get disabled count controls and no delete or apply
            // actions.
            cardItemsViewHolder.orderCount.isEnabled = false
            cardItemsViewHolder.buttonPlus.isEnabled = false
            cardItemsViewHolder.buttonMinus.isEnabled = false
            cardItemsViewHolder.textDelete.visibility = View.GONE
            cardItemsViewHolder.buttonApply.visibility = View.GONE
        }
    }

    /**
     * Addon rows show name and comment. A positive price is formatted with two decimals and a
     * ruble suffix in the default locale, so 99.5 becomes "99.50 р" or "99,50 р" depending on the
     * locale's separator. A null or non-positive price hides the price view.
     */
    private fun fillAddon(i: Int, viewHolder: RecyclerView.ViewHolder) {
        val ordersAddon = listItems[i]!!.`object` as OrdersAddon
        val orderAddonViewHolder = viewHolder as OrderAddonViewHolder
        orderAddonViewHolder.priceTitle.text = ordersAddon.name
        orderAddonViewHolder.priceComment.text = ordersAddon.comment
        val addonPrice: Float = ordersAddon.price ?: 0F
        if (addonPrice > 0f) {
            orderAddonViewHolder.price.text = String.format("%.2f р", ordersAddon.price)
        } else {
            orderAddonViewHolder.price.visibility = View.GONE
        }
    }

    private fun fillPaymentHeader(i: Int, viewHolder: RecyclerView.ViewHolder) {
        val needAdditional = listItems[i]!!.`object` as Boolean
    }

    /**
     * Binds order totals and the payment actions from the same Order used by the header. Each
     * amount row is hidden, with its title, when its value is null or not positive.
     */
    private fun fillFooter(
        i: Int,
        viewHolder: RecyclerView.ViewHolder
    ) {
        val order = listItems[i]!!.`object` as Order
        val footerViewHolder = viewHolder as FooterViewHolder
        // When there is no total text, the total and its title are hidden. Otherwise only the text
        // is set.
        if (order.puorTotalText == null) {
            footerViewHolder.totalText.visibility = View.GONE
            footerViewHolder.totalTitleText.visibility = View.GONE
        } else {
            footerViewHolder.totalText.text = order.puorTotalText
        }
        if ((order.puorAmount?: 0F) > 0.0f) {
            footerViewHolder.totalToPayText.text = order.puorAmountText
        } else {
            footerViewHolder.totalToPayText.visibility = View.GONE
            footerViewHolder.totalToPayTitleText.visibility = View.GONE
        }
        if ((order.paymentMoney?: 0F) > 0.0f) {
            footerViewHolder.totalPayedText.text = order.paymentMoneyText
        } else {
            footerViewHolder.totalPayedText.visibility = View.GONE
            footerViewHolder.totalPayedTitleText.visibility = View.GONE
        }
        // While money is still owed, the owed amount text is shown and the return title is hidden.
        // With nothing owed, the whole owed/return block is hidden.
        if ((order.puorNeedPaymentMoney?: 0F) > 0.0f) {
            if ((order.puorNeedPaymentMoney?: 0F) > 0.0f) {
                footerViewHolder.totalNeedPayText
                    .text = order.puorNeedPaymentMoneyText
                footerViewHolder.totalNeedReturnTitle.visibility = View.GONE
            } else {
                footerViewHolder.totalNeedPayText.text = order.puorNeedPaymentMoneyText
                footerViewHolder.totalNeedPayTitle.visibility = View.GONE
            }
        } else {
            footerViewHolder.totalNeedPayText.visibility = View.GONE
            footerViewHolder.totalNeedPayTitle.visibility = View.GONE
            footerViewHolder.totalNeedReturnTitle.visibility = View.GONE
        }
        // The assessment button appears when canAsset is set and opens the assessment screen for
        // this order's puorId.
        if (order.canAsset) {
            footerViewHolder.buttonAsset.visibility = View.VISIBLE
            footerViewHolder.buttonAsset.setOnClickListener {
                parentActivity
                    .openAssetOrder(order.puorId)
            }
        } else {
            footerViewHolder.buttonAsset.visibility = View.GONE
        }
        // The organizer's payment note appears only while money is owed and the purchase has a
        // non-empty payment note.
        if ((order.puorNeedPaymentMoney?: 0F) > 0.0f && !order.purchases.purchaseNewsPayment.isNullOrEmpty()) {
            footerViewHolder.orgInfoHeader.visibility = View.VISIBLE
            footerViewHolder.orgInfo.visibility = View.VISIBLE
            footerViewHolder.orgInfo.text = order.purchases.purchaseNewsPayment
        } else {
            footerViewHolder.orgInfoHeader.visibility = View.GONE
            footerViewHolder.orgInfo.visibility = View.GONE
        }
        // The payment button is always shown. On tap, the owed amount text is passed as extra
        // information only when puorNeedPayment is true. Both !! reads throw if that flag is null.
        footerViewHolder.cardPaymentButton.visibility = View.VISIBLE
        footerViewHolder.cardPaymentButton.text = "Выбрать способ оплаты"
        footerViewHolder.cardPaymentButton.setOnClickListener {
            var additional: String? = null
            if (order.puorNeedPayment!!) additional =
                order.puorNeedPaymentMoneyText
            parentActivity.openPaymentMethod(
                order.puorId,
                order.puorNeedPayment!!,
                additional
            )
        }
        // The refund button creates a RefundFragment for this order. It stores the fragment in
        // MainActivity.refundFragment and in pageOrdersFragment, then loads it.
        if (order.canRefund) {
            footerViewHolder.cardRefundButton.visibility = View.VISIBLE
            footerViewHolder.cardRefundButton.setOnClickListener {
                parentActivity
                    .refundFragment = RefundFragment
                    .newInstance(order.puorId, order)
                parentActivity.pageOrdersFragment = (parentActivity.refundFragment as Fragment?)!!
                parentActivity.loadFragment(parentActivity.pageOrdersFragment)
            }
        } else {
            footerViewHolder.cardRefundButton.visibility = View.GONE
        }
    }

    /**
     * Starts the comment editor through OrderNewCommentActivity.newInstance with the item's
     * orderId, its current user comment and the host activity.
     */
    private fun showChangeCommentDialog(
        orderItem: OrderItem,
        position: Int
    ) {
        val orderId = orderItem.orderId
        OrderNewCommentActivity.newInstance(
            orderId,
            orderItem
                .ordercommentUser, parentActivity
        )
    }


    /**
     * Returns the value set by the last setCardData or setPaymentResult call.
     */
    fun getPaymentResult(): Int {
        return paymentResult
    }

    /**
     * Only stores the value. The rows are not rebuilt and nothing is redrawn, so the result banner
     * changes only after the next setCardData.
     */
    fun setPaymentResult(paymentResult: Int) {
        this.paymentResult = paymentResult
    }

    /**
     * Entry point for new data: rebuilds the rows and redraws the whole list with
     * notifyDataSetChanged.
     */
    fun setCardData(currentOrder: Order?, paymentResult: Int) {
        fillListItems(currentOrder, paymentResult)
        notifyDataSetChanged()
    }

    /**
     * Holds the header views. ButterKnife fills every lateinit field in init, so they are ready
     * before fillHeader runs.
     */
    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.root)
        lateinit var root: ConstraintLayout

        @BindView(R.id.title_text_view)
        lateinit var title: TextView

        @BindView(R.id.status_text_view)
        lateinit var cardStatus: TextView

        @BindView(R.id.statuses_layout)
        lateinit var statusesLayout: LinearLayout

        @BindView(R.id.text_more_statutes_view)
        lateinit var textMoreStatuses: TextView

        @BindView(R.id.comment_image_view)
        lateinit var imageComment: ImageView

        @BindView(R.id.org_text_view)
        lateinit var cardOrg: TextView

        @BindView(R.id.org_info_text_view)
        lateinit var cardOrgInfo: TextView

        @BindView(R.id.delivery_current)
        lateinit var delivery_current: LinearLayout

        @BindView(R.id.delivery_current_image)
        lateinit var delivery_current_image: ImageView

        @BindView(R.id.delivery_current_name)
        lateinit var delivery_current_name: TextView

        @BindView(R.id.delivery_current_adres)
        lateinit var delivery_current_adres: TextView

        @BindView(R.id.delivery_current_null)
        lateinit var delivery_current_null: LinearLayout

        @BindView(R.id.delivery_current_null_frige)
        lateinit var delivery_current_null_frige: LinearLayout

        @BindView(R.id.delivery_notice_need_fredge)
        lateinit var delivery_notice_need_fredge: LinearLayout

        @BindView(R.id.delivery_notice_free_need)
        lateinit var delivery_notice_free_need: LinearLayout

        @BindView(R.id.delivery_notice_free_success)
        lateinit var delivery_notice_free_success: LinearLayout

        @BindView(R.id.delivery_notice_unactive)
        lateinit var delivery_notice_unactive: LinearLayout

        @BindView(R.id.delivery_notice_need_adress)
        lateinit var delivery_notice_need_adress: LinearLayout

        @BindView(R.id.delivery_change_layout)
        lateinit var delivery_change_layout: LinearLayout

        @BindView(R.id.delivery_change)
        lateinit var delivery_change: TextView

        @BindView(R.id.saving_layout)
        lateinit var savingLayout: LinearLayout

        @BindView(R.id.additionalSaving)
        lateinit var additionalSaving: TextView

        @BindView(R.id.archive_image_view)
        lateinit var cardArchiveButton: View

        @BindView(R.id.imageInfo)
        lateinit var orderInfoButton: View

        /**
         * bind must run in init before any field is read. A lateinit field read without it throws,
         * and ButterKnife fails the bind if a required id is missing from the layout.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds the item card views used by fillItem, including the quantity editor and the catalog
     * header shown above the first card of each catalog.
     */
    class CardItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.fridge_layout)
        lateinit var fridge_layout: LinearLayout

        @BindView(R.id.icon)
        lateinit var icon: ImageView

        @BindView(R.id.title_text_view)
        lateinit var title: TextView

        @BindView(R.id.card_params)
        lateinit var cardParams: TextView

        @BindView(R.id.goodsPriceTV)
        lateinit var price: TextView

        @BindView(R.id.card_status_text_view)
        lateinit var status: TextView

        @BindView(R.id.imageAvatarOrg)
        lateinit var imageAvatarOrg: ImageView

        @BindView(R.id.imageAvatarUser)
        lateinit var imageAvatarUser: ImageView

        @BindView(R.id.user_comment)
        lateinit var user_comment: TextView

        @BindView(R.id.org_comment)
        lateinit var org_comment: TextView

        @BindView(R.id.card_status_layout)
        lateinit var statusLayout: LinearLayout

        @BindView(R.id.savingDateText)
        lateinit var savingDateText: TextView

        @BindView(R.id.buttonComment)
        lateinit var commentButton: View

        @BindView(R.id.commentOrgLayout)
        lateinit var commentOrgLayout: View

        @BindView(R.id.commentUserLayout)
        lateinit var commentUserLayout: View

        @BindView(R.id.orgSum)
        lateinit var orgSum: TextView

        @BindView(R.id.orgSumTitle)
        lateinit var orgSumTitle: TextView

        @BindView(R.id.deliverySum)
        lateinit var deliverySum: TextView

        @BindView(R.id.deliverySumTitle)
        lateinit var deliverySumTitle: TextView

        @BindView(R.id.buttonMinus)
        lateinit var buttonMinus: ImageView

        @BindView(R.id.orderCount)
        lateinit var orderCount: EditText

        @BindView(R.id.buttonPlus)
        lateinit var buttonPlus: ImageView

        @BindView(R.id.buttonApply)
        lateinit var buttonApply: ImageView

        @BindView(R.id.textDelete)
        lateinit var textDelete: TextView

        @BindView(R.id.unavailable_layout)
        lateinit var unavailableLayout: LinearLayout

        @BindView(R.id.unavailable_layout_to_purchase)
        lateinit var unavailableLayoutToPurchase: LinearLayout

        @BindView(R.id.catalog_header_layout)
        lateinit var catalogHeaderLayout: LinearLayout

        @BindView(R.id.icon_catalog)
        lateinit var catalogHeaderIcon: ImageView

        @BindView(R.id.catalog_title_text_view)
        lateinit var catalogHeaderTitle: TextView

        @BindView(R.id.divider)
        lateinit var divider: View

        @BindView(R.id.countLayout)
        lateinit var countLayout: View

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds the title view of the payment header layout, bound by ButterKnife in init.
     */
    class PaymentHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.title_view)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds the footer views for totals and for the assessment, payment and refund actions used by
     * fillFooter.
     */
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.total)
        lateinit var totalText: TextView

        @BindView(R.id.totalTitle)
        lateinit var totalTitleText: TextView

        @BindView(R.id.totalToPay)
        lateinit var totalToPayText: TextView

        @BindView(R.id.totalToPayTitle)
        lateinit var totalToPayTitleText: TextView

        @BindView(R.id.totalPayed)
        lateinit var totalPayedText: TextView

        @BindView(R.id.totalPayedTitle)
        lateinit var totalPayedTitleText: TextView

        @BindView(R.id.totalNeedPay)
        lateinit var totalNeedPayText: TextView

        @BindView(R.id.totalNeedPayTitle)
        lateinit var totalNeedPayTitle: TextView

        @BindView(R.id.totalNeedReturnTitle)
        lateinit var totalNeedReturnTitle: TextView

        @BindView(R.id.rate_button)
        lateinit var buttonAsset: View

        @BindView(R.id.payment_text_view)
        lateinit var payment: TextView

        @BindView(R.id.org_info_text_view)
        lateinit var orgInfo: TextView

        @BindView(R.id.org_info_header_text_view)
        lateinit var orgInfoHeader: TextView

        @BindView(R.id.root)
        lateinit var root: LinearLayout

        @BindView(R.id.card_payment_button)
        lateinit var cardPaymentButton: TextView

        @BindView(R.id.card_refund_button)
        lateinit var cardRefundButton: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Shared by addon rows and total rows, since onCreateViewHolder inflates the same layout for
     * both.
     */
    class OrderAddonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.priceTitle)
        lateinit var priceTitle: TextView

        @BindView(R.id.priceComment)
        lateinit var priceComment: TextView

        @BindView(R.id.price)
        lateinit var price: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds the deny and success panels that fillPaymentResult toggles by the stored result code.
     */
    class PaymentResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.root)
        lateinit var root: LinearLayout

        @BindView(R.id.resultDeny)
        lateinit var deny: LinearLayout

        @BindView(R.id.resultSuccess)
        lateinit var success: LinearLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Row type codes returned by getItemViewType. Only their distinctness matters: the order of
     * rows on screen comes from fillListItems, not from these numeric values.
     */
    companion object {
        private const val TYPE_PAYMENT_HEADER = 10
        private const val TYPE_INFO = 20
        private const val TYPE_ITEM = 30
        private const val TYPE_ADDON = 40
        private const val TYPE_TOTAL = 50
        private const val TYPE_FOOTER = 80
        private const val TYPE_PAYMENT_RESULT = 90
    }

}
