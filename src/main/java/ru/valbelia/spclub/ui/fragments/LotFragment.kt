/*
 * Shows one catalog lot and lets the user like it, pick its parameters and add it to the cart.
 * init either renders a lot already held in currentLot or asks LotPresenter to load it; the
 * presenter then calls back through the LotView methods (setLot, setLotPath, setComments,
 * setLotsLike, openLikeTags, showAddedToCart) to fill the screen. renderLot is the central step:
 * it runs the setup helpers for the slider, badges, counters, prices, parameters, delivery, status
 * and cart block. Several helpers dereference currentLot with !!, so like handling and sharing
 * need setLot (or a preset lot) to have run first. Parameter chips carry their value id plus a
 * per-group offset, and both the price lookup and the cart request decode that offset the same
 * way.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.core.view.MenuProvider
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Response

import ru.valbelia.spclub.R
import ru.valbelia.spclub.business.global.ActionsDialogFragment
import ru.valbelia.spclub.business.lot.view.SuggestOtherShopFragment
import ru.valbelia.spclub.databinding.FragmentLotBinding
import ru.valbelia.spclub.databinding.LotParamItemBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.LotPresenter
import ru.valbelia.spclub.mvp.routers.LotRouter
import ru.valbelia.spclub.mvp.views.LotView
import ru.valbelia.spclub.network.model.GoodsLike
import ru.valbelia.spclub.network.model.GoodsParam
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.LotComment
import ru.valbelia.spclub.network.model.LotPath
import ru.valbelia.spclub.network.model.PriceTableItem
import ru.valbelia.spclub.ui.ActionHandler
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.activities.WebViewActivity
import ru.valbelia.spclub.ui.adapters.CommentsRecyclerAdapter
import ru.valbelia.spclub.ui.adapters.SlidePagerAdapter
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.VideoViewPagerController
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.ui.widgets.lot.OtherShopsWidget
import ru.valbelia.spclub.utils.ActionItem
import ru.valbelia.spclub.utils.CurrencyUtils
import ru.valbelia.spclub.utils.StrikeTextView
import ru.valbelia.spclub.utils.getKFormattedString
import ru.valbelia.spclub.utils.ktl_util.backgroundColor
import ru.valbelia.spclub.utils.ktl_util.textColor

class LotFragment : BasePresenterFragment<LotPresenter, LotRouter, LotView>(R.layout.fragment_lot),
    LotView {
    override val binding: FragmentLotBinding by viewBinding(FragmentLotBinding::bind)

    /**
     * Filled by inject(component) and handed to the base class through getPresenter, so the
     * fragment and the base share one presenter instance.
     */
    @Inject
    lateinit var lotPresenter: LotPresenter

    @Inject
    lateinit var actionHandler: ActionHandler

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.content)
    lateinit var content: NestedScrollView

    @BindView(R.id.newtoolbar)
    override lateinit var toolbar: Toolbar

    @BindView(R.id.imagesViewPager)
    lateinit var imagesViewPager: ViewPager2

    @BindView(R.id.sliderDots)
    lateinit var sliderDots: TabLayout


    @BindView(R.id.goodsParamsLV)
    lateinit var goodsParamsLV: LinearLayout

    @BindView(R.id.commentsViewAllButton)
    lateinit var commentsViewAllButton: TextView

    @BindView(R.id.commentsViewAllButton2)
    lateinit var commentsViewAllButton2: TextView

    @BindView(R.id.chatRV)
    lateinit var chatRV: RecyclerView




    @BindView(R.id.goodsTitleTV)
    lateinit var goodsTitleTV: TextView


    @BindView(R.id.goodsPriceTV)
    lateinit var goodsPriceTV: AppCompatTextView


    @BindView(R.id.chip_layout)
    lateinit var chipLayout: LinearLayout

    @BindView(R.id.chip_special)
    lateinit var chipSpecial: Chip

    @BindView(R.id.chip_original)
    lateinit var chipOriginal: Chip

    @BindView(R.id.chip_here_cheaper)
    lateinit var chipHereCheaper: Chip

    @BindView(R.id.chip_divider)
    lateinit var chipDivider: View

    @BindView(R.id.counters_layout)
    lateinit var countersLayout: ViewGroup


    /**
     * Rebuilt on every renderLot; the page-change callback reads it to detach the video player
     * while the pager scrolls.
     */
    private var slidePagerAdapter: SlidePagerAdapter? = null

    @BindView(R.id.goodsPriceOld)
    lateinit var goodsPriceOld: StrikeTextView

    @BindView(R.id.fullSum)
    lateinit var fullSum: TextView

    @BindView(R.id.orgSum)
    lateinit var orgSum: TextView

    @BindView(R.id.delivery_date_layout)
    lateinit var deliveryDateLayout: LinearLayout

    @BindView(R.id.delivery_date_text_view)
    lateinit var deliveryDateTextView: TextView

    @BindView(R.id.delivery_days_text_view)
    lateinit var deliveryDaysTextView: TextView

    @BindView(R.id.counter_divider)
    lateinit var counterDivider: View

    @BindView(R.id.buttonLikes)
    lateinit var buttonLikes: LinearLayout

    @BindView(R.id.textLikes)
    lateinit var textLikes: TextView

    @BindView(R.id.commentsCount)
    lateinit var commentsCount: TextView

    @BindView(R.id.additional_info)
    lateinit var additionalInfo: TextView

    @BindView(R.id.imageLike)
    lateinit var imageLike: ImageView


    @BindView(R.id.goodsDescriptionTV)
    lateinit var goodsDescriptionTV: TextView

    @BindView(R.id.cart_text_view)
    lateinit var cartTextView: AppCompatTextView

    @BindView(R.id.add_to_card_layout)
    lateinit var addToCardLayout: LinearLayout

    @BindView(R.id.orderCount)
    lateinit var orderCount: EditText

    @BindView(R.id.buttonMinus)
    lateinit var buttonMinus: ImageView

    @BindView(R.id.buttonPlus)
    lateinit var buttonPlus: ImageView

    @BindView(R.id.add_to_cart_button)
    lateinit var addToCartButton: LinearLayout
    /**
     * Created anew in each imageSliderSetup against the view lifecycle, and dropped in
     * onDestroyView.
     */
    private var videoViewPagerController: VideoViewPagerController? = null
    /**
     * The callback, mediator and watcher are kept so a later render can unregister the previous
     * one before registering a new one, instead of stacking listeners on the same views.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var orderCountWatcher: TextWatcher? = null

    lateinit var recyclerAdapter: CommentsRecyclerAdapter
    /**
     * Set by setLot; if it is already non-null when init runs, the lot is rendered at once without
     * a network request.
     */
    var currentLot: Lot? = null
    private var lotPath: LotPath? = null
    lateinit var mainActivity: MainActivity
    /**
     * True while a like request is in flight; taps on the like button are ignored until
     * setLotsLike or setLotsLikeError clears it.
     */
    private var sendGoodsLike: Boolean = false
    lateinit var rootView: View
    private var catalogId: Int? = null
    private var purchaseId: Int? = null


    override fun getPresenter(): LotPresenter = lotPresenter

    /**
     * A new router is built on each call, wrapping the current baseActivity.
     */
    override fun getRouter(): LotRouter = LotRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView holds a separate inflation of the layout, while the view actually returned is
        // the one the base class creates.
        rootView = inflater.inflate(R.layout.fragment_lot, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The lot id falls back to 0 when there are no arguments or the key is missing, because
     * Bundle.getInt returns 0 for absent keys.
     */
    override fun init(context: Context, savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate lot")
        (lotPresenter).lotId = arguments?.getInt(LOT_ID) ?: 0
        // newInstance stores only the lot id, so with arguments present these two read as 0 rather
        // than null.
        catalogId = arguments?.getInt(CATALOG_ID)
        purchaseId = arguments?.getInt(PURCHASE_ID)

        // A cached lot is rendered directly; otherwise the presenter loads it and answers through
        // setLot.
        currentLot?.let { renderLot(it) } ?: run { lotPresenter.getLot() }

        // The adapter is created before the comment request so that setComments always finds
        // recyclerAdapter initialised.
        configureComments()
        lotPresenter.loadLotComments()
        // The cast throws if the host activity is not MainActivity.
        mainActivity = baseActivity as MainActivity
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the controller with the view, since it was tied to the view's lifecycle and
        // pager.
        videoViewPagerController = null
    }


    /**
     * The path arrives asynchronously after renderLot asks for it, so the free-delivery row and
     * the toolbar are refreshed here.
     */
    override fun setLotPath(lotPath: LotPath) {
        this.lotPath = lotPath
        setupFreeDelivery()
        setActionBar()
    }

    private fun setupFreeDelivery() {
        // Comparing with true treats a null path, a null purchase or a null flag as "no free
        // delivery".
        if (lotPath?.purchase?.freeDelivery == true) {
            binding.freeDeliveryLayout.visibility = View.VISIBLE
        } else {
            binding.freeDeliveryLayout.visibility = View.GONE
        }
    }


    override fun setLot(lot: Lot) {
        currentLot = lot
        renderLot(lot)
    }


    /**
     * Images come first and videos after them, so adapter positions map to that order, and the
     * first page is the first image whenever one exists.
     */
    private fun imageSliderSetup(lot: Lot) {
        val slidePagerItems: List<SlidePagerItem> = getLotImages(lot) + getLotVideos(lot)

        slidePagerAdapter = SlidePagerAdapter(
            requireContext(), slidePagerItems
        ) { _, clickedItem ->
            mainActivity.openSlideshowFragment(slidePagerItems, clickedItem)
        }
        // The controller observes viewLifecycleOwner.lifecycle, so it follows the view rather than
        // the fragment.
        videoViewPagerController =
            VideoViewPagerController(imagesViewPager, slidePagerAdapter!!, viewLifecycleOwner.lifecycle)

        pageChangeCallback?.let { imagesViewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                Log.d("TEST_ADAPTER", "onPageScrollStateChanged(state=$state)")
                // The player is attached only when scrolling settles, to the holder at the current
                // page; any other scroll state detaches it, so video plays only on a page at rest.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // get(0) returns the pager's first child, which ViewPager2 makes its internal
                    // RecyclerView; a holder that is not a VideoViewHolder yields null and nothing
                    // is attached.
                    val cur = (imagesViewPager[0] as RecyclerView).findViewHolderForAdapterPosition(imagesViewPager.currentItem)
                    (cur as? SlidePagerAdapter.VideoViewHolder)?.attachPlayer()
                } else {
                    slidePagerAdapter?.detachPlayer()
                }
            }
        }.also { imagesViewPager.registerOnPageChangeCallback(it) }

        imagesViewPager.adapter = slidePagerAdapter
        // Right after the adapter is set, the first holder may not be laid out yet and
        // findViewHolderForAdapterPosition returns null, so the first video is attached after a
        // 500 ms delay.
        Handler(Looper.getMainLooper()).postDelayed({
            val cur = (imagesViewPager[0] as RecyclerView).findViewHolderForAdapterPosition(0)
            (cur as? SlidePagerAdapter.VideoViewHolder)?.attachPlayer()
        }, 500)

        // The old mediator is detached before the new one is attached; the empty configure lambda
        // leaves tabs without text, so they act only as position dots.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(sliderDots, imagesViewPager
        ) { _, _ ->
        }.also { it.attach() }
    }

    private fun priceSetup(lot: Lot) {
        // A null or blank formatted cost falls back to the min_price string built from minPrice.
        goodsPriceTV.text = if (lot.lotCostFormat.isNullOrBlank()) getString(R.string.min_price, lot.minPrice) else lot.lotCostFormat
        // The struck-out old price appears only when lotOldCost is above 0; null or 0 hides it.
        if (lot.lotOldCost != null && lot.lotOldCost > 0) {
            goodsPriceOld.text = lot.lotOldCostFormat
            goodsPriceOld.visibility = View.VISIBLE
        } else {
            goodsPriceOld.visibility = View.GONE
        }
        // Unlike the other price strings, lotFullCostFormat is checked only for blankness, not for
        // null.
        if (lot.lotFullCostFormat.isBlank()) {
            fullSum.visibility = View.GONE
        } else {
            fullSum.text = lot.lotFullCostFormat
            fullSum.visibility = View.VISIBLE
        }
        if (lot.lotOrgrateCostFormat.isNullOrBlank()) {
            orgSum.visibility = View.GONE
        } else {
            orgSum.text = getString(R.string.lot_org_sum_placeholder, lot.lotOrgrateCostFormat)
            orgSum.visibility = View.VISIBLE
        }
        if (lot.lotDeliveryFormat.isNullOrBlank()) {
            deliverySum.visibility = View.GONE
        } else {
            deliverySum.text =
                getString(R.string.lot_delivery_placeholder, lot.lotDeliveryFormat)
            deliverySum.visibility = View.VISIBLE
        }
    }


    @BindView(R.id.other_shops_layout)
    lateinit var otherShopsLayout: OtherShopsWidget

    /**
     * The widget receives the whole lot; its suggest button opens SuggestOtherShopFragment for
     * this lot's id.
     */
    private fun otherShopsSetup(lot: Lot) {
        otherShopsLayout.bindData(lot)
        otherShopsLayout.onSuggestButtonClickListener = View.OnClickListener {
            (requireActivity() as MainActivity).loadFragment(
                SuggestOtherShopFragment.newInstance(lot.lotId)
            )
        }
    }

    /**
     * Expects currentLot to be non-null, because updateLotLike dereferences it; both callers
     * (setLot and init) guarantee that. setActionBar runs first so the title uses the current lot,
     * and getLotPath later triggers setLotPath, which rebuilds the toolbar.
     */
    private fun renderLot(lot: Lot) {
        setActionBar()

        goodsTitleTV.text = lot.lotName
        updateLotLike()
        // Reassigned on every render, and guarded by sendGoodsLike so repeated taps send one
        // request until the answer comes back.
        buttonLikes.setOnClickListener {
            if (!sendGoodsLike) {
                sendGoodsLike = true
                lotPresenter.getLotsLike(lot.lotId)
            }
        }

        // Null or blank text shows the fixed "Нет описания" placeholder; anything else is parsed
        // as HTML in compact mode.
        goodsDescriptionTV.text = lot.lotDescription?.takeUnless { it.isBlank() }
            ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
            ?: "Нет описания"

        commentsCount.text = lot.lotCommentsCount.getKFormattedString()
        // Both "view all" buttons share one rule: visible only when the lot has at least one
        // comment.
        commentsViewAllButton.visibility =
            if (lot.lotCommentsCount > 0) View.VISIBLE else View.GONE
        commentsViewAllButton2.visibility =
            if (lot.lotCommentsCount > 0) View.VISIBLE else View.GONE

        lotPresenter.getLotPath(lot.lotId.toString())
        imageSliderSetup(lot)
        chipSetup(lot)
        countersSetup(lot)
        priceSetup(lot)
        otherShopsSetup(lot)
        goodsParamsSetup(lot)
        deliverySetup(lot)
        statusSetup(lot)
        addToOrderBtnSetup(lot)
    }

    @BindView(R.id.deliverySum)
    lateinit var deliverySum: TextView

    /**
     * Builds one row per parameter group, and row i sits at child index i of goodsParamsLV, which
     * the cart click relies on when it reads getChildAt(i). selectedParams is cleared because the
     * old chip ids belonged to the rows removed above.
     */
    private fun goodsParamsSetup(lot: Lot) {
        goodsParamsLV.removeAllViews()
        selectedParams.clear()
        val params = lot.propertiesAsArrayId
        val sizeTable = lot.sizeTable
        val sizeAsset = lot.sizeAsset
        for (i in 0 until params.size) {
            val param: GoodsParam = params[i]
            val binding = LotParamItemBinding.inflate(layoutInflater)
            binding.goodsParamTitle.text = params[i].name

            // Таблица размеров и размерная сетка показываются только для параметров с id 1 и 381
            if (param.id == 1 || param.id == 381) {
                // The size-table link is visible only when the lot has a table, and a tap opens
                // its content in WebViewActivity.
                binding.goodsParamSizeTable.visibility =
                    if (sizeTable == null) View.GONE else View.VISIBLE
                sizeTable?.let { table ->
                    binding.goodsParamSizeTable.setOnClickListener {
                        WebViewActivity.newInstance(
                            table.lotSizeTableContent,
                            requireActivity()
                        )
                    }
                }
                if (sizeAsset != null) binding.goodsParamSizeAsset.text = sizeAsset
                binding.goodsParamSizeAsset.visibility =
                    if (sizeAsset == null) View.GONE else View.VISIBLE
            } else {
                binding.goodsParamSizeAsset.visibility = View.GONE
                binding.goodsParamSizeTable.visibility = View.GONE
            }

            // Selection is not required while chips are being added, so populating the group does
            // not force a check; it is switched on afterwards, so the user cannot uncheck the last
            // chosen chip.
            binding.chipGroup.apply {
                isSelectionRequired = false
                isSingleSelection = true
            }

            for (value in params[i].values) {
                val chipItem =
                    layoutInflater.inflate(R.layout.lot_property_item, null).findViewById<Chip>(
                        R.id.chip
                    ) as Chip
                chipItem.text = value.name
                // id чипа = id значения + (индекс группы + 1) * 10000
                chipItem.id = value.value + (i + 1) * 10000
                binding.chipGroup.addView(chipItem)
            }
            binding.chipGroup.isSelectionRequired = true

            // Price switching is wired only when the lot has a non-empty price table. With single
            // selection and selection required, checkedIds holds the one checked chip id.
            lot.priceTable?.table?.takeIf { it.isNotEmpty() }?.also { table ->
                binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                    setSelectedParam(table, i, checkedIds[0])
                }
            }

            // Inserting at index i keeps the row order equal to the parameter order used for
            // decoding.
            goodsParamsLV.addView(binding.root, i)
        }
    }

    // id параметров, которые были выбраны на данный момент
    private val selectedParams: MutableMap<Int, Int> = HashMap(3)

    // из id чипа вычитается (индекс группы + 1) * 10000, чтобы получить id значения
    private fun setSelectedParam(table: List<PriceTableItem>, paramGroupIndex: Int, valueId: Int) {
        // Finds the first table row whose param ids are all among the decoded selections. For
        // example, {0: 10005, 1: 20007} decodes to [5, 7], which matches a row with params [5, 7]
        // and also a row with [5]. If no row matches, the price text stays as it was.
        selectedParams[paramGroupIndex] = valueId

        val priceItem = table.firstOrNull { item ->
            selectedParams.map { it.value - ((it.key + 1) * 10000) }.containsAll(item.params)
        } ?: return
        goodsPriceTV.text = getString(R.string.price, CurrencyUtils.format(priceItem.price))
    }


    /**
     * Registers the lot menu and sets the title; a null or blank lot name shows " - ". It runs
     * from both renderLot and setLotPath.
     */
    private fun setActionBar() {
        toolbarMenu(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_lot, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only the share item is consumed; every other item returns false and is left to
                // other handlers.
                if (menuItem.itemId == R.id.action_share) {
                    share()
                    return true
                }
                return false
            }
        })
        val lotName = currentLot?.lotName
        val title = if (lotName.isNullOrBlank()) " - " else lotName
        initToolbar(toolbar)
        setToolbarStrTitle(title, true)
    }


    /**
     * The server colour is a hex string without '#'. Color.parseColor throws
     * IllegalArgumentException on bad input, and that case falls back to colorAccent. Text turns
     * white on dark backgrounds: for example "000000" has luminance 0, so the text is white, while
     * "FFFFFF" has luminance 1, so it is black.
     */
    private fun chipSetup(lot: Lot) {
        if (lot.lotSpecialStatus != null) {
            chipSpecial.text = lot.lotSpecialStatus.specialStatusName
            val color = try {
                Color.parseColor("#" + lot.lotSpecialStatus.specialStatusColor)
            } catch (e: IllegalArgumentException) {
                ResourcesCompat.getColor(chipSpecial.resources, R.color.colorAccent, null)
            }
            chipSpecial.chipBackgroundColor = ColorStateList.valueOf(color)
            val luminance = ColorUtils.calculateLuminance(color)
            chipSpecial.setTextColor(
                ResourcesCompat.getColor(
                    chipSpecial.rootView.resources,
                    if (luminance < 0.5) android.R.color.white else android.R.color.black,
                    null
                )
            )
            chipSpecial.visibility = View.VISIBLE
        } else {
            chipSpecial.visibility = View.GONE
        }
        chipOriginal.visibility = if (lot.lotOriginal > 0) View.VISIBLE else View.GONE
        // chipHereCheaper's visibility is not set here, so it keeps whatever state it already had;
        // the row and its divider show if any of the three chips is visible.
        val couldBeShown = chipSpecial.visibility == View.VISIBLE ||
                chipOriginal.visibility == View.VISIBLE ||
                chipHereCheaper.visibility == View.VISIBLE
        chipLayout.visibility = if (couldBeShown) View.VISIBLE else View.GONE
        chipDivider.visibility = if (couldBeShown) View.VISIBLE else View.GONE
    }

    /**
     * Each counter gets its value and label only when its count is positive or its list is
     * non-empty, and is hidden otherwise. The divider and the whole row hide when no counter is
     * shown.
     */
    private fun countersSetup(lot: Lot) {
        val imagesCounter = countersLayout.findViewById<LinearLayout>(R.id.images_counter)
        val videosCounter = countersLayout.findViewById<LinearLayout>(R.id.video_counter)
        val ordersCounter = countersLayout.findViewById<LinearLayout>(R.id.orders_counter)
        val commentsCounter = countersLayout.findViewById<LinearLayout>(R.id.comments_counter)
        val likesCounter = countersLayout.findViewById<LinearLayout>(R.id.likes_counter)
        // Formatted once and reused for both the likes counter and the likes label under the
        // heart.
        val lotLikesCountFormat = lot.lotLikesCount.getKFormattedString()

        val hasImages = lot.lotsImg.isNotEmpty()
        if (hasImages) {
            imagesCounter.findViewById<TextView>(R.id.value_view).text = lot.lotsImg.size.toString()
            imagesCounter.findViewById<TextView>(R.id.name_view).text = getString(R.string.counter_image)
        }
        imagesCounter.visibility = if (hasImages) View.VISIBLE else View.GONE

        val hasVideos = lot.videos.isNotEmpty()
        if (hasVideos) {
            videosCounter.findViewById<TextView>(R.id.value_view).text = lot.videos.size.toString()
            videosCounter.findViewById<TextView>(R.id.name_view).text = getString(R.string.counter_video)
        }
        videosCounter.visibility = if (hasVideos) View.VISIBLE else View.GONE

        val hasOrders = lot.lotOrdersCount > 0
        if (hasOrders) {
            ordersCounter.findViewById<TextView>(R.id.value_view).text = lot.lotOrdersCount.getKFormattedString()
            ordersCounter.findViewById<TextView>(R.id.name_view).text = getString(R.string.counter_order)
        }
        ordersCounter.visibility = if (hasOrders) View.VISIBLE else View.GONE

        val hasComments = lot.lotCommentsCount > 0
        if (hasComments) {
            commentsCounter.findViewById<TextView>(R.id.value_view).text = lot.lotCommentsCount.getKFormattedString()
            commentsCounter.findViewById<TextView>(R.id.name_view).text = getString(R.string.counter_comment)
        }
        commentsCounter.visibility = if (hasComments) View.VISIBLE else View.GONE

        val hasLikes = lot.lotLikesCount > 0
        if (hasLikes) {
            likesCounter.findViewById<TextView>(R.id.value_view).text = lotLikesCountFormat
            likesCounter.findViewById<TextView>(R.id.name_view).text = getString(R.string.counter_like)
        }
        likesCounter.visibility = if (hasLikes) View.VISIBLE else View.GONE

        val counterVisibilities = listOf(hasImages, hasVideos, hasOrders, hasComments, hasLikes)
        val anyCounterVisible = counterVisibilities.any { it }
        counterDivider.visibility = if (anyCounterVisible) View.VISIBLE else View.GONE
        countersLayout.visibility = if (anyCounterVisible) View.VISIBLE else View.GONE

        // The link appears only when lotHref exists; the click hands its inner href to the router.
        additionalInfo.visibility = when (lot.lotHref) {
            null -> View.GONE
            else -> {
                additionalInfo.setOnClickListener {
                    lotPresenter.router.openAdditionalInfo(lot.lotHref!!.lotHref)
                }
                View.VISIBLE
            }
        }
        // This runs after updateLotLike inside renderLot, so it sets the same text again but does
        // not change the visibility chosen there.
        textLikes.text = lotLikesCountFormat
    }

    @BindView(R.id.delivery_status_layout)
    lateinit var deliveryStatusLayout: ConstraintLayout

    @BindView(R.id.delivery_status_text)
    lateinit var deliveryStatusText: TextView

    @BindView(R.id.delivery_status_description)
    lateinit var deliveryStatusDescription: TextView
    /**
     * The status model supplies resource ids for the colours and texts, not literal values.
     */
    private fun statusSetup(lot: Lot) {
        val statusModel = lot.deliveryStatus

        if(statusModel != null) {
            deliveryStatusLayout.backgroundColor(statusModel.backgroundColorId)
            deliveryStatusText.textColor(statusModel.textColorId)
            deliveryStatusText.setText(statusModel.titleId)
            deliveryStatusDescription.textColor(statusModel.textColorId)
            deliveryStatusDescription.setText(statusModel.descriptionId)
            deliveryStatusLayout.visibility = View.VISIBLE
        } else {
            deliveryStatusLayout.visibility = View.GONE
        }
    }

    /**
     * With stock on hand (lotCount above 0), the date and days texts are hidden and the method
     * returns early.
     */
    private fun deliverySetup(lot: Lot) {
        if (lot.lotCount > 0) {
            deliveryDateTextView.visibility = View.GONE
            deliveryDaysTextView.visibility = View.GONE
            return
        }
        // The layout shows if either the date or the wait text exists, and each text view shows
        // only for its own value.
        if (lot.lotShippingWaitDate != null || lot.lotShippingWaitFormat != null) {
            deliveryDateLayout.visibility = View.VISIBLE
            deliveryDateTextView.setVisibility(
                if (lot.lotShippingWaitDate != null) {
                    deliveryDateTextView.text = lot.lotShippingWaitDate
                    View.VISIBLE
                } else View.GONE
            )
            deliveryDaysTextView.visibility = if (lot.lotShippingWaitFormat != null) {
                deliveryDaysTextView.text = lot.lotShippingWaitFormat
                View.VISIBLE
            } else View.GONE
        } else deliveryDateLayout.visibility = View.GONE
    }

    /**
     * An inactive lot hides the whole purchase block. Otherwise the count resets to 1 and the old
     * watcher is removed before the new one is added, so repeated renders keep a single watcher.
     */
    private fun addToOrderBtnSetup(lot: Lot) {
        if (!lot.active) {
            addToCardLayout.visibility = View.GONE
            return
        }

        addToCardLayout.visibility = View.VISIBLE
        orderCount.setText("1")
        orderCountWatcher?.let { orderCount.removeTextChangedListener(it) }
        orderCountWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Typing above 100 rewrites the field to 100; that rewrite fires the watcher once
                // more, but 100 is not above 100, so it stops there. Text that is not a number is
                // read as 1 and left unchanged.
                val text = orderCount.text.toString().toIntOrNull() ?: 1
                if (text > 100) orderCount.setText(100.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }.also { orderCount.addTextChangedListener(it) }
        // The count stays between 1 and 100; unparsable text counts as 1, so minus gives 1 and
        // plus gives 2.
        buttonMinus.setOnClickListener {
            val text = orderCount.text.toString().toIntOrNull() ?: 1
            orderCount.setText((text - 1).coerceAtLeast(1).toString())
        }
        buttonPlus.setOnClickListener {
            val text = orderCount.text.toString().toIntOrNull() ?: 1
            orderCount.setText((text + 1).coerceAtMost(100).toString())
        }

        // Builds text/plain parts for the order request: params_ids when the lot has parameters,
        // then lot_id and count. If any row with a chip group has nothing checked, a toast is
        // shown and nothing is sent.
        addToCartButton.setOnClickListener {
            val map = HashMap<String, RequestBody>()
            // Getting params ids from selector's items

            if (lot.propertiesAsArrayId.isNotEmpty()) {
                var valueString = ""
                for (i in 0 until lot.propertiesAsArrayId.size) {
                    val params = goodsParamsLV.getChildAt(i)
                    if (params != null) {
                        val chipGroup = params.findViewById<ChipGroup>(R.id.chip_group)
                        if (chipGroup != null && chipGroup.checkedChipId == View.NO_ID) {
                            Toast.makeText(
                                mainActivity.applicationContext,
                                "Необходимо отметить все параметры.",
                                Toast.LENGTH_LONG
                            )
                                .show()
                            return@setOnClickListener
                        }
                        // Decodes each checked chip by removing its group offset and joins the
                        // values with commas, with none after the last; chips 10005 and 20007 give
                        // "5,7".
                        valueString += "${chipGroup.checkedChipId - ((i + 1) * 10000)}" +
                                if (i < lot.propertiesAsArrayId.size - 1) "," else ""
                    }
                }
                map["params_ids"] =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), valueString)
            }

            map["lot_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), lot.lotId.toString())
            // Unparsable text and values below 1 are both sent as 1.
            map["count"] = RequestBody.create("text/plain".toMediaTypeOrNull(), (orderCount.text.toString().toIntOrNull() ?: 1).coerceAtLeast(1).toString())
            lotPresenter.ordersCreate(map)
        }
    }


    /**
     * Greys the button background, turns the cart text and its icon green, shows the added_to_cart
     * text, and asks the activity for the success snackbar.
     */
    override fun showAddedToCart(show: Boolean) {
        addToCartButton.background.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.colorGray245),
            PorterDuff.Mode.SRC_IN
        )
        val color = ContextCompat.getColor(requireContext(), R.color.colorGreen)
        cartTextView.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(cartTextView, ColorStateList.valueOf(color))
        cartTextView.text = getString(R.string.added_to_cart)
        mainActivity.showOrderSuccessSnackbar()
    }

    private fun getLotVideos(lot: Lot): List<SlidePagerItem.VideoPagerItem> {
        return lot.videos.map { SlidePagerItem.VideoPagerItem(it) }
    }

    /**
     * The high-resolution URL is preferred, with normal used when hires is null.
     */
    private fun getLotImages(lot: Lot): List<SlidePagerItem.ImagePagerItem> {
        return lot.lotsImg.map { it.hires ?: it.normal }
            .map { SlidePagerItem.ImagePagerItem(it) }
    }


    /**
     * A body that fails to parse clears the in-flight flag, shows a toast and stops. When the
     * parsed lot reports myLike, its count and flag are copied into currentLot and the like tags
     * are requested, which leads to openLikeTags. Any other result, including the literal "null"
     * that Gson parses to null, is treated as an unlike: for example, a local count of 12 becomes
     * 11 and myLike becomes false. Both branches need currentLot to be non-null.
     */
    override fun setLotsLike(responseString: String) {
        val ok = responseString != "null"
        val goodsLike = try {
            Gson().fromJson(responseString, GoodsLike::class.java)
        } catch (e: JsonSyntaxException) {
            sendGoodsLike = false
            showToast("Ошибка")
            return
        }

        // ok only tells whether the raw body differed from "null", and it is only logged.
        Log.d(TAG, ok.toString())
        sendGoodsLike = false
        if (goodsLike?.lot?.myLike == true) {
            try {
                Log.d(TAG, goodsLike.lot?.lotName ?: "")
                currentLot!!.lotLikesCount = goodsLike.lot!!.lotLikesCount
                currentLot!!.myLike = goodsLike.lot!!.myLike
                lotPresenter.getLikeTags(goodsLike.likeId)
                updateLotLike()
            } catch (e: JsonSyntaxException) {
                showToast("Ошибка")
            }
        } else {
            currentLot!!.lotLikesCount = currentLot!!.lotLikesCount - 1
            currentLot!!.myLike = false
            updateLotLike()
        }
    }

    /**
     * Sets up the comment adapter callbacks: likes go to the presenter, image taps open the
     * slideshow, the new-comment action goes to the presenter, and the more button opens a report
     * dialog.
     */
    private fun configureComments() {
        recyclerAdapter = CommentsRecyclerAdapter().apply {
            likeClickListener = {
                lotPresenter.setCommentLike(it)
            }
            // The report text combines the comment's lot id, author name, author id and message.
            // It is wrapped in a single report ActionItem and shown in ActionsDialogFragment.
            onMoreButtonClickListener = {
                val lotId = it.lot?.lotId
                val login = it.user.username
                val loginId = it.user.userId
                val message = it.message

                val text =
                    "Комментарий к лоту:\n" +
                            "https://shop.example/lot/${lotId}\n" +
                            "Пользователя ${login}:\n" +
                            "https://shop.example/user/${loginId}\n" +
                            "Комментарий ${message}\n" +
                            "–\nОтправлено из приложения shop.example для Android"

                val report = ActionItem.reportItem(
                    actionHandler,
                    "Жалоба на недопустимый контент - Комментарий к лоту",
                    text
                )
                ActionsDialogFragment
                    .newInstance(arrayListOf(report))
                    .show(parentFragmentManager, null)
            }
            // Comment and header images both become image pager items and open at the tapped
            // position.
            commentImageClickListener = { currentPosition, items ->
                openSlideShow(
                    currentPosition,
                    items.map { url -> SlidePagerItem.ImagePagerItem(url) })
            }
            headerImageClickListener = { currentPosition, items ->
                openSlideShow(
                    currentPosition,
                    items.map { url -> SlidePagerItem.ImagePagerItem(url) })
            }

            newCommentClickListener = {
                lotPresenter.onNewCommentClick()
            }

        }

        chatRV.adapter = recyclerAdapter


    }

    /**
     * currentPosition must be a valid index into items; an index outside the list throws before
     * the slideshow opens.
     */
    private fun openSlideShow(
        currentPosition: Int,
        items: List<SlidePagerItem>
    ) {
        mainActivity.openSlideshowFragment(items, items[currentPosition])
    }

    /**
     * Hands the loaded list to the adapter, which replaces what the recycler shows.
     */
    override fun setComments(lotCommentsList: MutableList<LotComment>) {
        recyclerAdapter.setChatMessages(lotCommentsList, true)
    }

    override fun updateCommentsLike(commentId: Int, add: Boolean) {
        // add selects addLike and false selects removeLike on the adapter, keyed by comment id.
        if (add) recyclerAdapter.addLike(commentId) else recyclerAdapter.removeLike(commentId)
    }

    /**
     * Clears the in-flight flag so the like button works again after a failed request.
     */
    override fun setLotsLikeError(e: Throwable) {
        sendGoodsLike = false
        showError(e)
    }

    override fun showError(e: Throwable) {
        mainActivity.showError(e)
    }

    /**
     * Requires currentLot to be non-null. A count of 0 hides the number whatever myLike is.
     * Otherwise a liked lot gets the filled icon with bold black text, and an unliked one gets the
     * outline icon with regular grey text. If a font resource is missing, the current typeface is
     * kept.
     */
    private fun updateLotLike() {
        if (currentLot!!.lotLikesCount > 0) {
            if (currentLot!!.myLike) {
                imageLike.setImageResource(R.drawable.ic_like_filled)
                try {
                    val typeface: Typeface? = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
                    textLikes.setTypeface(typeface)
                } catch (ignore: Resources.NotFoundException) {
                }
                textLikes.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
            } else {
                imageLike.setImageResource(R.drawable.ic_like)
                try {
                    val typeface: Typeface? = ResourcesCompat.getFont(requireContext(), R.font.roboto)
                    textLikes.setTypeface(typeface)
                } catch (ignore: Resources.NotFoundException) {
                }
                textLikes.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray170))
            }
            textLikes.visibility = View.VISIBLE
            textLikes.text = currentLot!!.lotLikesCount.getKFormattedString()
        } else {
            textLikes.visibility = View.GONE
        }
    }

    /**
     * Sets the list height to the sum of every item's measured height plus the dividers between
     * them; 3 items of 40 px with a 2 px divider give 40 * 3 + 2 * 2 = 124. Without an adapter it
     * shows a toast and leaves the height unchanged.
     */
    private fun setListViewHeightBasedOnChildren(listView: ListView) {
        val listAdapter = listView.adapter
        if (listAdapter == null) {
            Toast.makeText(
                mainActivity.applicationContext,
                "Не задан адаптер.",
                Toast.LENGTH_LONG
            ).show()
            return
        }


        var totalHeight = 0
        for (i in 0 until listAdapter.getCount()) {
            val listItem: View = listAdapter.getView(i, null, listView)
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each item reports its
            // natural size.
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
        }

        val params = listView.layoutParams
        params.height = totalHeight + (listView.dividerHeight * (listAdapter.getCount() - 1))
        listView.layoutParams = params
        listView.requestLayout()
    }

    /**
     * Without a loaded lot there is no id or name to pass, so an error snackbar is shown instead.
     */
    @OnClick(R.id.commentsViewAllButton, R.id.commentsViewAllButton2)
    fun onViewAllCommentsClick() {
        currentLot?.let {
            lotPresenter.onViewAllCommentsClick(it.lotId, it.lotName)
        } ?: run {
            showSnackbar("Ошибка! Что-то пошло не так..")
        }
    }

    /**
     * Requires currentLot to be non-null; it sends the lot link through the system chooser and
     * then asks the activity to hide its actions.
     */
    fun share() {
        val shareBody = "https://shop.example/lot/${currentLot!!.lotId}"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Лот на shop.example")
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(shareIntent,
            "Поделиться лотом"))

        mainActivity.hideActions()

    }

    /**
     * The progress bar and the content are always toggled opposite to each other.
     */
    override fun showLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        content.visibility = if (loading) View.GONE else View.VISIBLE
    }

    /**
     * Shows a bottom sheet with the existing like lists as radio buttons, plus a field for a new
     * list name. Picking a list or entering a non-blank name sends setLikeTagName with that name
     * and closes the sheet; a blank name only shows a toast.
     */
    override fun openLikeTags(likeTags: List<LikeTag>, likeId: Int) {
        val dialog = BottomSheetDialog(mainActivity, R.style.BottomSheetDialogTheme)
        val tags = layoutInflater.inflate(R.layout.layout_like_tags, null)
        val radioGroup: RadioGroup = tags.findViewById(R.id.radiogroup)
        val closeButton: ImageView = tags.findViewById(R.id.cancel_button)
        val editText: EditText = tags.findViewById(R.id.editText)
        val addLikeButton: Button = tags.findViewById(R.id.button_add)
        addLikeButton.setOnClickListener {
            if (editText.text.toString().isBlank()){
                showToast("Введите название нового списка")
            } else {
                lotPresenter.setLikeTagName(likeId, editText.text.toString())
                dialog.dismiss()
            }
        }

        closeButton.setOnClickListener { dialog.dismiss() }

        if (likeTags.isNotEmpty()) {
            likeTags.forEach {
                val radioButton = RadioButton(mainActivity)
                radioButton.buttonDrawable = null
                radioButton.setPadding(0, 16, 0, 16)
                // The tag stores the list id, but only the button text is sent to the presenter.
                radioButton.tag = it.like_tag_id
                radioButton.text = it.like_tag_name
                radioGroup.addView(radioButton)
            }
        }
        // Clearing the selection before the listener is set means building the group sends
        // nothing.
        radioGroup.check(-1)
        radioGroup.setOnCheckedChangeListener { _, checkId ->
            val checkedRadio =
                radioGroup.findViewById<RadioButton>(checkId)
            val likeTagName = checkedRadio.text
            lotPresenter.setLikeTagName(likeId, likeTagName.toString())
            dialog.dismiss()
        }

        dialog.setContentView(tags)
        try {
            // Reads BottomSheetDialog's private behavior field by reflection. If the field is
            // missing or inaccessible, the stack trace is printed and the sheet opens with its
            // default behavior.
            val behaviorField = dialog.javaClass.getDeclaredField("behavior")
            behaviorField.isAccessible = true
            val behavior = behaviorField[dialog] as BottomSheetBehavior<*>
            // Fit-to-contents sizes the sheet to the inflated layout instead of a half-expanded
            // state.
            behavior.isFitToContents = true
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // не даём перетаскивать диалог
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        dialog.show()
    }


    /**
     * newInstance writes only LOT_ID, so init reads CATALOG_ID and PURCHASE_ID from a bundle that
     * lacks them.
     */
    companion object {
        private const val TAG = "MainActivity | LotFragment"
        private const val LOT_ID = "lotId"
        private const val CATALOG_ID = "catalogId"
        private const val PURCHASE_ID = "purchaseId"

        fun newInstance(lotId: Int): LotFragment =
            LotFragment().apply {
                arguments = Bundle().apply {
                    putInt(LOT_ID, lotId)
                }
            }


    }


    /**
     * Error and snackbar display are delegated to the hosting MainActivity.
     */
    override fun showResponseError(e: Response<*>) {
        mainActivity.showResponseError(e)
    }

    override fun showSnackbar(text: String) {
        mainActivity.showSnackbar(text)
    }

}
