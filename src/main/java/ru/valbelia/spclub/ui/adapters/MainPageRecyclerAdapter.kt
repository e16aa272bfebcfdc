/*
 * Feeds the main page RecyclerView from one mutable list of MainPageListItem. getItemViewType
 * reads each item's viewType, onCreateViewHolder inflates the matching row, and onBindViewHolder
 * picks a bind path by holder class and casts the item to the model that row expects. Taps do
 * nothing by themselves; they call lambdas that the screen installs through the setters, which
 * start as no-ops. The screen also edits the feed in place through setMainPage, addBarcode and the
 * like and unlike calls; each changes the list and then notifies the affected rows. Banner rows
 * own an Rx auto-scroll timer, which is disposed on every rebind and every recycle.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.LotItemBinding
import ru.valbelia.spclub.databinding.MainPageBannerLargeItemBinding
import ru.valbelia.spclub.databinding.MainPageNewsItemBinding
import ru.valbelia.spclub.databinding.MainPagePurchaseItemBinding
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.AnnounceItem
import ru.valbelia.spclub.network.model.BannerItem
import ru.valbelia.spclub.network.model.BannerLargeItem
import ru.valbelia.spclub.network.model.BannerLargeMajorItem
import ru.valbelia.spclub.network.model.Barcode
import ru.valbelia.spclub.network.model.BarcodeItem
import ru.valbelia.spclub.network.model.CategoryItem
import ru.valbelia.spclub.network.model.CommentItem
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.LotItem
import ru.valbelia.spclub.network.model.MainPageListItem
import ru.valbelia.spclub.network.model.NewsItem
import ru.valbelia.spclub.network.model.Purchase
import ru.valbelia.spclub.network.model.PurchasePagerItem
import ru.valbelia.spclub.network.model.SectionHeaderItem
import ru.valbelia.spclub.network.model.ValueInt
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.utils.CustomViewPager
import ru.valbelia.spclub.utils.TimeStampConverter
import ru.valbelia.spclub.utils.getKFormattedString

/**
 * Adapter of the main page feed. Each item's viewType (MainPageListItem.TYPE_*) picks the row:
 * banners (10, 11, 12), barcode (15), section header (20), announcement (21), category (40),
 * lot (50), purchases pager (60), lot comment (70), news (80). Taps go out through the listeners
 * set with the set*Listener functions.
 */
class MainPageRecyclerAdapter(
    private val list: MutableList<MainPageListItem>,
    private val activity: MainActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listeners default to empty lambdas, so bind code can call them without null checks
     * before the screen has set them.
     */
    private var bannerClickListener: (url: String) -> Unit = {}
    private var barcodeClickListener: (barcode: Barcode, username: String) -> Unit = { _, _ -> }
    private var announceClickListener: (announceId: Int) -> Unit = {}
    private var announcesClickListener: () -> Unit = {}
    private var categoryClickListener: (categoryId: Int) -> Unit = {}
    private var lotClickListener: (lotId: Int) -> Unit = {}
    /**
     * Nullable, unlike the other listeners, so an advert button tap does nothing at all until a
     * listener is set.
     */
    private var onAdvertTap: ((Advert.AdvertOrder) -> Unit)? = null
    private var lotCartClickListener: (Lot) -> Unit = {}
    private var lotPropertyClickListener: (Lot, ValueInt) -> Unit = { _, _ -> }
    private var lotLikeClickListener: (lotId: Int) -> Unit = {}
    private var purchaseClickListener: (purchaseId: Int) -> Unit = {}
    private var newsClickListener: (newsId: Int) -> Unit = {}
    private var newsAllClickListener: () -> Unit = {}
    private var lotCommentLikeClickListener: (commentId: Int) -> Unit = {}
    private var lotCommentPhotoClickListener: (href: String) -> Unit = {}

    /**
     * Колбэк на показ баннера. Null while the page is not resumed, so no impression is reported.
     */
    val onAdvertShown: ((Advert) -> Unit)?
        get() = advertShownListener
    /**
     * Backing field for onAdvertShown; set and cleared through setOnAdvertShown.
     */
    private var advertShownListener: ((Advert) -> Unit)? = null

    /**
     * Which purchase list the purchases row shows: 0 open, 1 closed, 2 fast. Kept across rebinds.
     */
    private var purchaseTab: Int = 0

    fun setBannerClickListener(listener: (url: String) -> Unit) {
        bannerClickListener = listener
    }

    fun setBarcodeClickListener(listener: (barcode: Barcode, username: String) -> Unit) {
        barcodeClickListener = listener
    }

    fun setAnnounceClickListener(listener: (announceId: Int) -> Unit) {
        announceClickListener = listener
    }

    fun setAnnouncesClickListener(listener: () -> Unit) {
        announcesClickListener = listener
    }

    fun setCategoryClickListener(listener: (categoryId: Int) -> Unit) {
        categoryClickListener = listener
    }

    fun setLotClickListener(listener: (lotId: Int) -> Unit) {
        lotClickListener = listener
    }

    /**
     * Passing null removes the listener, and advert button taps then do nothing.
     */
    fun setOnAdvertTap(listener: ((Advert.AdvertOrder) -> Unit)?) {
        onAdvertTap = listener
    }

    /**
     * Passing null stops impression reports; bindBanner only reports when this is non-null.
     */
    fun setOnAdvertShown(listener: ((Advert) -> Unit)?) {
        advertShownListener = listener
    }

    fun setLotCartClickListener(listener: (Lot) -> Unit) {
        lotCartClickListener = listener
    }

    fun setLotPropertyClickListener(listener: (Lot, ValueInt) -> Unit) {
        lotPropertyClickListener = listener
    }

    fun setLotLikeClickListener(listener: (lotId: Int) -> Unit) {
        lotLikeClickListener = listener
    }

    fun setPurchaseClickListener(listener: (purchaseId: Int) -> Unit) {
        purchaseClickListener = listener
    }

    fun setNewsClickListener(listener: (newsId: Int) -> Unit) {
        newsClickListener = listener
    }

    fun setNewsAllClickListener(listener: () -> Unit) {
        newsAllClickListener = listener
    }

    fun setLotCommentLikeClickListener(listener: (commentId: Int) -> Unit) {
        lotCommentLikeClickListener = listener
    }

    fun setLotCommentPhotoClickListener(listener: (href: String) -> Unit) {
        lotCommentPhotoClickListener = listener
    }

    /**
     * The row layout is chosen from viewType alone. Any viewType not listed here falls through to
     * a lot card, and onBindViewHolder will then cast that item to LotItem.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        return when (viewType) {
            // Large and regular banners share one holder class and differ only in layout, so
            // bindBanner handles both.
            MainPageListItem.TYPE_BANNER_LARGE ->
                BannerLargeViewHolder(inflater.inflate(R.layout.main_page_banner_large, viewGroup, false))
            MainPageListItem.TYPE_BANNER ->
                BannerLargeViewHolder(inflater.inflate(R.layout.main_page_banner, viewGroup, false))
            MainPageListItem.TYPE_BANNER_LARGE_MAJOR ->
                BannerLargeMajorViewHolder(inflater.inflate(R.layout.main_page_banner_large_major_item, viewGroup, false))
            MainPageListItem.TYPE_BARCODE ->
                BarcodeViewHolder(inflater.inflate(R.layout.main_page_barcode, viewGroup, false))
            MainPageListItem.TYPE_SECTION_HEADER ->
                SectionHeaderViewHolder(inflater.inflate(R.layout.main_section_header_item, viewGroup, false))
            MainPageListItem.TYPE_ANNOUNCE ->
                AnnounceViewHolder(inflater.inflate(R.layout.main_page_announce_item, viewGroup, false))
            MainPageListItem.TYPE_CATEGORY ->
                CategoriesViewHolder(inflater.inflate(R.layout.item_category, viewGroup, false))
            MainPageListItem.TYPE_PURCHASE_PAGER ->
                PurchaseViewHolder(inflater.inflate(R.layout.main_page_purchase_pager_item, viewGroup, false))
            MainPageListItem.TYPE_COMMENT ->
                CommentViewHolder(inflater.inflate(R.layout.main_page_comment_item, viewGroup, false))
            // News and lot rows use view binding; every other row binds its fields with
            // ButterKnife inside the holder's init.
            MainPageListItem.TYPE_NEWS ->
                NewsViewHolder(MainPageNewsItemBinding.inflate(inflater, viewGroup, false))
            else ->
                LotsViewHolder(LotItemBinding.inflate(inflater, viewGroup, false), viewGroup.context)
        }
    }

    /**
     * Stops the banner auto-scroll timer so a recycled holder no longer pages a view that is
     * rebound to other data.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BannerLargeViewHolder)
            holder.timerSubscription?.dispose()
        super.onViewRecycled(holder)
    }

    /**
     * Dispatch goes by holder class, so each item's class must match the row its viewType created;
     * otherwise the cast in the branch throws ClassCastException. Every branch sets its click
     * listeners again, which replaces the ones left over from an earlier item on a recycled
     * holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val context = holder.itemView.context

        when (holder) {
            is BannerLargeViewHolder -> bindBanner(holder, item, context)
            is BannerLargeMajorViewHolder -> {
                // The tap reuses bannerClickListener with the advert URL, the same callback the
                // paged banners use.
                val banner = item as BannerLargeMajorItem
                Picasso.get().load(banner.advertImg).into(holder.image)
                holder.image?.setOnClickListener { bannerClickListener(banner.advertUrl) }
            }
            is BarcodeViewHolder -> {
                val barcodeItem = item as BarcodeItem
                val count = barcodeItem.waitDeliverCount
                val messageCount = context.getString(R.string.barcode_deliver_count)
                // getQuantityString picks the plural form that fits count. For count 3 the text
                // reads as the barcode message, then "3", then the plural word chosen for 3.
                val orderString = context.resources.getQuantityString(R.plurals.wait_deliver_count, count)
                holder.title?.text = "$messageCount $count $orderString"
                holder.layout?.setOnClickListener {
                    barcodeClickListener(barcodeItem.barcode, barcodeItem.username)
                }
            }
            is SectionHeaderViewHolder -> {
                val header = item as SectionHeaderItem
                holder.title?.text = header.title
                // "See all" is offered for the sections that have a list screen of their own,
                // told apart by the kind of row that follows the header.
                val allClick: (() -> Unit)? = when (list.getOrNull(position + 1)) {
                    is AnnounceItem -> announcesClickListener
                    is NewsItem -> newsAllClickListener
                    else -> null
                }
                // The header looks one row ahead. getOrNull makes a header in the last position
                // get null, so its button is hidden instead of reading past the end of the list.
                holder.seeAllButton?.visibility = if (allClick != null) View.VISIBLE else View.GONE
                // The listener is set even when the button is hidden. When allClick is null,
                // invoking it through ?. does nothing.
                holder.seeAllButton?.setOnClickListener { allClick?.invoke() }
            }
            is AnnounceViewHolder -> {
                val announce = item as AnnounceItem
                holder.textTitle?.text = announce.name
                holder.textDescription?.text = announce.desc
                holder.textDate?.text = TimeStampConverter.convertDate(announce.date)
                holder.textViewsCount?.text = announce.showCount.getKFormattedString()
                // The announcement is opened by its piarThemeId, not by its position in the feed.
                holder.root?.setOnClickListener { announceClickListener(announce.piarThemeId) }
            }
            is CategoriesViewHolder -> {
                val category = item as CategoryItem
                Picasso.get().load(category.productcatImg).into(holder.thumbnail)
                holder.title?.text = category.productcatMaingroupName
                // A category with a null productcatMaingroupId stays tappable, but the tap calls
                // nothing.
                holder.itemView.setOnClickListener {
                    category.productcatMaingroupId?.let { categoryClickListener(it) }
                }
            }
            is PurchaseViewHolder -> bindPurchases(holder, item as PurchasePagerItem, context)
            is CommentViewHolder -> bindComment(holder, item as CommentItem, context)
            is NewsViewHolder -> {
                val news = item as NewsItem
                holder.binding.textTitle.text = news.newsSubject
                holder.binding.textDate.text = TimeStampConverter.convertDate(news.createdAt)
                holder.binding.textViews.text = news.viewCount.getKFormattedString()
                // The news image shows the author's avatar, not an image of the news item.
                Picasso.get().load(news.user.avatarPath).into(holder.binding.image)
                holder.binding.root.setOnClickListener { newsClickListener(news.newsId) }
            }
            is LotsViewHolder -> {
                val lot = (item as LotItem).lot
                // Rows report taps with the tapped view. The lambda routes them by view id, so a
                // view with any other id is ignored. Property taps get the captured lot added
                // before they reach lotPropertyClickListener.
                holder.bind(lot,
                    { view, selectedLot ->
                        when (view.id) {
                            R.id.root_layout -> lotClickListener(selectedLot.lotId)
                            R.id.order_button -> lotCartClickListener(selectedLot)
                            R.id.like_button -> lotLikeClickListener(selectedLot.lotId)
                        }
                    },
                    { lotPropertyClickListener(lot, it) }
                )
            }
        }
    }

    /**
     * Fills the banner pager (large and regular banners share the holder), reports the first
     * banner as shown and starts the 5-second auto-scroll.
     */
    private fun bindBanner(card: BannerLargeViewHolder, item: MainPageListItem, context: Context) {
        // Large and regular banner items both carry an advert list; any other item here is cast to
        // BannerItem.
        val adverts = when (item) {
            is BannerLargeItem -> item.list
            else -> (item as BannerItem).list
        }
        // Without a pager there is nothing to fill, so the method returns before touching the
        // timer.
        val pager = card.imagesViewPages ?: return
        // The old timer is disposed before the empty check, so a holder rebound to an empty banner
        // stops paging too.
        card.timerSubscription?.dispose()
        // A banner with no images is hidden, with no pager adapter and no timer.
        if (adverts.isEmpty()) {
            card.layout?.visibility = View.GONE
            return
        }
        card.layout?.visibility = View.VISIBLE

        // The pager adapter gets only image URLs. Taps come back as page indexes and are mapped to
        // adverts[page] here, so both lists must keep the same order.
        val viewPagerAdapter = SlidePagerAdapter(adverts.map { it.image.url }, context)
        viewPagerAdapter.bannerClickListener = { page -> bannerClickListener(adverts[page].url) }
        viewPagerAdapter.setOnAdvertButtonTap { page -> onAdvertTap?.invoke(adverts[page].ord) }
        pager.adapter = viewPagerAdapter

        // Shared by the page listener and the timer, so auto-scroll continues from the page the
        // user swiped to.
        val selectedPage = Ref.IntRef()
        // The first advert is reported here because the listener only covers later pages.
        onAdvertShown?.invoke(adverts[0])
        // selectedPage starts at 0, so every bind opens on the first banner without animation.
        pager.setCurrentItem(selectedPage.element, false)
        // Old listeners are removed first, so a rebound holder does not keep listeners tied to the
        // previous item.
        pager.clearOnPageChangeListeners()
        pager.addOnPageChangeListener(BannerPageChangeListener(selectedPage, this, item))

        // interval(5, 5, SECONDS) ticks first after five seconds and then every five seconds.
        // Ticks are observed on the main thread, so setCurrentItem runs on the UI thread. The
        // disposable is kept on the holder so that rebind and recycle can stop it.
        card.timerSubscription =
            Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Wraps around after the last page. With 3 adverts and selectedPage at 2,
                    // count 3 equals 2 + 1, so the pager goes back to 0; at page 1 it moves to 2.
                    val next = if (viewPagerAdapter.count == selectedPage.element + 1) 0 else selectedPage.element + 1
                    pager.setCurrentItem(next, true)
                }, { error -> Log.e("Timer", error.message.toString()) })
    }

    /**
     * Shows one of the three purchase lists under the tab buttons; a tab tap switches the list.
     */
    private fun bindPurchases(holder: PurchaseViewHolder, item: PurchasePagerItem, context: Context) {
        // Index 0, 1 and 2 pair each tab button with its list, and the same numbers are stored in
        // purchaseTab.
        val buttons = listOf(holder.buttonOpen, holder.buttonClose, holder.buttonFast)
        val lists = listOf(item.openList, item.closeList, item.fastList)

        // Stores the chosen tab, colours the active button purple and the others gray, then
        // rebuilds the rows from scratch.
        fun show(tab: Int) {
            purchaseTab = tab
            buttons.forEachIndexed { index, button ->
                button?.setTextColor(
                    ContextCompat.getColor(context, if (index == tab) R.color.colorPurple else R.color.colorGray170)
                )
            }
            // When the container is missing, only the button colours change.
            val layout = holder.purchasesLayout ?: return
            layout.removeAllViews()
            val inflater = LayoutInflater.from(context)
            // One row is inflated per purchase on every tab switch and every bind; an empty list
            // leaves the container empty.
            lists[tab].forEach { purchase -> layout.addView(purchaseRow(inflater, layout, purchase)) }
        }

        // The listeners capture this holder and item, so each rebind replaces them with ones for
        // the new data.
        buttons.forEachIndexed { index, button -> button?.setOnClickListener { show(index) } }
        // purchaseTab belongs to the adapter, not the holder, so a rebound purchases row reopens
        // on the last tab chosen.
        show(purchaseTab)
    }

    private fun purchaseRow(inflater: LayoutInflater, parent: ViewGroup, purchase: Purchase): View {
        // Inflated without attaching to the parent; show adds the returned root itself.
        val binding = MainPagePurchaseItemBinding.inflate(inflater, parent, false)
        binding.purchaseTitleTextView.text = purchase.purchaseName
        binding.purchaseDescriptionTextView.text = purchase.stateText
        // A purchase without a user leaves the organiser name empty.
        binding.orgName.text = purchase.user?.username
        Picasso.get().load(purchase.purchaseImgThumbnail).into(binding.icon)
        binding.root.setOnClickListener { purchaseClickListener(purchase.purchaseId) }
        return binding.root
    }

    /**
     * A lot comment: the lot's card on top (tap opens the lot) and the message below it, with
     * its author, date, attached photo and likes.
     */
    private fun bindComment(holder: CommentViewHolder, comment: CommentItem, context: Context) {
        // The lot card is shown only when the comment has a lot. Otherwise the box is hidden, and
        // its views keep whatever an earlier bind put in them.
        val lot = comment.lot
        if (lot != null) {
            holder.boxLL?.visibility = View.VISIBLE
            // Prefers the thumbnail and falls back to the full main image.
            Picasso.get().load(lot.mainThumbImg ?: lot.mainImg).into(holder.thumbnail)
            holder.lotTitle?.text = lot.lotName
            holder.description?.text = lot.lotDescriptionClear
            holder.price?.text = lot.lotCostFormat
            // The old price shows only when it has visible text. The strike-through flag is OR'd
            // into the existing paint flags, so the other flags stay as they were.
            if (lot.lotOldCostFormat?.isNotBlank() == true) {
                holder.priceOld?.let {
                    it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    it.text = " ${lot.lotOldCostFormat} "
                    it.visibility = View.VISIBLE
                }
            } else {
                holder.priceOld?.visibility = View.GONE
            }
            val special = lot.lotSpecialStatus
            // A null status and a blank status name both hide the special label.
            if (special?.specialStatusName.isNullOrBlank()) {
                holder.titletitleSpecial?.visibility = View.GONE
            } else {
                holder.titletitleSpecial?.visibility = View.VISIBLE
                holder.titletitleSpecial?.text = special?.specialStatusName
            }
            // Only the value 1 counts as original; any other value hides the label.
            holder.titleOriginal?.visibility = if (lot.lotOriginal == 1) View.VISIBLE else View.GONE
            holder.orders_count?.text = lot.lotOrdersCount.getKFormattedString()
            holder.comments_count?.text = lot.lotCommentsCount.getKFormattedString()
            // The counters are filled in always, but their containers are hidden at zero.
            holder.orders?.visibility = if (lot.lotOrdersCount > 0) View.VISIBLE else View.GONE
            holder.comments?.visibility = if (lot.lotCommentsCount > 0) View.VISIBLE else View.GONE
            holder.buttonPrimary?.setOnClickListener { lotClickListener(lot.lotId) }
        } else {
            holder.boxLL?.visibility = View.GONE
        }

        Picasso.get().load(comment.user.avatarThumbnailPath).into(holder.imageAvatar)
        holder.loginTv?.text = comment.user.username
        try {
            // userColour is stored without the leading "#", so it is added here. Color.parseColor
            // throws IllegalArgumentException for text it cannot parse, and the catch below
            // handles that.
            holder.loginTv?.setTextColor(Color.parseColor("#" + comment.user.userColour))
        } catch (e: Exception) {
            // An unparsable colour falls back to the layout's colour.
            holder.loginDefaultColors?.let { holder.loginTv?.setTextColor(it) }
        }
        holder.title?.text = comment.message
        holder.created?.text = TimeStampConverter.convertDate(comment.createAt)

        val attach = comment.commentAttachment
        // Null and blank attachments both hide the photo card; otherwise the same string is loaded
        // and passed on a tap.
        if (attach.isNullOrBlank()) {
            holder.imageCard?.visibility = View.GONE
        } else {
            holder.imageCard?.visibility = View.VISIBLE
            Picasso.get().load(attach).into(holder.imageAttach)
            holder.imageAttach?.setOnClickListener { lotCommentPhotoClickListener(attach) }
        }

        // The like count is hidden at zero, and the icon is filled when the current user has liked
        // the comment.
        holder.textLikes?.text = comment.likeCount.getKFormattedString()
        holder.textLikes?.visibility = if (comment.likeCount > 0) View.VISIBLE else View.GONE
        holder.imageLikes?.setImageResource(if (comment.myLike) R.drawable.ic_like_filled else R.drawable.ic_like)
        holder.buttonLikes?.setOnClickListener { lotCommentLikeClickListener(comment.messageId) }
    }

    /**
     * Each item reports its own viewType, which onCreateViewHolder maps to a layout.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType

    override fun getItemCount(): Int = list.size

    /**
     * Replaces the whole feed.
     */
    fun setMainPage(items: List<MainPageListItem>) {
        // The fragment passes the same list it keeps, so a copy is taken before clearing.
        val newItems = items.toList()
        // Clearing and refilling keeps the same list object, because the adapter holds it as a
        // val.
        list.clear()
        list.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Puts the pickup barcode row at the top of the feed, after the large banner when there is
     * one. A barcode row already shown is replaced.
     */
    fun addBarcode(barcode: Barcode, count: Int, username: String) {
        // At most one barcode row is kept. When one exists, it is replaced at the same index and
        // that row is rebound.
        val old = list.indexOfFirst { it is BarcodeItem }
        if (old >= 0) {
            list[old] = BarcodeItem(barcode, count, username)
            notifyItemChanged(old)
            return
        }
        // Example: for a feed of BannerLargeItem, header and so on, the barcode goes to index 1;
        // for a feed that starts with anything else, it goes to index 0.
        val index = if (list.firstOrNull() is BannerLargeItem) 1 else 0
        list.add(index, BarcodeItem(barcode, count, username))
        notifyItemInserted(index)
    }

    /**
     * Like and unlike share updateLotLike, which compares the current state, so a repeated call is
     * ignored.
     */
    fun addLotLike(lotId: Int) = updateLotLike(lotId, true)

    fun removeLotLike(lotId: Int) = updateLotLike(lotId, false)

    /**
     * Marks the lot liked or not and moves its like count by one, only when the state changes.
     */
    private fun updateLotLike(lotId: Int, like: Boolean) {
        // Scans the whole list, so every row showing the same lot is updated. The Lot is changed
        // in place, and notifyItemChanged then makes LotsViewHolder.bind read the new count and
        // icon. Example: 4 likes, then addLotLike twice, gives 5, because the second call finds
        // myLike already true.
        list.forEachIndexed { index, item ->
            if (item is LotItem && item.lot.lotId == lotId && item.lot.myLike != like) {
                item.lot.myLike = like
                item.lot.lotLikesCount += if (like) 1 else -1
                notifyItemChanged(index)
            }
        }
    }

    fun addCommentLike(commentId: Int) = updateCommentLike(commentId, true)

    fun removeCommentLike(commentId: Int) = updateCommentLike(commentId, false)

    /**
     * Same rule as updateLotLike, applied to comment rows by messageId. Only a real state change
     * moves likeCount by one.
     */
    private fun updateCommentLike(commentId: Int, like: Boolean) {
        list.forEachIndexed { index, item ->
            if (item is CommentItem && item.messageId == commentId && item.myLike != like) {
                item.myLike = like
                item.likeCount += if (like) 1 else -1
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Pages of a banner: one image per page. A tap on the image reports the page through
     * bannerClickListener, a tap on the advert label through the advert button listener.
     */
    class SlidePagerAdapter(
        private val images: List<String>,
        private val context: Context
    ) : PagerAdapter() {

        /**
         * Public so bindBanner can assign it; it receives the page index, not the URL.
         */
        var bannerClickListener: (position: Int) -> Unit = {}
        private var advertButtonTap: (position: Int) -> Unit = {}

        fun setOnAdvertButtonTap(listener: (position: Int) -> Unit) {
            advertButtonTap = listener
        }

        /**
         * One page per image URL; the timer in bindBanner reads this count to know where to wrap.
         */
        override fun getCount(): Int = images.size

        /**
         * instantiateItem returns the page's root view as its key, so identity is enough to match
         * them.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        /**
         * Each page is inflated, filled and added to the container here. The click lambdas capture
         * position, so a tap reports the page it was created for.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = MainPageBannerLargeItemBinding.inflate(LayoutInflater.from(context), container, false)
            Picasso.get().load(images[position]).into(binding.image)
            binding.image.setOnClickListener { bannerClickListener(position) }
            binding.advertButton.setOnClickListener { advertButtonTap(position) }
            container.addView(binding.root)
            return binding.root
        }

        /**
         * Removes the same root view that instantiateItem added and returned.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * ButterKnife.bind in init fills the nullable fields from itemView; any field whose id the
     * layout lacks stays usable only through the ?. calls in the bind code.
     */
    class AnnounceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.announcement_button)
        var root: LinearLayout? = null

        @BindView(R.id.image)
        var image: ImageView? = null

        @BindView(R.id.textTitle)
        var textTitle: TextView? = null

        @BindView(R.id.textDescription)
        var textDescription: TextView? = null

        @BindView(R.id.textDate)
        var textDate: TextView? = null

        @BindView(R.id.textViews)
        var textViewsCount: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class BannerLargeMajorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.image)
        var image: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds the pager and its auto-scroll timer; bindBanner and onViewRecycled both dispose the
     * timer before it is replaced or dropped.
     */
    class BannerLargeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        @BindView(R.id.layout)
        var layout: View? = null

        @BindView(R.id.imagesViewPager)
        var imagesViewPages: CustomViewPager? = null

        /**
         * Auto-scroll timer of the pager; disposed when the holder is recycled or rebound.
         */
        var timerSubscription: Disposable? = null

        init {
            ButterKnife.bind(this, v)
        }
    }

    class BarcodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.image)
        var image: ImageView? = null

        @BindView(R.id.title)
        var title: TextView? = null

        @BindView(R.id.barcode_layout)
        var layout: View? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class CategoriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.categoryImage)
        var thumbnail: ImageView? = null

        @BindView(R.id.categoryTitle)
        var title: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * One holder for both halves of a comment row: the lot card fields inside box_ll and the
     * message fields below it.
     */
    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.thumbnail)
        var thumbnail: ImageView? = null

        @BindView(R.id.goods_title_text_view)
        var lotTitle: TextView? = null

        @BindView(R.id.goods_description_text)
        var description: TextView? = null

        @BindView(R.id.goods_special_text_view)
        var titletitleSpecial: TextView? = null

        @BindView(R.id.goods_original_text)
        var titleOriginal: TextView? = null

        @BindView(R.id.goods_price_text_view)
        var price: TextView? = null

        @BindView(R.id.goodsPriceOld)
        var priceOld: TextView? = null

        @BindView(R.id.box_ll)
        var boxLL: LinearLayout? = null

        @BindView(R.id.orders_ll)
        var orders: LinearLayout? = null

        @BindView(R.id.comments_ll)
        var comments: LinearLayout? = null

        @BindView(R.id.rows_ll)
        var rows: LinearLayout? = null

        @BindView(R.id.orders_count_tv)
        var orders_count: TextView? = null

        @BindView(R.id.comments_count_tv)
        var comments_count: TextView? = null

        @BindView(R.id.portraitlayout)
        var portraitLayout: FrameLayout? = null

        @BindView(R.id.buttonPrimary)
        var buttonPrimary: View? = null

        @BindView(R.id.messageFrame)
        var messageFrame: FrameLayout? = null

        @BindView(R.id.imageAvatar)
        var imageAvatar: ImageView? = null

        @BindView(R.id.chat_mess_created_author)
        var loginTv: TextView? = null

        @BindView(R.id.chat_mess_title_text_view)
        var title: TextView? = null

        @BindView(R.id.imageCard)
        var imageCard: CardView? = null

        @BindView(R.id.image)
        var imageAttach: ImageView? = null

        @BindView(R.id.chat_mess_created_text_view)
        var created: TextView? = null

        @BindView(R.id.buttonLikes)
        var buttonLikes: LinearLayout? = null

        @BindView(R.id.imageLike)
        var imageLikes: ImageView? = null

        @BindView(R.id.textLikes)
        var textLikes: TextView? = null

        @BindView(R.id.divider)
        var divider: View? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Declared after init, so it is initialised after ButterKnife.bind has run and loginTv is
         * set. It records the layout's colours before any bind changes them, which gives the catch
         * in bindComment something to fall back to.
         */
        val loginDefaultColors = loginTv?.textColors
    }

    /**
     * The three tab buttons and the container that bindPurchases fills with rows.
     */
    class PurchaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.button_open)
        var buttonOpen: TextView? = null

        @BindView(R.id.button_close)
        var buttonClose: TextView? = null

        @BindView(R.id.button_fast)
        var buttonFast: TextView? = null

        @BindView(R.id.purchases_layout)
        var purchasesLayout: LinearLayout? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * The see_all button is shown or hidden in onBindViewHolder depending on the next row.
     */
    class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.header)
        var title: TextView? = null

        @BindView(R.id.selection_header)
        var layout: LinearLayout? = null

        @BindView(R.id.see_all)
        var seeAllButton: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * A news row (main_page_news_item through its view binding).
     */
    class NewsViewHolder(val binding: MainPageNewsItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A lot card (lot_item): cover pages with a dot slider, labels, price, counters and the
     * lot's parameters, each value a tappable span.
     */
    class LotsViewHolder(
        val binding: LotItemBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept between binds so that the next bind can unregister the old callback and detach the
         * old mediator before attaching new ones; otherwise a recycled pager would stack callbacks
         * from earlier lots.
         */
        private var pageCallback: LotImagesPageCallback? = null
        private var sliderMediator: TabLayoutMediator? = null

        /**
         * clickListener receives the tapped view and the lot, and the adapter routes it by view
         * id. onParamClick receives the tapped parameter value.
         */
        fun bind(lot: Lot, clickListener: (View, Lot) -> Unit, onParamClick: (ValueInt) -> Unit) {
            // Takes the normal image of each entry, or its thumbnail, and drops entries with
            // neither. If nothing is left, it uses the main image or main thumbnail, or no page at
            // all when both are null.
            val images = lot.lotsImg.mapNotNull { it.normal ?: it.thumb }
                .ifEmpty { listOfNotNull(lot.mainImg ?: lot.mainThumbImg) }
            val coverAdapter = LotCoverPagerAdapter(images)
            // A tap on a cover page is reported as a rootLayout tap, so the adapter treats it as
            // opening the lot.
            coverAdapter.onViewClickListener = View.OnClickListener { clickListener(binding.rootLayout, lot) }
            binding.coverPager.adapter = coverAdapter

            // Detaching the previous mediator first keeps it from driving the slider for a pager
            // adapter that has just been replaced.
            sliderMediator?.detach()
            // The empty configure lambda leaves the tabs blank, so the slider shows one plain tab
            // per cover page.
            sliderMediator = TabLayoutMediator(binding.slider, binding.coverPager) { _, _ -> }.also { it.attach() }
            pageCallback?.let { binding.coverPager.unregisterOnPageChangeCallback(it) }
            pageCallback = LotImagesPageCallback(binding).also {
                binding.coverPager.registerOnPageChangeCallback(it)
            }
            // The pager is reset to page 0, and labels and slider are set here to the same state
            // LotImagesPageCallback gives page 0, so a rebound card starts consistent.
            binding.coverPager.setCurrentItem(0, false)
            binding.labels.visibility = View.VISIBLE
            binding.slider.visibility = View.GONE

            val special = lot.lotSpecialStatus
            binding.chipSpecialOffer.visibility =
                if (special?.specialStatusName.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.chipSpecialOffer.text = special?.specialStatusName
            binding.chipOriginal.visibility = if (lot.lotOriginal == 1) View.VISIBLE else View.GONE
            // In stock means lotCount above zero. The cheaper chip shows when the comparison list
            // has any entry.
            binding.chipInStock.visibility = if (lot.lotCount > 0) View.VISIBLE else View.GONE
            binding.chipHereCheaper.visibility = if (lot.comparison.isNotEmpty()) View.VISIBLE else View.GONE

            // The video icon shows for a main video or for any entry in videos.
            binding.videoIcon.visibility = if (lot.mainVideo || lot.videos.isNotEmpty()) View.VISIBLE else View.GONE
            binding.titleView.text = lot.lotName
            binding.descriptionView.text = lot.lotDescriptionClear
            // Uses the formatted cost and falls back to the full cost text when it is null.
            binding.priceView.text = lot.lotCostFormat ?: lot.lotFullCostFormat
            if (lot.lotOldCostFormat.isNullOrBlank()) {
                binding.oldPriceView.visibility = View.GONE
            } else {
                binding.oldPriceView.visibility = View.VISIBLE
                binding.oldPriceView.text = lot.lotOldCostFormat
            }

            // Without a delivery status the label is hidden. With one, its title, text colour and
            // background all come from resource ids that the status holds.
            val status = lot.deliveryStatus
            if (status == null) {
                binding.stateTextView.visibility = View.GONE
            } else {
                binding.stateTextView.visibility = View.VISIBLE
                binding.stateTextView.setText(status.titleId)
                binding.stateTextView.setTextColor(ContextCompat.getColor(context, status.textColorId))
                binding.stateTextView.setBackgroundColor(ContextCompat.getColor(context, status.backgroundColorId))
            }

            // Counts the raw lotsImg entries, not the cover pages built above.
            binding.photoCounterView.text = lot.lotsImg.size.toString()
            binding.videoCounterView.text = lot.videos.size.toString()
            binding.videoCounterView.visibility = if (lot.videos.isNotEmpty()) View.VISIBLE else View.GONE
            binding.ordersCounterView.text = lot.lotOrdersCount.getKFormattedString()
            binding.commentsCounterView.text = lot.lotCommentsCount.getKFormattedString()
            binding.likesCounterView.text = lot.lotLikesCount.getKFormattedString()
            binding.likeButton.setImageResource(if (lot.myLike) R.drawable.ic_like_filled else R.drawable.ic_like)

            // Parameters are rebuilt on every bind, so spans from an earlier lot are replaced.
            bindParams(lot, onParamClick)

            // All three listeners pass the tapped view itself, whose id the adapter uses to tell
            // open, order and like apart.
            binding.rootLayout.setOnClickListener { clickListener(it, lot) }
            binding.orderButton.setOnClickListener { clickListener(it, lot) }
            binding.likeButton.setOnClickListener { clickListener(it, lot) }
        }

        /**
         * One line per parameter, "Name: value1, value2", each value a span that reports its
         * ValueInt through onParamClick.
         */
        private fun bindParams(lot: Lot, onParamClick: (ValueInt) -> Unit) {
            val params = lot.propertiesAsArrayId
            // With no parameters the view is hidden; its old text stays but is not visible.
            if (params.isEmpty()) {
                binding.paramsView.visibility = View.GONE
                return
            }
            val text = SpannableStringBuilder()
            // Example: Color with red and blue, then Size with M, gives "Color: red, blue" and
            // "Size: M" on two lines, with separate spans over "red", "blue" and "M".
            params.forEachIndexed { index, param ->
                if (index > 0) text.append("\n")
                text.append("${param.name}: ")
                param.values.forEachIndexed { valueIndex, value ->
                    if (valueIndex > 0) text.append(", ")
                    // start is taken before the value is appended, so the span covers exactly the
                    // value and not the name or the separators.
                    val start = text.length
                    text.append(value.name)
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over the ", " or
                    // newline appended right after it.
                    text.setSpan(
                        LotParamClickableSpan(value, onParamClick),
                        start,
                        text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.paramsView.visibility = View.VISIBLE
            binding.paramsView.text = text
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so
            // onParamClick would never be called.
            binding.paramsView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
