/*
 * Shows a two-column, paged lot list and keeps it in step with CatalogPresenter, which receives
 * the screen's arguments in init and answers through the CatalogView callbacks below (setLots,
 * lotListPage, setLotsCount, setLike, openFilters and others). Scrolling near the end asks for the
 * next page until lotListPage becomes -1, and the loading flag of RecyclerViewEmptySupport blocks
 * repeated requests. The filter sheet writes each choice straight into the presenter's
 * currentFilters and currentFiltersNames. Only the apply button calls setFilters.
 * lotsCountTextView and onFilterChanged point into the open sheet and are cleared when it is
 * dismissed.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jaygoo.widget.RangeSeekBar

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Response

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FilterCheckboxItemBinding
import ru.valbelia.spclub.databinding.FilterCheckboxVariantItemBinding
import ru.valbelia.spclub.databinding.FilterCheckboxgroupItemBinding
import ru.valbelia.spclub.databinding.FilterChipsLayoutBinding
import ru.valbelia.spclub.databinding.FilterRangeSeekItemBinding
import ru.valbelia.spclub.databinding.FilterSortinggroupItemBinding
import ru.valbelia.spclub.databinding.LayoutFilterVariantsBinding
import ru.valbelia.spclub.databinding.LayoutFilterVariantsButtonsBinding
import ru.valbelia.spclub.databinding.LayoutSortingVariantsBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.CatalogPresenter
import ru.valbelia.spclub.mvp.routers.CatalogRouter
import ru.valbelia.spclub.mvp.views.CatalogView
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.CatalogPath
import ru.valbelia.spclub.network.model.FilterVariants
import ru.valbelia.spclub.network.model.GoodsLike
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.LotsListItem
import ru.valbelia.spclub.network.model.SortingVariant
import ru.valbelia.spclub.network.model.ValueInt
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.CatalogRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.GridSpacingItemDecoration
import ru.valbelia.spclub.utils.PrefUtils

/**
 * The lot list of a catalog, a purchase or a search (with category), paged, with the search row,
 * filters, sorting, likes, adverts and adding to the cart. The filter sheet works through
 * [FilterChangedListener], [ChipRemovedListener] and [PriceRangeListener]; paging through
 * [refreshCatalog] and [loadNextCatalogPage].
 */
class CatalogFragmentOld : BasePresenterFragment<CatalogPresenter, CatalogRouter, CatalogView>(R.layout.fragment_catalog),
    CatalogView {

    override val binding by viewBinding(CatalogBindFunction)

    companion object {
        val TAG = "MainActivity | CatalogFragmentOld"

        private const val CATALOG_ID = "catalog_id"
        private const val PURCHASE_ID = "purchase_id"
        private const val SEARCH_STRING = "search_string"
        private const val CATEGORY_ID = "category_id"

        // All four keys are always written. Zero and null stand for "not given", so
        // newInstance(purchaseId = 12) leaves catalogId at 0, and init then skips getCatalogPath.
        fun newInstance(catalogId: Int = 0, purchaseId: Int = 0, searchString: String? = null, categoryId: Int = 0): CatalogFragmentOld {
            val fragment = CatalogFragmentOld()
            val bundle = Bundle()
            bundle.putInt(CATALOG_ID, catalogId)
            bundle.putInt(PURCHASE_ID, purchaseId)
            bundle.putString(SEARCH_STRING, searchString)
            bundle.putInt(CATEGORY_ID, categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Нажатие на крестик чипа фильтра.
     */
    interface OnChipRemoved {
        fun onChipRemoved(filter: String)
    }

    /**
     * Изменение выбранных фильтров или сортировки.
     */
    interface OnFilterChanged {
        fun onChanged()
    }

    /**
     * Filled by component.inject in inject(); getPresenter hands the same instance to the base
     * class.
     */
    @Inject
    lateinit var catalogPresenter: CatalogPresenter

    @BindView(R.id.catalogRV)
    lateinit var recyclerView: RecyclerViewEmptySupport

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    @BindView(R.id.list_progress)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.list_empty)
    lateinit var emptyView: TextView

    /**
     * Read from preferences on first use, so first access needs the fragment attached.
     */
    val token: String by lazy { PrefUtils.getApiKey(requireActivity().applicationContext) }

    /**
     * The lots loaded so far; the next page is appended to them.
     */
    var lotList: MutableList<LotsListItem> = mutableListOf()

    /**
     * The last page loaded, or -1 once the last page is in.
     */
    var lotListPage: Int = 0

    /**
     * The lot counter of the open filter sheet, null while no sheet has been opened.
     */
    var lotsCountTextView: TextView? = null

    /**
     * The listener of the sheet that is open now. clearSelectedFilters and clearSorting call it
     * through ?., so with no sheet open they only change the presenter's state.
     */
    private var onFilterChanged: FilterChangedListener? = null

    /**
     * Assigned in init; any method that reaches it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainActivity: MainActivity

    /**
     * Null until initRecyclerView runs, which is why the view callbacks reach it through ?.
     */
    private var recyclerAdapter: CatalogRecyclerAdapter? = null

    override fun getPresenter(): CatalogPresenter = catalogPresenter

    /**
     * Builds a new router on each call, around baseActivity.
     */
    override fun getRouter(): CatalogRouter = CatalogRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Advert impressions are reported only while resumed.
     */
    override fun onPause() {
        super.onPause()
        // Removing the handler here means the adapter has nothing to call while the fragment is
        // paused.
        recyclerAdapter?.onAdvertShown = null
    }

    override fun onResume() {
        super.onResume()
        // Replaces the handler set in initRecyclerView whenever this runs after it, so later
        // impressions go through markAdvertShownOnResume.
        recyclerAdapter?.onAdvertShown = {
            lifecycleScope.launch {
                markAdvertShownOnResume(this@CatalogFragmentOld, it)
            }
        }
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = activity as MainActivity
        initToolbar(toolbar2)

        // With no arguments the presenter keeps whatever ids and search it already holds.
        arguments?.let {
            catalogPresenter.catalogId = it.getInt(CATALOG_ID)
            catalogPresenter.purchaseId = it.getInt(PURCHASE_ID)
            catalogPresenter.categoryId = it.getInt(CATEGORY_ID)
            // A missing search string becomes "", which is also the toolbar title used below.
            catalogPresenter.currentSearch = it.getString(SEARCH_STRING) ?: ""
        }
        setToolbarStrTitle(catalogPresenter.currentSearch, true)

        initRecyclerView()

        // Only a catalog has a path to fetch; it arrives later through setCatalogPath, which sets
        // the title and subtitle.
        if (catalogPresenter.catalogId != 0) catalogPresenter.getCatalogPath()
        catalogPresenter.getFilterVariants()
        catalogPresenter.getSortVariants()
        // The first page is always loaded from the start.
        loadCatalog(true, true)
    }

    private fun initRecyclerView() {
        // Starts empty; lots arrive through setLots.
        recyclerAdapter = CatalogRecyclerAdapter(ArrayList(), mainActivity)

        recyclerAdapter?.apply {
            // The header starts with the presenter's sort name and filter count; setSorting and
            // setFiltersCount update them later.
            currentSort = catalogPresenter.currentSortingName
            filtersCount = catalogPresenter.currentFilters.size

            lotClickListener = { catalogPresenter.openLot(it) }

            likeClickListener = { catalogPresenter.setLike(it) }

            // The tapped property is passed on so that the parameter sheet opens with it already
            // chosen.
            onLotPropertyClickListener = { lot, property -> openLotParameters(lot, property) }

            addToCartClickListener = {
                // Lots with parameters go through the parameter sheet; others are ordered at once
                // with a count of 1.
                if (it.propertiesAsArrayId.size > 0) {
                    openLotParameters(it)
                } else {
                    val data: MutableMap<String, RequestBody> = HashMap()
                    // Each value goes as a text/plain part, and ordersCreate receives the map
                    // keyed by part name.
                    data["lot_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), it.lotId.toString())
                    data["count"] = RequestBody.create("text/plain".toMediaTypeOrNull(), "1")
                    catalogPresenter.ordersCreate(data)
                }
            }

            bannerClickListener = { catalogPresenter.openBanner(it) }

            filterClickListener = { catalogPresenter.openFilters() }

            sortClickListener = { catalogPresenter.openSort() }

            filterClearClickListener = { catalogPresenter.clearFilters() }

            // The query is stored in the presenter before the reload, so the pages that follow use
            // it as well.
            lotSearchListener = {
                catalogPresenter.currentSearch = it
                loadCatalog(true, true)
            }

            onAdvertTap = { startAdvertBottomSheet(it) }

            // Impressions reported before the first onResume go through markAdvertShownOnInit.
            onAdvertShown = {
                lifecycleScope.launch {
                    markAdvertShownOnInit(this@CatalogFragmentOld, it)
                }
            }
        }

        // The empty and progress views are attached first. setAdapter then registers the observer,
        // so both views follow changes in the item count from then on.
        recyclerView.setEmptyView(emptyView)
        recyclerView.setProgressView(progressBar)
        recyclerView.setAdapter(recyclerAdapter)

        // Two columns; the search row, the likes header and adverts take the whole row.
        val layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The lookup reads the adapter at layout time, after the assignment above. Any
                    // view type not listed takes one of the two columns.
                    return when (recyclerAdapter!!.getItemViewType(position)) {
                        100 -> 2
                        300 -> 2
                        400 -> 2
                        else -> 1
                    }
                }
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                layoutManager.spanSizeLookup,
                2,
                recyclerView.resources.getDimension(R.dimen.margin_none).toInt(),
                false
            )
        )

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // GridLayoutManager extends LinearLayoutManager, so the cast holds; with no
                // manager the check is skipped.
                val manager = this@CatalogFragmentOld.recyclerView.layoutManager as LinearLayoutManager? ?: return
                // The next page is asked for near the end of the list, once per load, until the
                // last page (-1) is in.
                if (dy > 0 && lotListPage != -1 && !this@CatalogFragmentOld.recyclerView.loading &&
                    manager.findLastVisibleItemPosition() >= manager.itemCount - 4
                ) {
                    // With 40 items, a downward scroll that makes position 36 (40 − 4) visible
                    // asks for the next page. The loading flag is only set through showLoading, so
                    // repeats are blocked from the moment the presenter reports the load.
                    loadCatalog(false)
                }
            }
        })
    }

    private fun startAdvertBottomSheet(advertOrder: Advert.AdvertOrder) {
        // The sheet is shown in the parent fragment manager under the tag "AdvertFragment".
        AdvertBottomSheetDialog(advertOrder).show(parentFragmentManager, "AdvertFragment")
    }

    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        // This also sets the loading flag that the scroll listener checks before asking for
        // another page.
        recyclerView.setLoading(loading, showProgress)
    }

    override fun loadCatalog(showProgess: Boolean, fromStart: Boolean) {
        // Runs in lifecycleScope, so the load is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            if (fromStart) refreshCatalog(this@CatalogFragmentOld)
            else loadNextCatalogPage(this@CatalogFragmentOld)
        }
    }

    override fun setCatalogPath(catalogPath: CatalogPath) {
        // A missing purchase or category shows as an empty string.
        setToolbarStrTitleSub(
            catalogPath.purchase?.purchaseName ?: "",
            catalogPath.category?.productcatLabel ?: ""
        )
    }

    override fun setLots(catalogList: List<LotsListItem>, fromStart: Boolean, isSearch: Boolean) {
        // toMutableList makes a new list. The adapter is given that same list, and setLike later
        // changes lots inside it.
        lotList = catalogList.toMutableList()
        recyclerAdapter?.setLots(lotList)
        // A new search or filter set starts the list from the top.
        if (fromStart) recyclerView.scrollToPosition(0)
    }

    override fun lotListPage(lotListPage: Int) {
        // Setting -1 stops the scroll listener from asking for more pages.
        this.lotListPage = lotListPage
    }

    override fun setFiltersCount() {
        // The count is shown in the adapter's header, so the whole list is rebound.
        recyclerAdapter?.filtersCount = catalogPresenter.currentFilters.size
        recyclerAdapter?.notifyDataSetChanged()
    }

    override fun setLotsCount(count: Int) {
        recyclerAdapter?.lotsCount = count
        recyclerAdapter?.notifyDataSetChanged()
        // Also updates the counter in the filter sheet when one is open. For a count of 5 the text
        // is the find_lots plural for 5, then "5", then the find_lots_count plural for 5.
        lotsCountTextView?.text = "${resources.getQuantityString(R.plurals.find_lots, count)} $count ${
            resources.getQuantityString(R.plurals.find_lots_count, count)
        }"
    }

    override fun setSorting(sortingName: String?) {
        // A null name falls back to the presenter's default sorting name.
        recyclerAdapter?.currentSort = sortingName ?: catalogPresenter.defaultSortingName
        recyclerAdapter?.notifyDataSetChanged()
    }

    override fun setLike(lotId: Int, response: String) {
        // A literal "null" body means the like was removed; the count is then lowered locally.
        val lot = lotList.firstOrNull { it is Lot && it.lotId == lotId } as Lot? ?: return
        if (response != "null") {
            try {
                val goodsLike = Gson().fromJson(response, GoodsLike::class.java)
                // The server's count and like state replace the local ones. Only malformed JSON is
                // caught and shown as a toast.
                lot.lotLikesCount = goodsLike.lot!!.lotLikesCount
                lot.myLike = goodsLike.lot!!.myLike
                recyclerAdapter?.setLots(lotList)
                // A new like may be filed into one of the user's lists.
                catalogPresenter.getLikeTags(goodsLike.likeId, goodsLike.lot!!.myLike)
            } catch (e: JsonSyntaxException) {
                showToast("Ошибка")
            }
        } else {
            // For example, 7 likes become 6 without a request to the server.
            lot.lotLikesCount -= 1
            lot.myLike = false
            recyclerAdapter?.setLots(lotList)
        }
    }

    /**
     * The filter sheet: selected chips on top, then sorting, check boxes, check box groups and
     * price ranges, with apply and clear buttons and the lot count. Check boxes are sent as
     * "1", a group as its chosen values joined by commas, a range as "min;max".
     */
    override fun openFilters(
        filterVariants: FilterVariants,
        currentFilters: HashMap<String, String?>,
        sortingVariant: List<SortingVariant>,
        currentSorting: String?
    ) {
        val dialog = BottomSheetDialog(mainActivity, R.style.BottomSheetDialogTheme)
        val sheet = LayoutFilterVariantsBinding.inflate(layoutInflater)
        val contentLayout: LinearLayout = sheet.contentLayout
        // Choices are written into the presenter's maps as they are made. Dismissing here skips
        // setFilters but does not undo those choices.
        sheet.cancelButton.setOnClickListener { dialog.dismiss() }

        // Added first, so the selected chips stay above every filter group.
        val chips = FilterChipsLayoutBinding.inflate(layoutInflater, contentLayout, false)
        contentLayout.addView(chips.root)

        // The apply button is made below; the listener reads it through the reference.
        val applyButton = Ref.ObjectRef<TextView>()
        // Given the variants and the content layout so that a closed chip can be traced back to
        // the views in this sheet.
        val chipRemovedListener = ChipRemovedListener(this, filterVariants, contentLayout)
        val filterChanged = FilterChangedListener(
            this, applyButton, chips.chipGroup, sortingVariant, contentLayout, chipRemovedListener
        )
        // Kept so that clearSelectedFilters and clearSorting can refresh the open sheet.
        onFilterChanged = filterChanged

        if (sortingVariant.isNotEmpty()) {
            val group = FilterSortinggroupItemBinding.inflate(layoutInflater, contentLayout, false)
            group.label.text = "Сортировка"
            // The class name serves as a tag so that clearSorting can find this group with
            // findViewWithTag.
            group.radioGroup.tag = SortingVariant::class.java.name
            for (variant in sortingVariant) {
                val radioButton = RadioButton(activity)
                radioButton.text = variant.label
                // The variant name is the tag; clearSorting looks up the "default" button by it.
                radioButton.tag = variant.name
                group.radioGroup.addView(radioButton)
                // Preselects the presenter's current sorting. The change listener is attached
                // after this loop, so the preselection does not fire it.
                if (variant.name == catalogPresenter.currentSorting) group.radioGroup.check(radioButton.id)
            }
            group.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                val radioButton = radioGroup.findViewById<RadioButton>(checkedId) ?: return@setOnCheckedChangeListener
                catalogPresenter.currentSorting = radioButton.tag as String
                catalogPresenter.currentSortingName = radioButton.text.toString()
                filterChanged.onChanged()
            }
            // A tap on the header folds or unfolds the variants.
            group.labelLayout.setOnClickListener { toggle(group.variantsLayout, group.arrow) }
            contentLayout.addView(group.root)
        }

        if (filterVariants.filterCheckBox.isNotEmpty()) {
            val item = FilterCheckboxItemBinding.inflate(layoutInflater, contentLayout, false)
            for (filter in filterVariants.filterCheckBox) {
                val variant = FilterCheckboxVariantItemBinding.inflate(layoutInflater, item.variantsLayout, false)
                variant.checkBox.text = filter.label
                // Tagged with the filter name so that clearSelectedFilters can find the box again.
                variant.checkBox.tag = filter.name
                variant.textCount.visibility = View.GONE
                // Set before the listener is attached, so restoring the saved state writes nothing
                // back.
                variant.checkBox.isChecked = catalogPresenter.currentFilters.containsKey(filter.name)
                variant.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // A plain check box filter is stored with the value "1".
                        catalogPresenter.currentFilters[filter.name] = "1"
                        catalogPresenter.currentFiltersNames[filter.name] = filter.label
                    } else {
                        catalogPresenter.currentFilters.remove(filter.name)
                        catalogPresenter.currentFiltersNames.remove(filter.name)
                    }
                    filterChanged.onChanged()
                }
                item.variantsLayout.addView(variant.root)
            }
            contentLayout.addView(item.root)
        }

        for (filter in filterVariants.checkboxgroup) {
            val group = FilterCheckboxgroupItemBinding.inflate(layoutInflater, contentLayout, false)
            group.label.text = filter.label
            // A saved value such as "3,7" becomes ["3", "7"]; with no saved value nothing is
            // checked.
            val selected = catalogPresenter.currentFilters[filter.name]?.split(",") ?: emptyList()
            val boxes = mutableListOf<Pair<CheckBox, String>>()
            for (value in filter.value) {
                val variant = FilterCheckboxVariantItemBinding.inflate(layoutInflater, group.variantsLayout, false)
                variant.checkBox.text = value.label
                // The tag has the form "name=value", for example "color=3"; clearSelectedFilters
                // finds the box by it.
                variant.checkBox.tag = filter.name + "=" + value.value
                variant.textCount.text = value.count.toString()
                variant.checkBox.isChecked = value.value in selected
                boxes.add(variant.checkBox to value.value)
                // Every change rebuilds the value from all boxes of the group. If the boxes for
                // values 3 and 7 are checked, the filter becomes "3,7" and its name becomes the
                // label, ": ", and the two box texts joined by ", ".
                variant.checkBox.setOnCheckedChangeListener { _, _ ->
                    val checked = boxes.filter { it.first.isChecked }
                    // When no box is left checked, the key is removed rather than stored empty.
                    if (checked.isEmpty()) {
                        catalogPresenter.currentFilters.remove(filter.name)
                        catalogPresenter.currentFiltersNames.remove(filter.name)
                    } else {
                        catalogPresenter.currentFilters[filter.name] = checked.joinToString(",") { it.second }
                        catalogPresenter.currentFiltersNames[filter.name] =
                            filter.label + ": " + checked.joinToString(", ") { it.first.text }
                    }
                    filterChanged.onChanged()
                }
                group.variantsLayout.addView(variant.root)
            }
            group.labelLayout.setOnClickListener { toggle(group.variantsLayout, group.arrow) }
            contentLayout.addView(group.root)
        }

        for (slider in filterVariants.sliderrange) {
            val range = FilterRangeSeekItemBinding.inflate(layoutInflater, contentLayout, false)
            range.label.text = slider.label
            range.seekBar.tag = slider.name
            range.seekBar.setRange(slider.min, slider.max)
            // A saved "100;500" gives [100.0, 500.0]. Anything that does not give exactly two
            // numbers resets the bar to the slider's full range.
            val chosen = catalogPresenter.currentFilters[slider.name]?.split(";")?.mapNotNull { it.toFloatOrNull() }
            if (chosen != null && chosen.size == 2) range.seekBar.setProgress(chosen[0], chosen[1])
            else range.seekBar.setProgress(slider.min, slider.max)
            // Both fields show the bar's ends as whole numbers, rounded by "%.0f".
            range.priceStart.setText("%.0f".format(range.seekBar.leftSeekBar.progress))
            range.priceEnd.setText("%.0f".format(range.seekBar.rightSeekBar.progress))
            range.seekBar.setOnRangeChangedListener(
                PriceRangeListener(range.priceStart, range.priceEnd, slider, this, filterChanged)
            )
            range.labelLayout.setOnClickListener { toggle(range.content, range.arrow) }
            contentLayout.addView(range.root)
        }

        // Inflated for the sheet's RelativeLayout root and pinned to its bottom below.
        val buttons = LayoutFilterVariantsButtonsBinding.inflate(layoutInflater, sheet.root, false)
        // Assigned before the first onChanged call further down, which reads the button through
        // the reference.
        applyButton.element = buttons.buttonApply
        // setLotsCount writes into this counter while the sheet is open.
        lotsCountTextView = buttons.textLotsCount
        buttons.buttonApply.setOnClickListener {
            // setSorting refreshes the header's sort name, and setFilters applies the collected
            // filters.
            setSorting(catalogPresenter.currentSortingName)
            catalogPresenter.setFilters()
            dialog.dismiss()
        }
        buttons.buttonClear.setOnClickListener {
            // Clearing goes through the presenter and also closes the sheet.
            catalogPresenter.clearFilters()
            dialog.dismiss()
        }
        sheet.root.addView(
            buttons.root,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }
        )

        // Chips, the apply button and the count start from the current choice.
        filterChanged.onChanged()

        // Clearing these stops setLotsCount and the clear methods from touching a closed sheet.
        dialog.setOnDismissListener {
            lotsCountTextView = null
            onFilterChanged = null
        }
        dialog.setContentView(sheet.root)
        keepExpanded(dialog) { LikeTagsBottomSheetCallback(it) }
        dialog.show()
    }

    /**
     * The arrow is turned 180 degrees while the content is shown and back to 0 when it is hidden.
     */
    private fun toggle(content: View, arrow: ImageView) {
        if (content.visibility == View.VISIBLE) {
            content.visibility = View.GONE
            arrow.rotation = 0f
        } else {
            content.visibility = View.VISIBLE
            arrow.rotation = 180f
        }
    }

    /**
     * Brings the filter views of the sheet back in line with the presenter's current filters
     * after one was removed elsewhere (a chip), and drops the names of removed filters.
     */
    fun clearSelectedFilters(filterVariants: FilterVariants, contentLayout: LinearLayout) {
        val filters = catalogPresenter.currentFilters
        // Names whose keys left currentFilters are dropped. If currentFilters keeps only "size", a
        // name stored under "color" is removed.
        catalogPresenter.currentFiltersNames.keys.retainAll(filters.keys)
        for (filter in filterVariants.filterCheckBox) {
            // Setting isChecked runs the box's own listener, which writes the same state back to
            // the presenter.
            contentLayout.findViewWithTag<CheckBox>(filter.name)?.isChecked = filters.containsKey(filter.name)
        }
        for (filter in filterVariants.checkboxgroup) {
            val selected = filters[filter.name]?.split(",") ?: emptyList()
            for (value in filter.value) {
                // While a removed group's boxes are cleared one by one, its listener briefly
                // stores the values still checked. The key is gone again once the last box is
                // cleared.
                contentLayout.findViewWithTag<CheckBox>(filter.name + "=" + value.value)?.isChecked =
                    value.value in selected
            }
        }
        for (slider in filterVariants.sliderrange) {
            // Only sliders whose key is gone go back to the full range; the others keep their
            // position.
            if (!filters.containsKey(slider.name)) {
                contentLayout.findViewWithTag<RangeSeekBar>(slider.name)?.setProgress(slider.min, slider.max)
            }
        }
        onFilterChanged?.onChanged()
    }

    /**
     * Puts the sheet's sorting choice back on the default variant (or none) after the sorting
     * chip was closed.
     */
    fun clearSorting(sortingVariant: List<SortingVariant>, contentLayout: LinearLayout) {
        // Resets the name first. If a default button exists, checking it runs the group listener,
        // which sets the sorting and its name from that button.
        catalogPresenter.currentSortingName = catalogPresenter.defaultSortingName
        val radioGroup = contentLayout.findViewWithTag<RadioGroup>(SortingVariant::class.java.name)
        if (radioGroup != null) {
            // Only a variant named exactly "default" counts as the default; without one the group
            // is left with nothing checked.
            val default = sortingVariant.find { it.name == "default" }
            val button = default?.let { radioGroup.findViewWithTag<RadioButton>(it.name) }
            if (button != null) radioGroup.check(button.id) else radioGroup.clearCheck()
        }
        onFilterChanged?.onChanged()
    }

    /**
     * The sorting sheet: picking a variant applies it and reloads the list.
     */
    override fun openSort(sortingVariant: List<SortingVariant>, currentSorting: String?) {
        val dialog = BottomSheetDialog(mainActivity, R.style.BottomSheetDialogTheme)
        val sheet = LayoutSortingVariantsBinding.inflate(layoutInflater)
        sheet.cancelButton.setOnClickListener { dialog.dismiss() }
        for (variant in sortingVariant) {
            val radioButton = RadioButton(activity)
            // The padding values are in pixels, not dp.
            radioButton.setPadding(0, 16, 0, 16)
            radioButton.text = variant.label
            radioButton.tag = variant.name
            sheet.radiogroup.addView(radioButton)
            // Preselected before the listener is attached, so opening the sheet does not apply a
            // sorting.
            if (variant.name == currentSorting) sheet.radiogroup.check(radioButton.id)
        }
        sheet.radiogroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            val radioButton = radioGroup.findViewById<RadioButton>(checkedId) ?: return@setOnCheckedChangeListener
            // The chosen variant goes to the presenter and the sheet closes.
            catalogPresenter.setSorting(radioButton.tag as String, radioButton.text.toString())
            dialog.dismiss()
        }
        dialog.setContentView(sheet.root)
        keepExpanded(dialog) { LotParametersBottomSheetCallback(it) }
        dialog.show()
    }

    override fun openLikeTags(list: List<LikeTag>, likeId: Int, showlike: Boolean) {
        // Only a newly added like offers the lists.
        if (!showlike) return
        val dialog = BottomSheetDialog(mainActivity, R.style.BottomSheetDialogTheme)
        val view = layoutInflater.inflate(R.layout.layout_like_tags, null)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radiogroup)
        val close = view.findViewById<ImageView>(R.id.cancel_button)
        val ok = view.findViewById<Button>(R.id.button_add)
        val editText = view.findViewById<EditText>(R.id.editText)

        // A blank name shows a toast and keeps the sheet open; any other text is sent as the list
        // name.
        ok.setOnClickListener {
            val tagName = editText.text.toString()
            if (tagName.isNotBlank()) {
                catalogPresenter.setLikeTagName(likeId, tagName)
                dialog.dismiss()
            } else {
                showToast("Введите название нового списка")
            }
        }
        close.setOnClickListener { dialog.dismiss() }

        for (tag in list) {
            val radioButton = RadioButton(activity)
            // The radio circle is hidden, so each option shows only its text.
            radioButton.buttonDrawable = null
            radioButton.setPadding(0, 16, 0, 16)
            radioButton.tag = tag.like_tag_id
            radioButton.text = tag.like_tag_name
            radioGroup.addView(radioButton)
        }
        // Nothing starts checked, so a tap on any list fires the listener.
        radioGroup.check(-1)
        radioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            val radioButton = radioGroup.findViewById<RadioButton>(checkedId)
            // The list's name is sent, not its id kept in the tag; an existing list and a new one
            // go through the same call.
            catalogPresenter.setLikeTagName(likeId, radioButton.text.toString())
            dialog.dismiss()
        }
        dialog.setContentView(view)
        keepExpanded(dialog) { LikeTagsSheetCallback(it) }
        dialog.show()
    }

    override fun openLotParameters(currentLot: Lot, chosenProperty: ValueInt?) {
        val dialog = BottomSheetDialog(mainActivity, R.style.BottomSheetDialogTheme)
        val view = layoutInflater.inflate(R.layout.dialog_lot_parameters, null)
        val linearLayout = view.findViewById<LinearLayout>(R.id.goodsParamsLV)
        val close = view.findViewById<ImageView>(R.id.cancel_button)
        val ok = view.findViewById<LinearLayout>(R.id.add_to_cart_button)
        ok.setOnClickListener {
            // Parameter values are joined with commas in the order of propertiesAsArrayId, for
            // example "25,7" for two parameters.
            var lotParamsIds = ""
            for (i in currentLot.propertiesAsArrayId.indices) {
                // Row i is read as child i; this holds because each parameter adds exactly one
                // row, in the same order.
                val checked = linearLayout.getChildAt(i).findViewById<ChipGroup>(R.id.chip_group).checkedChipId
                // Chip id = value id + (parameter position + 1) * 10000, decoded back here.
                lotParamsIds += ((checked) - ((i + 1) * 10000)).toString() +
                        if (i < currentLot.propertiesAsArrayId.size - 1) "," else ""
            }
            // params_ids, lot_id and a count of 1 all go as text/plain parts.
            catalogPresenter.ordersCreate(
                mutableMapOf(
                    "params_ids" to RequestBody.create("text/plain".toMediaTypeOrNull(), lotParamsIds),
                    "lot_id" to RequestBody.create("text/plain".toMediaTypeOrNull(), currentLot.lotId.toString()),
                    "count" to RequestBody.create("text/plain".toMediaTypeOrNull(), "1")
                )
            )
            dialog.dismiss()
        }
        close.setOnClickListener { dialog.dismiss() }

        for ((index, element) in currentLot.propertiesAsArrayId.withIndex()) {
            val lotParam = layoutInflater.inflate(R.layout.lot_param_item, null)
            lotParam.findViewById<TextView>(R.id.goods_param_title).text = element.name
            val chipGroup = lotParam.findViewById<ChipGroup>(R.id.chip_group)
            // Single selection with selection required keeps exactly one chip checked per
            // parameter once one is checked.
            chipGroup.isSelectionRequired = true
            chipGroup.isSingleSelection = true
            for (param in element.values) {
                val chip: Chip = layoutInflater.inflate(R.layout.lot_property_item, null).findViewById(R.id.chip)
                chip.text = param.name
                // Value 25 of the first parameter (index 0) gets id 25 + 1 × 10000 = 10025. Ids of
                // different parameters stay apart while value ids are below 10000.
                chip.id = param.value.toInt() + (index + 1) * 10000
                chipGroup.addView(chip)
                // Preselects the property that was tapped in the list.
                if (chosenProperty != null && chosenProperty == param) chipGroup.check(chip.id)
            }
            // && binds tighter than ||. With no chosen property the first value is checked. With
            // one, the first value is checked only where the chosen property matched none of this
            // parameter's values.
            if (chosenProperty == null || chipGroup.checkedChipId == View.NO_ID && element.values.isNotEmpty()) {
                chipGroup.check(element.values[0].value.toInt() + (index + 1) * 10000)
            }
            linearLayout.addView(lotParam)
        }

        dialog.setContentView(view)
        keepExpanded(dialog) { LotParametersSheetCallback(it) }
        dialog.show()
    }

    /**
     * Fits the sheet to its content and keeps it from being dragged down, through the dialog's
     * private behavior field; without it the sheet keeps its default behaviour.
     */
    private fun keepExpanded(
        dialog: BottomSheetDialog,
        callback: (BottomSheetBehavior<*>) -> BottomSheetBehavior.BottomSheetCallback
    ) {
        try {
            val behaviorField = dialog.javaClass.getDeclaredField("behavior")
            behaviorField.isAccessible = true
            val behaviour = behaviorField[dialog] as BottomSheetBehavior<*>
            behaviour.isFitToContents = true
            // The callback for each sheet is built from its own behavior, through the factory
            // passed in.
            behaviour.setBottomSheetCallback(callback(behaviour))
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun showError(e: Throwable) {
        // The error text is put into the empty view, so it shows when the list has no items.
        emptyView.text = mainActivity.getError(e)
    }

    override fun showResponseError(e: Response<*>) {
        mainActivity.showResponseError(e)
    }

    override fun showSuccess() {
        // The success message is only shown after an order is created.
        mainActivity.showOrderSuccessSnackbar()
    }

    override fun updateUserData() {
        mainActivity.updateUserData()
    }
}
