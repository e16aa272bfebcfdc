/*
 * Drives one RecyclerView list that mixes four kinds of rows, picked by each item's type code: a
 * search bar, lot cards, a favourites tab header and an auto-rotating advert banner.
 * getItemViewType and onCreateViewHolder map the type code to a holder. onBindViewHolder casts the
 * item and holder to match, then wires their views to the public listener properties, which the
 * owner sets before binding. Shared state such as currentTab, filtersCount, lotsCount, currentSort
 * and headerPager is read during binding, so callers update it and then rebind. setLots,
 * setAdvertOnly, addHeader and clearGoods rewrite lotList and notify, while addGoods only swaps
 * the list.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.LotItemBinding
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.LikesPagerModel
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.LotAdvert
import ru.valbelia.spclub.network.model.LotSearch
import ru.valbelia.spclub.network.model.LotsListItem
import ru.valbelia.spclub.network.model.ValueInt
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.ext.BadgedTabLayout

class CatalogRecyclerAdapter constructor(
    private var lotList: MutableList<LotsListItem>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The context must be a MainActivity; any other context fails with ClassCastException when the
     * adapter is built. Taps on a lot card's root are routed to its openLot.
     */
    private val activity = context as MainActivity

    /**
     * Header kept across list reloads: setLots reinserts it at index 1 after clearing the list.
     */
    var headerPager: LikesPagerModel? = null
    /**
     * Position of the selected favourites tab. The tab listener updates it, each header bind
     * reselects it, and it is passed to the edit and share listeners.
     */
    var currentTab: Int = 0
    /**
     * Badge value for the "All" tab. It is recomputed only while no tag is selected; otherwise the
     * last computed value is shown.
     */
    var allTabCount: Int = 0

    /**
     * Листнер клика по фильтрам при поиске.
     */
    var filterClickListener: () -> Unit = { }

    /**
     * Листнер клика по сортировке при поиске.
     */
    var sortClickListener: () -> Unit = { }

    /**
     * Листнер поиска.
     */
    var lotSearchListener: (search: String) -> Unit = { }

    /**
     * Листнер клика по лотам.
     */
    var lotClickListener: (lot_id: Int) -> Unit = {}

    /**
     * Листнер клика кнопки добавления в корзину.
     */
    var addToCartClickListener: (Lot) -> Unit = {}

    /**
     * Листнер свойств лота.
     */
    var onLotPropertyClickListener: (Lot, ValueInt) -> Unit = { _, _ -> }

    /**
     * Листнер клика по кнопке лайка.
     */
    var likeClickListener: (lot_id: Int) -> Unit = {}

    /**
     * Листнер клика по кнопке сброса фильтров.
     */
    var filterClearClickListener: () -> Unit = {}

    /**
     * Листнер клика по вкладкам в избранном.
     */
    var onTabSelectedListener: (tab: TabLayout.Tab) -> Unit = {}

    /**
     * Листнер удаления тега.
     */
    var onTagDeleteListener: (tag_id: Int) -> Unit = {}
    /**
     * Listener for editing a tag. It gets the tag id, currentTab and the tag's name, or an empty
     * name if no tab has that id.
     */
    var onTagEditListener: (tag_id: Int, currentTab: Int, tagName: String) -> Unit = { _, _, _ -> }

    /**
     * Листнер шаринга тега.
     */
    var onShareListener: (tag_id: Int, currentTab: Int) -> Unit = { _, _ -> }

    /**
     * Листнер клика баннера.
     */
    var bannerClickListener: (url: String) -> Unit = {}

    /**
     * Колбэк на смену баннера
     */
    var onAdvertShown: ((Advert) -> Unit)? = null

    /**
     * Колбэк на нажатие кнопки с рекламой
     */
    var onAdvertTap: ((Advert.AdvertOrder) -> Unit)? = null


    /**
     * Label shown on the sort button of the search row, read again on each bind of that row.
     */
    var currentSort: String = "По умолчанию"

    /**
     * Счетчик количества примененных фильтров при поиске.
     */
    var filtersCount: Int = 0

    /**
     * Счетчик количества найденных лотов при поиске.
     */
    var lotsCount: Int = 0

    /**
     * Any unknown type code falls back to a lot card, so it still gets a holder; binding such an
     * item does nothing.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        // Типы элементов: 100 - поиск, 200 - лот, 300 - вкладки избранного, 400 - баннер
        return when (viewType) {
            400 -> {
                val v = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.main_page_banner, viewGroup, false)
                MainPageRecyclerAdapter.BannerLargeViewHolder(v)
            }
            200 -> {
                val binding = LotItemBinding.inflate(inflater, viewGroup, false)
                MainPageRecyclerAdapter.LotsViewHolder(binding, context)
            }
            100 -> {
                val v = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.search_lot_item, viewGroup, false)
                SearchViewHolder(v)
            }
            300 -> {
                val v = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.like_pager_header, viewGroup, false)
                LikePagerViewHolder(v)
            }
            else -> {
                val binding = LotItemBinding.inflate(inflater, viewGroup, false)
                MainPageRecyclerAdapter.LotsViewHolder(binding, context)
            }
        }
    }

    /**
     * Stops the banner's rotation timer when its holder leaves the screen, so ticks do not keep
     * paging a view that is being reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MainPageRecyclerAdapter.BannerLargeViewHolder)
            holder.timerSubscription?.dispose()
        super.onViewRecycled(holder)
    }

    /**
     * Relies on the item's type matching the holder that getItemViewType chose for the same
     * position; the casts below fail otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = lotList[position]

        when (element.type) {
            400 -> {
                val item = element as LotAdvert
                val card = holder as MainPageRecyclerAdapter.BannerLargeViewHolder

                val imagesString = ArrayList<String>()
                item.list.forEach {
                    imagesString.add(it.image.url)
                }
                // With no images the pager is left as it was and no timer starts.
                if (imagesString.size > 0) {
                    val viewPagerAdapter =
                        MainPageRecyclerAdapter.SlidePagerAdapter(imagesString, context)
                    viewPagerAdapter.bannerClickListener = { position ->
                        bannerClickListener(item.list[position].url)
                    }
                    // The tap callback receives the page index and forwards that advert's order.
                    viewPagerAdapter.setOnAdvertButtonTap { idx ->
                        (element as LotAdvert).let {
                            onAdvertTap?.invoke(it.list[idx].ord)
                        }
                    }

                    card.imagesViewPages!!.adapter = viewPagerAdapter
                    card.imagesViewPages!!.setPadding(0, 0, 0, 0);

                    // Index of the page on screen, shared by the page listener and the timer, so
                    // after a manual swipe the next tick continues from the swiped page.
                    var pageIdx = 0

                    // The page listener is attached after setCurrentItem, so the first advert is
                    // reported here directly.
                    onAdvertShown?.invoke(item.list[0])

                    card.imagesViewPages!!.setCurrentItem(pageIdx, true)

                    // Holders are reused, so listeners from earlier binds are removed first;
                    // otherwise they would keep reporting adverts of an old item.
                    card.imagesViewPages!!.clearOnPageChangeListeners()
                    card.imagesViewPages!!.addOnPageChangeListener(object :
                        ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {}
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            pageIdx = position;
                            onAdvertShown?.invoke((element as LotAdvert).list[position])

                        }
                    })
                    // Ticks every 5 seconds, starting 5 seconds after binding, and advances one
                    // page, wrapping after the last. With 3 pages and pageIdx 2, 2 + 1 equals the
                    // count, so pageIdx becomes 0. Errors are only logged. The subscription is
                    // stored on the holder so onViewRecycled can dispose it.
                    card.timerSubscription =
                        Observable.interval(5, 5, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                if (viewPagerAdapter.count == pageIdx + 1)
                                    pageIdx = 0
                                else pageIdx++

                                card.imagesViewPages!!.setCurrentItem(pageIdx, true)
                            }, { error -> Log.e("Timer", error.message.toString()) })
                }
            }
            200 -> {
                // The first callback routes clicks by view id: the card root opens the lot through
                // the activity, and the order and like buttons go to their listeners. The second
                // callback forwards a property tap together with this lot.
                val lot = element as Lot

                (holder as MainPageRecyclerAdapter.LotsViewHolder).bind(lot,
                    { view, selectedLot ->
                        when (view.id) {
                            R.id.root_layout -> activity.openLot(
                                selectedLot.lotId
                            )
                            R.id.order_button -> addToCartClickListener(selectedLot)
                            R.id.like_button -> likeClickListener(selectedLot.lotId)
                        }
                    },
                    {
                        onLotPropertyClickListener(lot, it)
                    }
                )
            }
            100 -> {
                val item = element as LotSearch
                val holder = holder as SearchViewHolder

                // Runs on the Enter key or the IME Done action and ignores blank text. Returning
                // false leaves the event unconsumed, so the editor's default handling still
                // happens.
                holder.search.setOnEditorActionListener { _, actionId, event ->

                    if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                        || actionId == EditorInfo.IME_ACTION_DONE
                    ) {
                        when {
                            holder.search.text.toString().isNotBlank() -> {
                                lotSearchListener(holder.search.text.toString())
                            }
                        }
                    }
                    return@setOnEditorActionListener false
                }

                // Restores the query stored in the item, since a reused holder may still show text
                // from an earlier bind.
                holder.search.setText(item.search)
                holder.setSorting.text = currentSort

                // Acts only when there is text: it empties the field, reports an empty query and
                // hides itself.
                holder.buttonClear.setOnClickListener {
                    when {
                        holder.search.text.toString().isNotBlank() -> {
                            holder.search.setText("")
                            lotSearchListener("")
                            holder.buttonClear.visibility = View.GONE
                        }
                    }
                }

                // Unlike the keyboard action, this sends the text even when it is blank.
                holder.button.setOnClickListener {
                    lotSearchListener(holder.search.text.toString())
                }

                holder.buttonFilter.setOnClickListener {
                    filterClickListener()
                }

                // INVISIBLE rather than GONE keeps the badge's space, so the layout does not
                // shift.
                if (filtersCount > 0) {
                    holder.countFilter.text = filtersCount.toString()
                    holder.countFilter.visibility = View.VISIBLE
                } else
                    holder.countFilter.visibility = View.INVISIBLE

                // The count area appears only while a query or filter is active. With results it
                // shows the count using plural resources. With a zero count but more rows than the
                // search row, it shows nothing. With only the search row in the list, it shows the
                // empty message. Example: lotsCount 0 and lotList of size 1 makes textEmptyCount
                // visible.
                if (holder.search.text?.isNotBlank() == true || filtersCount > 0) {
                    holder.lotsCountLayout.visibility = View.VISIBLE
                    when {
                        lotsCount > 0 -> {
                            holder.textFind.visibility = View.VISIBLE
                            holder.textFindCount.visibility = View.VISIBLE
                            holder.textEmptyCount.visibility = View.GONE

                            val text =
                                context.resources.getQuantityString(R.plurals.find_lots_count, lotsCount)

                            holder.textFind.text =
                                context.resources.getQuantityString(R.plurals.find_lots, lotsCount)

                            holder.textFindCount.text = "$lotsCount $text"
                        }
                        lotList.size > 1 -> {
                            holder.textFind.visibility = View.GONE
                            holder.textFindCount.visibility = View.GONE
                            holder.textEmptyCount.visibility = View.GONE
                        }
                        else -> {
                            holder.textFind.visibility = View.GONE
                            holder.textFindCount.visibility = View.GONE
                            holder.textEmptyCount.visibility = View.VISIBLE
                        }
                    }
                } else
                    holder.lotsCountLayout.visibility = View.GONE

                holder.setSorting.setOnClickListener {
                    sortClickListener()
                }
            }
            300 -> {
                val item = element as LikesPagerModel
                val holder = holder as LikePagerViewHolder

                // Removing the old listener first means the tab rebuilding and reselection below
                // do not fire onTabSelectedListener; the new listener is added only at the end.
                holder.likesTab.clearOnTabSelectedListeners()

                holder.likesTab.removeAllTabs()

                // Add "All" tab
                val tab = holder.likesTab.newTab()
                tab.text = "Все"
                // Badge 0 is overwritten with allTabCount further down.
                holder.likesTab.setBadgeText(0, "5")
                holder.likesTab.addTab(tab)

                // Tab 0 is "All", so the n-th tag tab gets its badge at ids + 1; with two tags,
                // the badges land at 1 and 2.
                var ids = 0

                // Add rest of tabs
                item.tabs?.forEach {
                    holder.likesTab.addTab(holder.likesTab.newTab().also { t -> t.text = it.like_tag_name })
                    holder.likesTab.setBadgeText(
                        ids + 1,
                        it.myCount.toString()
                    )
                    ids++
                }

                // A tag counts as selected only for a non-null, non-zero id, and only then are
                // delete and edit shown.
                if (item.like_tag_id != 0 && item.like_tag_id != null) {
                    holder.buttonDelete.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            onTagDeleteListener(
                                item.like_tag_id!!
                            )
                        }
                    }
                    holder.buttonEdit.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            // Passes the name of the tab whose id matches, or an empty string if
                            // no tab matches.
                            val tagId = item.like_tag_id!!
                            onTagEditListener(
                                item.like_tag_id!!,
                                currentTab,
                                item.tabs!!.firstOrNull { tab ->
                                    tab.like_tag_id == tagId
                                }?.like_tag_name ?: ""
                            )
                        }
                    }
                } else {
                    // The liked lots in the list; adverts and this header are not counted.
                    allTabCount = lotList.count { it is Lot && it.myLike }
                    holder.buttonDelete.visibility = View.GONE
                    holder.buttonEdit.visibility = View.GONE
                }

                holder.likesTab.setBadgeText(0, allTabCount.toString())

                // Restores the tab chosen before the tabs were rebuilt.
                holder.likesTab.selectTab(holder.likesTab.getTabAt(currentTab))

                if (item.tagShare != null) {
                    holder.buttonShare.setColorFilter(context.resources.getColor(R.color.colorPurple), PorterDuff.Mode.SRC_IN);
                }

                holder.buttonShare.setOnClickListener {
                    onShareListener(item.like_tag_id!!, currentTab)
                }

                // The TabLayout's first child holds the tab views. Each gets weight 0 so tabs size
                // to their content, with 20dp at the outer ends and 6dp between neighbours.
                val tabStrip = holder.likesTab.getChildAt(0) as ViewGroup

                val density = context.resources.displayMetrics.density
                // Converts dp to pixels, rounding by adding 0.5: at density 2.0, 20 * 2 + 0.5 =
                // 40.5 gives 40 px, and 6dp gives 12 px.
                val tabMarginSides = (20 * density + 0.5f).toInt()
                val tabMarginCenters = (6 * density + 0.5f).toInt()

                for (index in 0 until tabStrip.childCount) {
                    val tabView = tabStrip.getChildAt(index)
                    val tabParams = tabView.layoutParams as LinearLayout.LayoutParams
                    tabParams.weight = 0f
                    if (index == 0)
                        tabParams.marginStart = tabMarginSides
                    else
                        tabParams.marginStart = tabMarginCenters
                    if (index == tabStrip.childCount - 1)
                        tabParams.marginEnd = tabMarginSides
                    else
                        tabParams.marginEnd = tabMarginCenters
                    tabView.layoutParams = tabParams
                }

                holder.likesTab.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab) {}
                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Stores the position before calling the listener, so any code it triggers
                        // sees the new currentTab.
                        this@CatalogRecyclerAdapter.currentTab = holder.likesTab.getSelectedTabPosition()
                        onTabSelectedListener(tab)
                    }
                });
                holder.likesTab.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * The item's own type code picks the holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return lotList[position].type
    }

    override fun getItemCount(): Int {
        return lotList.size
    }

    /**
     * Replaces an existing header where it stands (setLots puts it after the advert) instead of
     * stacking a second one, or puts it at position 0. It also keeps the header so setLots can
     * reinsert it.
     */
    fun addHeader(header: LikesPagerModel, currentTabId: Int = 0) {
        headerPager = header
        val old = lotList.indexOfFirst { it is LikesPagerModel }
        if (old >= 0)
            lotList.removeAt(old)
        // Reuses the old slot, or takes 0 when there was none. A header at 1 is replaced at 1 and
        // reported as changed; a list without a header gets it at 0 as an insertion.
        val at = maxOf(old, 0)
        currentTab = currentTabId
        lotList.add(at, header)
        if (old >= 0) notifyItemChanged(at) else notifyItemInserted(at)
    }

    fun addGoods(lots: List<LotsListItem>) {
        // union keeps the new lots first, then the old items not equal to any of them, dropping
        // duplicates. The list is replaced, but the adapter is not notified here.
        lotList = lots.union(lotList).toMutableList()
    }

    /**
     * Replaces the contents without reinserting the kept header.
     */
    fun setAdvertOnly(lots: List<LotsListItem>) {
        lotList.clear()
        lotList.addAll(lots)
        notifyDataSetChanged()
    }

    /**
     * The kept header gets currentTag as its tag id and goes to index 1, which needs lots to hold
     * at least one item.
     */
    fun setLots(lots: List<LotsListItem>, currentTag: Int? = null) {
        lotList.clear()
        lotList.addAll(lots)
        val temp = headerPager
        if (temp != null) {
            temp.like_tag_id = currentTag
            lotList.add(1, temp)
        }
        notifyDataSetChanged()
    }

    /**
     * With refresh false the list is emptied without notifying, and the caller must notify.
     */
    fun clearGoods(refresh: Boolean) {
        lotList.clear()
        if (refresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * Holder for the favourites header; ButterKnife fills the annotated views in init, so they are
     * usable once the constructor returns.
     */
    class LikePagerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.likes_tab)
        lateinit var likesTab: BadgedTabLayout

        @BindView(R.id.buttonEdit)
        lateinit var buttonEdit: ImageButton

        @BindView(R.id.buttonDelete)
        lateinit var buttonDelete: ImageButton

        @BindView(R.id.buttonShare)
        lateinit var buttonShare: ImageButton

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holder for the search row; ButterKnife fills its annotated views in init.
     */
    class SearchViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.edit_text_search)
        lateinit var search: EditText

        @BindView(R.id.button_search)
        lateinit var button: ImageView

        @BindView(R.id.button_clear)
        lateinit var buttonClear: ImageView

        @BindView(R.id.textFind)
        lateinit var textFind: TextView

        @BindView(R.id.lotsCountLayout)
        lateinit var lotsCountLayout: LinearLayout

        @BindView(R.id.textFindCount)
        lateinit var textFindCount: TextView

        @BindView(R.id.textEmptyCount)
        lateinit var textEmptyCount: TextView

        /**
         * The sort label is bound to the view with id imageClearFilters.
         */
        @BindView(R.id.imageClearFilters)
        lateinit var setSorting: TextView

        @BindView(R.id.buttonFilter)
        lateinit var buttonFilter: TextView

        @BindView(R.id.textCount)
        lateinit var countFilter: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
