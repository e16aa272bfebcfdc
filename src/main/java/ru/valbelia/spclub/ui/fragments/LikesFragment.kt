/*
 * Shows the user's liked lots in a two-column grid, with a header of like tags, and hands every
 * action to LikesPresenter, which reports results back through the LikesView methods here. init
 * sets up the toolbar, asks the presenter for tags, then builds the adapter, decorations and
 * scroll listener, and finally asks for the first goods. Adapter callbacks either call the
 * presenter directly or open bottom-sheet dialogs: delete tag, rename tag, share tag, choose a tag
 * for a new like, and pick lot parameters before ordering. The presenter owns catalogList and
 * curTag. setLike edits lots inside that list in place and resends the whole list to the adapter.
 * Several view methods dereference recyclerAdapter with !!, so they may only run after
 * initRecyclerView.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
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

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Response

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentLikesBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.LikesPresenter
import ru.valbelia.spclub.mvp.routers.LikesRouter
import ru.valbelia.spclub.mvp.views.LikesView
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.GoodsLike
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.LikesPagerModel
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.LotsListItem
import ru.valbelia.spclub.network.model.TagShareOpen
import ru.valbelia.spclub.network.model.ValueInt
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.CatalogRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.GridSpacingItemDecoration
import ru.valbelia.spclub.utils.HorizontalMarginItemDecoration
import ru.valbelia.spclub.utils.PrefUtils

/**
 * The base class gets its presenter, router and injection through the three overrides below and
 * drives the lifecycle that ends in init.
 */
class LikesFragment : BasePresenterFragment<LikesPresenter, LikesRouter, LikesView>(R.layout.fragment_likes),
    LikesView {

    override val binding by viewBinding { FragmentLikesBinding.bind(it) }

    private lateinit var mainActivity: MainActivity

    private var endList = false
    /**
     * Read on the first access of accessToken, so the fragment must be attached at that moment;
     * the value is then kept for the fragment's life.
     */
    private val token by lazy { PrefUtils.getApiKey(requireActivity().applicationContext) }
    private var pageNum = 1

    companion object {
        val TAG = "MainActivity | LikesFragment"
    }

    /**
     * Filled by component.inject(this) in inject(); getPresenter returns this same instance to the
     * base class.
     */
    @Inject
    lateinit var likesPresenter: LikesPresenter

    override fun getPresenter(): LikesPresenter {
        return likesPresenter
    }

    override fun getRouter(): LikesRouter {
        // Each call builds a new router around the base activity.
        return LikesRouter(baseActivity)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    @BindView(R.id.list_progress)
    lateinit var listProgress: ProgressBar

    @BindView(R.id.list_empty)
    lateinit var listEmpty: TextView

    @BindView(R.id.catalogRV)
    lateinit var recyclerView: RecyclerViewEmptySupport

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    private var recyclerAdapter: CatalogRecyclerAdapter? = null

    override fun onPause() {
        super.onPause()
        // While paused, adverts that get bound post no impression; onResume installs an equivalent
        // callback again.
        recyclerAdapter?.onAdvertShown = null
    }

    override fun onResume() {
        super.onResume()
        recyclerAdapter?.onAdvertShown = {
            lifecycleScope.launch {
                likesPresenter.postAdvertShown(it.id)
            }
        }
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        initToolbar(toolbar2)
        setToolbarStrTitle(getString(R.string.i_liked), false)
        // The host must be a MainActivity; the dialogs, toasts and error helpers below all go
        // through this reference.
        mainActivity = activity as MainActivity

        // setTags dereferences recyclerAdapter with !!, so the tags must reach setTags only after
        // initRecyclerView below has run.
        likesPresenter.tagsForTabs()

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The adapter starts empty; lots arrive later through setLots.
        val catalogList: MutableList<LotsListItem> = ArrayList()

        recyclerAdapter = CatalogRecyclerAdapter(catalogList, mainActivity)

        recyclerAdapter?.apply {
            likeClickListener = { likesPresenter.setLike(it) }

            onTabSelectedListener = { likesPresenter.onTabSelected(it) }

            onTagDeleteListener = { openTagDeleteDialog(it) }

            onTagEditListener = { tagId, tabId, tagName -> openTagRenameDialog(tagId, tabId, tagName) }

            // The tab id is ignored; only the tag id goes to the presenter.
            onShareListener = { tagId, tabId -> likesPresenter.openShareLikeTag(tagId) }

            onLotPropertyClickListener = { lot, property -> openLotParameters(lot, property) }

            // Lots with selectable properties go through the parameter dialog so the user picks
            // values; all others are ordered at once with a count of 1.
            addToCartClickListener = {
                if (it.propertiesAsArrayId.size > 0) {
                    openLotParameters(it)
                } else {
                    val data: MutableMap<String, RequestBody> = HashMap()
                    // Each field is sent as a text/plain request body keyed by its part name, the
                    // same format openLotParameters uses.
                    data["lot_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), it.lotId.toString())
                    data["count"] = RequestBody.create("text/plain".toMediaTypeOrNull(), "1")
                    likesPresenter.ordersCreate(data)
                }
            }

            bannerClickListener = { likesPresenter.openBanner(it) }

            onAdvertTap = { startAdvertBottomSheet(it) }

            // This is the same callback onResume installs, so impressions are posted from the
            // first bind onward.
            onAdvertShown = {
                lifecycleScope.launch {
                    likesPresenter.postAdvertShown(it.id)
                }
            }
        }

        recyclerView.setEmptyView(listEmpty)
        recyclerView.setProgressView(listProgress)
        recyclerView.setAdapter(recyclerAdapter)

        // The grid has two columns; the span lookup below lets some view types fill a whole row.
        val layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // These view types take the full row
                    return when(recyclerAdapter!!.getItemViewType(position)) {
                        // Example: an item of type 100 at position 0 takes both columns, while two
                        // following items of any unlisted type share the next row, one column
                        // each.
                        100 -> 2
                        300 -> 2
                        400 -> 2
                        else -> 1
                    }
                }

            }
        }

        recyclerView.layoutManager = layoutManager

        // This decoration uses the same span lookup and span count of 2, so full-row items are
        // spaced as one cell; the spacing comes from margin_none.
        val spacingItemDecoration = GridSpacingItemDecoration(
            layoutManager.spanSizeLookup,
            2,
            recyclerView.resources.getDimension(R.dimen.margin_none).toInt(),
            false
        )
        recyclerView.addItemDecoration(spacingItemDecoration)

        val horizontalMargin = recyclerView.resources.getDimension(R.dimen.margin_default)
        // Only items of view type 200 get the margin_default horizontal margin; every other type
        // gets 0f.
        val horizontalSpacingItemDecoration = HorizontalMarginItemDecoration(
            marginFromViewTypeFactory = { viewType ->
                if (viewType == 200) {
                    horizontalMargin
                }
                else {
                    0f
                }
            },
            spanSizeLookup = layoutManager.spanSizeLookup,
            spanCount = 2
        )

        recyclerView.addItemDecoration(horizontalSpacingItemDecoration)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the
                // manager set above.
                val mLayoutManager = this@LikesFragment.recyclerView.layoutManager as LinearLayoutManager?
                if (mLayoutManager != null) {
                    // The last visible adapter position and the recycler's own loading flag go to
                    // the presenter on every scroll event, including calls with dy of 0.
                    val pastVisibleItems = mLayoutManager.findLastVisibleItemPosition()
                    likesPresenter.onRecyclerViewScrolled(pastVisibleItems, this@LikesFragment.recyclerView.loading)
                }
            }
        })
        // The first goods load is requested only after the adapter, decorations and scroll
        // listener are wired.
        likesPresenter.setGoods()
    }

    override fun setLike(lotId: Int, response: String) {
        // The literal text "null" is treated as a removed like, without parsing. Any other text
        // must parse as GoodsLike.
        if (response != "null") {
            val gson = Gson()
            try {
                val goodsLike = gson.fromJson(response, GoodsLike::class.java)
                (likesPresenter.catalogList.firstOrNull { it is Lot && it.lotId == lotId } as Lot).apply {
                    lotLikesCount = goodsLike.lot!!.lotLikesCount
                    myLike = goodsLike.lot!!.myLike
                }

                recyclerAdapter!!.setLots(likesPresenter.catalogList, likesPresenter.curTag)
                // The presenter gets the new like id and flag. openLikeTags below shows its dialog
                // only when its showlike argument is true.
                likesPresenter.getLikeTags(goodsLike.likeId, goodsLike.lot!!.myLike)

            } catch (e: JsonSyntaxException) {
                // Malformed JSON only shows a toast, and the list is left as it was.
                showToast("Ошибка")
            }
        } else {
            (likesPresenter.catalogList.firstOrNull { it is Lot && it.lotId == lotId } as Lot).apply {
                // Example: a lot with 5 likes and myLike true becomes 4 likes and myLike false.
                lotLikesCount -= 1
                myLike = false
            }

            recyclerAdapter!!.setLots(likesPresenter.catalogList, likesPresenter.curTag)
        }
    }

    private fun openTagDeleteDialog(tagId: Int) {

        val dialog = BottomSheetDialog(mainActivity, R.style.BottomSheetDialogTheme)
        val view = layoutInflater.inflate(R.layout.layout_like_tag_delete, null)
        val close = view.findViewById<ImageView>(R.id.cancel_button)
        val ok = view.findViewById<Button>(R.id.button_confirm)
        val cancel = view.findViewById<Button>(R.id.button_cancel)
        // Only the confirm button deletes; the close icon and the cancel button just dismiss.
        ok.setOnClickListener {
            likesPresenter.deleteLikeTag(tagId)
            dialog.dismiss()
        }
        close.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)

        try {
            // Reads BottomSheetDialog's private behavior field by reflection, makes the sheet fit
            // its content, and forces it back to expanded whenever a drag starts, so the sheet
            // cannot be dragged down. If the field is missing or not accessible, the stack trace
            // is printed and the dialog shows with default behaviour. The other dialogs repeat
            // this block.
            val behaviorField = dialog.javaClass.getDeclaredField("behavior")
            behaviorField.isAccessible = true
            val behaviour = behaviorField[dialog] as BottomSheetBehavior<*>
            behaviour.isFitToContents = true
            behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) behaviour.state =
                        BottomSheetBehavior.STATE_EXPANDED
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        dialog.show()
    }

    private fun openTagRenameDialog(tagId: Int, tabId: Int, tagName: String) {
        val dialog = BottomSheetDialog(mainActivity, R.style.BottomSheetDialogTheme)
        val view = layoutInflater.inflate(R.layout.layout_like_tag_rename, null)
        val close = view.findViewById<ImageView>(R.id.cancel_button)
        val ok = view.findViewById<Button>(R.id.button_add)
        val editText = view.findViewById<EditText>(R.id.editText)
        editText.setText(tagName)
        ok.setOnClickListener {
            // Empty input marks the field with an error and keeps the dialog open. Whitespace-only
            // text passes this check, unlike the blank check in openLikeTags.
            if (editText.text.isNotEmpty()) {
                likesPresenter.renameLikeTag(tagId, tabId, editText.text.toString())
                dialog.dismiss()
            } else editText.error = "Необходимо заполнить."
        }
        close.setOnClickListener { obj: View -> dialog.dismiss() }
        dialog.setContentView(view)
        try {
            // This is the same sheet setup as in the delete dialog: fit to content, and a drag
            // start snaps the sheet back to expanded.
            val behaviorField = dialog.javaClass.getDeclaredField("behavior")
            behaviorField.isAccessible = true
            val behaviour = behaviorField[dialog] as BottomSheetBehavior<*>
            behaviour.isFitToContents = true
            behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) behaviour.state =
                        BottomSheetBehavior.STATE_EXPANDED
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        dialog.show()
    }

    private fun startAdvertBottomSheet(advertOrder: Advert.AdvertOrder) {
        // Shown through the parent fragment manager under a fixed tag.
        AdvertBottomSheetDialog(advertOrder).show(parentFragmentManager, "AdvertFragment")
    }

    override fun openShareTagDialog(tagShareOpen: TagShareOpen, tagId: Int) {
        val dialog = BottomSheetDialog(mainActivity, R.style.BottomSheetDialogTheme)
        val view = layoutInflater.inflate(R.layout.layout_like_tag_share, null)
        val close = view.findViewById<ImageView>(R.id.cancel_button)
        val ok = view.findViewById<Button>(R.id.button_share)
        val close_like = view.findViewById<Button>(R.id.button_revoke)
        val textView = view.findViewById<TextView>(R.id.editText)
        // A null url leaves the TextView empty. Both listeners below check for empty text, so the
        // url!! in the share handler runs only with a non-null url.
        textView.text = tagShareOpen.url
        textView.setOnClickListener {
            if (textView.text.isNotEmpty()) {
                // Tapping the link copies the url to the clipboard and confirms it with a toast.
                val clipboard = mainActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", tagShareOpen.url)
                clipboard.setPrimaryClip(clip)
                mainActivity.showToast(tagShareOpen.url + " - скопирован в буфер.")
            }
        }
        ok.setOnClickListener {
            if (textView.text.isNotEmpty()) {
                shareTag(tagShareOpen.url!!)
            }
        }
        close_like.setOnClickListener {
            // Revoking sends the tag id to the presenter and closes the sheet.
            likesPresenter.closeShareLikeTag(tagId)
            dialog.dismiss()
        }
        close.setOnClickListener { obj: View -> dialog.dismiss() }
        dialog.setContentView(view)
        try {
            val behaviorField = dialog.javaClass.getDeclaredField("behavior")
            behaviorField.isAccessible = true
            val behaviour = behaviorField[dialog] as BottomSheetBehavior<*>
            behaviour.isFitToContents = true
            behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) behaviour.state =
                        BottomSheetBehavior.STATE_EXPANDED
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        dialog.show()
    }

    fun shareTag(url: String) {
        // Sends the url as plain text with a subject; createChooser makes the user pick the target
        // app on each share.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Список желаний на shop.example")
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        mainActivity.startActivity(Intent.createChooser(shareIntent, "Поделиться списком желаний"))
    }

    override fun openLikeTags(list: List<LikeTag>, likeId: Int, showlike: Boolean) {

        val dialog = BottomSheetDialog(mainActivity, R.style.BottomSheetDialogTheme)
        val view = layoutInflater.inflate(R.layout.layout_like_tags, null)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radiogroup)
        val close = view.findViewById<ImageView>(R.id.cancel_button)
        val ok = view.findViewById<Button>(R.id.button_add)
        val editText = view.findViewById<EditText>(R.id.editText)

        ok.setOnClickListener {
            val tagName = editText.text.toString()
            when {
                // A blank name shows a toast and keeps the dialog open; otherwise the new name
                // goes to the presenter with the like id.
                !tagName.isNullOrBlank() -> {
                    likesPresenter.setLikeTagName(likeId, tagName)
                    dialog.dismiss()
                }
                else -> {
                    showToast("Введите название нового списка")
                }
            }
        }
        close.setOnClickListener { obj: View -> dialog.dismiss() }

        when {
            list.isNotEmpty() -> {
                for (i in list.indices) {
                    val radioButton = RadioButton(activity)
                    // A null button drawable hides the radio circle; the padding values are raw
                    // pixels.
                    radioButton.buttonDrawable = null
                    radioButton.setPadding(0, 16, 0, 16)
                    // Each button carries its tag id as its view tag, but the selection listener
                    // below sends only the button's text.
                    radioButton.tag = list[i].like_tag_id
                    radioButton.text = list[i].like_tag_name
                    radioGroup.addView(radioButton)
                }
            }
        }
        // Selection is cleared before the listener is attached, so no callback fires here. The
        // first user tap then sends that tag's name and closes the dialog.
        radioGroup.check(-1)
        radioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            val radioButton = radioGroup.findViewById<RadioButton>(checkedId)
            val radioText = radioButton.text
            likesPresenter.setLikeTagName(likeId, radioText.toString())
            dialog.dismiss()
        }
        // The goods reload, the sheet setup and the display all happen only when showlike is true;
        // otherwise the views are built and nothing is shown.
        if(showlike) {
            // The goods reload is requested before the dialog appears.
            likesPresenter.getGoods(true)

            dialog.setContentView(view)
            try {
                val behaviorField = dialog.javaClass.getDeclaredField("behavior")
                behaviorField.isAccessible = true
                val behaviour = behaviorField[dialog] as BottomSheetBehavior<*>
                behaviour.isFitToContents = true
                behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) behaviour.state =
                            BottomSheetBehavior.STATE_EXPANDED
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            dialog.show()
        }
    }

    override fun openLotParameters(currentLot: Lot, chosenProperty: ValueInt?) {
        val dialog = BottomSheetDialog(mainActivity, R.style.BottomSheetDialogTheme)
        val view = layoutInflater.inflate(R.layout.dialog_lot_parameters, null)
        val linearLayout = view.findViewById<LinearLayout>(R.id.goodsParamsLV)
        val close = view.findViewById<ImageView>(R.id.cancel_button)
        val ok = view.findViewById<LinearLayout>(R.id.add_to_cart_button)
        ok.setOnClickListener {
            // Builds a comma-separated list of the chosen value ids in parameter order. Child i
            // matches parameter i because the rows are added in that order below. Example: checked
            // chips 10005 and 20037 give "5,37".
            var lot_params_ids = ""
            for (i in currentLot.propertiesAsArrayId.indices) {

                // Every group is single-selection, selection-required and preselected below, so
                // checkedChipId holds a chip id here.
                val checked = linearLayout.getChildAt(i).findViewById<ChipGroup>(R.id.chip_group).checkedChipId

                lot_params_ids += ((checked) - ((i + 1) * 10000)).toString() + if (i < currentLot.propertiesAsArrayId.size - 1) "," else ""
            }

            // The chosen params_ids are sent with lot_id and a count of 1, then the dialog closes.
            likesPresenter.ordersCreate(
                mutableMapOf(

                    "params_ids" to RequestBody.create("text/plain".toMediaTypeOrNull(), lot_params_ids),
                    "lot_id" to RequestBody.create("text/plain".toMediaTypeOrNull(), currentLot.lotId.toString()),
                    "count" to RequestBody.create("text/plain".toMediaTypeOrNull(), "1")

                )
            )
            dialog.dismiss()
        }
        close.setOnClickListener { dialog.dismiss() }

        // Each property becomes one row: a title and a chip group of its values.
        for ((index, element) in currentLot.propertiesAsArrayId.withIndex()) {
            val lotParam = layoutInflater.inflate(R.layout.lot_param_item, null)
            val title = lotParam.findViewById<TextView>(R.id.goods_param_title)
            title.text = currentLot.propertiesAsArrayId[index].name

            val chipGroup = lotParam.findViewById<ChipGroup>(R.id.chip_group)
            // Selection-required stops the user from unchecking the last chip, so every row keeps
            // exactly one value.
            chipGroup.isSelectionRequired = true
            chipGroup.isSingleSelection = true

            for ((i, param) in currentLot.propertiesAsArrayId[index].values.withIndex()) {
                val view: Chip =
                    layoutInflater.inflate(R.layout.lot_property_item, null).findViewById(R.id.chip)
                view.text = param.name
                // Chip id = value id + (parameter position + 1) * 10000, decoded again on add to cart
                view.id = param.value.toInt() + (index + 1) * 10000
                chipGroup.addView(view)

                if (chosenProperty != null) {
                    // Preselects the chip whose value equals chosenProperty, compared with ==,
                    // which uses equals.
                    if (chosenProperty == param) {
                        chipGroup.check(view.id)
                    }
                }
            }
            // A parameter with no preselected value starts on its first value, so every
            // values list must be non-empty.
            if (chipGroup.checkedChipId == View.NO_ID) {
                // Example: for the first parameter (index 0) whose first value is 12, this checks
                // chip 10012.
                chipGroup.check(element.values[0].value.toInt() + (index + 1) * 10000)
            }
            linearLayout.addView(lotParam)
        }

        // This is the same sheet setup as the other dialogs, done after the rows are added so that
        // fitting to content covers them.
        dialog.setContentView(view)
        try {
            val behaviorField = dialog.javaClass.getDeclaredField("behavior")
            behaviorField.isAccessible = true
            val behaviour = behaviorField[dialog] as BottomSheetBehavior<*>
            behaviour.isFitToContents = true
            behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) behaviour.state =
                        BottomSheetBehavior.STATE_EXPANDED
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        dialog.show()
    }

    override fun showError(e: Throwable) {
        // The error text goes into the empty-list placeholder rather than a popup.
        listEmpty.text = mainActivity.getError(e)
    }

    override fun showResponseError(e: Response<*>) {
        mainActivity.showResponseError(e)
    }

    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        // Sets the recycler's loading state, which the scroll listener reads back and passes to
        // the presenter.
        recyclerView.setLoading(loading, showProgress)
    }

    override fun showSuccess() {
        mainActivity.showOrderSuccessSnackbar()
    }

    override fun showSnackbar(text: String) {
        mainActivity.showSnackbar(text)
    }

    override fun updateUserData() {
        mainActivity.updateUserData()
    }

    override fun setTags(header: LikesPagerModel, currentTabId: Int) {
        // The header goes to the adapter with the current tab id; the !! requires initRecyclerView
        // to have run.
        recyclerAdapter!!.addHeader(header, currentTabId)
    }

    override fun setLots(lots: List<LotsListItem>, currentTag: Int) {
        // Replaces the adapter's lots for the given tag; setLike calls the adapter's setLots
        // directly with the presenter's own list.
        recyclerAdapter!!.setLots(lots, currentTag)
    }

    /**
     * Gives the presenter the lazily read token.
     */
    override val accessToken: String
        get() = token
}
