/*
 * Builds the catalog filter screen in Jetpack Compose: a top bar with close and reset, a catalog
 * row, a sort dropdown, a price block with two text fields and a range slider, chip groups for
 * categories and parameters, and a list of switches. The data shown comes from a
 * CatalogFiltersState. Filter changes go to CatalogViewModel.onCatalogFiltersEvent as
 * CatalogFiltersEvents values, so the view model owns the filter data. These composables hold only
 * local UI state: field focus, dropdown expansion, slider position and which "show all" dialog is
 * open. The helper composables take plain values and callbacks, and CatalogFiltersUi wires those
 * callbacks to events.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import android.util.Log
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowRight
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.catalog.enams.ECatalogFiltersMoreItems
import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogFiltersEvents
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogFiltersState
import ru.valbelia.spclub.ui.new_ui.catalog.models.FilterItem
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel
import ru.valbelia.spclub.ui.new_ui.theme.*

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogFiltersUi(
    state: CatalogFiltersState,
    viewModel: CatalogViewModel,
    onDismiss: () -> Unit,
) {
    // The close icon and the bottom button both call onDismiss. The "Сбросить" action sends
    // OnRemoveAllEvent and leaves the screen open, so the new state arrives through the next
    // recomposition.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = state.title,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                        lineHeight = 24.sp,
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = onDismiss,
                    ) {
                        // The tint is set here as well as through navigationIconContentColor, so
                        // this icon is drawn in gray60 either way.
                        Icon(
                            imageVector = Icons.Outlined.Close,
                            contentDescription = null,
                            tint = gray60,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                },
                actions = {
                    TextButton(
                        onClick = {
                            viewModel.onCatalogFiltersEvent(CatalogFiltersEvents.OnRemoveAllEvent)
                        },
                        shape = RoundedCornerShape(12.dp),
                    ) {
                        // The reset label takes its color from
                        // TopAppBarColors.actionIconContentColor, which is purple here, since no
                        // color is passed to this Text.
                        Text(
                            text = "Сбросить",
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.roboto_medium)),
                            lineHeight = 24.sp,
                        )
                    }
                },
                colors = TopAppBarColors(
                    containerColor = white,
                    scrolledContainerColor = white,
                    navigationIconContentColor = gray60,
                    titleContentColor = black,
                    actionIconContentColor = purple,
                ),
            )
        },
        containerColor = gray18,
    ) { paddingValues ->
        var moreItemsState by remember { mutableStateOf<Pair<ECatalogFiltersMoreItems?, Boolean>>(null to false) }
        // This and moreItemsState above drive the "show all" dialog. moreItemsState holds which
        // group the dialog is for and whether it is shown. paramIndexState holds the position in
        // state.paramsList of the parameter group that opened it, and -1 means none. Both live in
        // remember, so they last across recompositions but not when the composable leaves the
        // tree.
        var paramIndexState by remember { mutableStateOf(-1) }
        // The Box lets the bottom button float over the scrolling list rather than sit below it.
        Box(
            modifier = Modifier
                .padding(paddingValues)
        ) {
            // All sections share a single LazyColumn item, so the whole form scrolls as one block
            // rather than being laid out lazily section by section.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                item {
                    // The catalog and sort rows share one white rounded card, with a 1 dp divider
                    // between them.
                    Column(
                        modifier = Modifier
                            .padding(top = 36.dp)
                            .fillMaxWidth()
                            .background(
                                color = white,
                                shape = RoundedCornerShape(16.dp),
                            )
                    ) {
                        // Tapping the catalog row sends OnOpenCatalogs and does not change local
                        // state. Whatever happens next, such as showing a catalog picker, is up to
                        // the view model.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClick = {
                                        viewModel.onCatalogFiltersEvent(CatalogFiltersEvents.OnOpenCatalogs)
                                    },
                                )
                                .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                        ) {
                            // The 76 dp end padding keeps long text from running under the arrow
                            // icon placed at CenterEnd of the same Box.
                            Column(modifier = Modifier
                                .padding(end = 76.dp)
                                .fillMaxWidth()) {
                                Text(
                                    text = "Каталоги",
                                    color = black,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                    lineHeight = 24.sp,
                                )
                                // chosenCatalog is shown as given. No fallback text is applied
                                // here, unlike the sort label below.
                                Text(
                                    text = state.chosenCatalog,
                                    color = gray60,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                    lineHeight = 24.sp,
                                )
                            }
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd),
                            ) {
                                Icon(
                                    imageVector = Icons.Outlined.ArrowRight,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(8.dp)
                                        .size(24.dp),
                                    tint = gray60,
                                )
                            }
                        }
                        // The divider is inset 16 dp on the start side only, so it lines up with
                        // the row text rather than the card edge.
                        Spacer(modifier = Modifier
                            .padding(start = 16.dp)
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(gray18))
                        // The label shows the first selected sort entry. If none is selected, or
                        // the list is empty, it falls back to "По умолчанию". If several are
                        // selected, only the first is named.
                        val selectedSort = state.sortList.firstOrNull { it.isSelected }
                        val name = selectedSort?.name ?: "По умолчанию"
                        // Choosing an entry sends OnCheckElement for SORT with the inverse of its
                        // current isSelected. For example, tapping an entry that is not selected
                        // sends true. The view model decides whether other sort entries get
                        // cleared.
                        CatalogFilterItemWithDropDown(
                            title = "Сортировка",
                            chosenItem = name,
                            items = state.sortList,
                            onItemClick = {
                                Log.d("CatalogFiltersUi", "onItemClick: $it")
                                viewModel.onCatalogFiltersEvent(CatalogFiltersEvents.OnCheckElement(ECatalogFiltersMoreItems.SORT, it.id, !it.isSelected))
                            },
                        )
                    }
                    // The price block is shown only when both bounds are known. If either float is
                    // null, the whole block, slider included, is left out.
                    if (state.priceMinFloat != null && state.priceMaxFloat != null) {
                        CatalogFilterPrise(
                            priceRange = state.priseRange,
                            minPrice = state.priceMinFloat,
                            maxPrice = state.priceMaxFloat,
                            priceMinString = state.priceMinString,
                            priceMaxString = state.priceMaxString,
                            onTextChange = { left, right ->
                                viewModel.onCatalogFiltersEvent(CatalogFiltersEvents.OnPriseTextChanged(left, right))
                            },
                            onSliderMoved = {
                                viewModel.onCatalogFiltersEvent(CatalogFiltersEvents.OnSliderMoved(it))
                            },
                        )
                    }
                    // spacedBy(20.dp) puts a 20 dp gap between chip groups only. The 14 dp top
                    // padding separates the group stack from the price block.
                    Column(
                        modifier = Modifier.padding(top = 14.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                    ) {
                        // The category group is hidden when its list is empty. Parameter groups
                        // below have no such check, so a parameter with no values still shows its
                        // header and "Показать все" button.
                        if (state.categoryList.isNotEmpty())
                        CatalogFiltersChips(
                            items = "Категория" to state.categoryList,
                            onShowAllClick = {
                                moreItemsState = ECatalogFiltersMoreItems.CATEGORY to true
                            },
                            onItemClick = {
                                viewModel.onCatalogFiltersEvent(CatalogFiltersEvents.OnCheckElement(ECatalogFiltersMoreItems.CATEGORY, it.id, !it.isSelected))
                            },
                        )
                        // Each entry is a Pair of a parameter name and its values. Chip taps send
                        // the name as paramKey, so the view model can tell which parameter the
                        // value id belongs to.
                        state.paramsList.forEach {
                            CatalogFiltersChips(
                                items = it,
                                onShowAllClick = {
                                    paramIndexState = state.paramsList.indexOf(it)
                                    moreItemsState = ECatalogFiltersMoreItems.PARAMS to true
                                },
                                onItemClick = { item ->
                                    viewModel.onCatalogFiltersEvent(CatalogFiltersEvents.OnCheckElement(ECatalogFiltersMoreItems.PARAMS, item.id, !item.isSelected, it.first))
                                },
                            )
                        }
                    }
                    // The switch parameters sit in their own white rounded card, 36 dp below the
                    // chip groups.
                    Box(
                        modifier = Modifier
                            .padding(top = 36.dp)
                            .background(white, RoundedCornerShape(16.dp))
                            .fillMaxWidth(),
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The index is passed only so each row after the first can draw a
                            // divider above itself.
                            state.switchParams.forEachIndexed { index, item ->
                                CatalogFiltersSwitchItem(item, index, onItemClick = {
                                    viewModel.onCatalogFiltersEvent(CatalogFiltersEvents.OnCheckElement(ECatalogFiltersMoreItems.SWITCH_PARAMS, it.id, !it.isSelected))
                                })
                            }
                        }
                    }
                    // The 136 dp spacer leaves room at the end of the list, so the last switches
                    // can scroll above the overlaid button. That button takes 56 dp plus 16 dp of
                    // padding on each side.
                    Spacer(modifier = Modifier.height(136.dp))
                }
            }
            // BottomCenter alignment pins this button over the list inside the Box. It only closes
            // the screen; filter changes were already sent as they happened.
            Button(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(56.dp)
                    .align(Alignment.BottomCenter),
                onClick = onDismiss,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = purple, contentColor = white),
            ) {
                Text(
                    text = "Вернуться к каталогу",
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                    lineHeight = 24.sp,
                )
            }
        }
        // With no group chosen there is no dialog to build, so the Scaffold content stops here.
        // Clearing moreItemsState to null to false removes the dialog on the next recomposition.
        if (moreItemsState.first == null) {
            return@Scaffold
        }
        // The Boolean half is checked separately. Both dismiss paths reset the pair to null to
        // false, so the first check already covers dismissal.
        if (moreItemsState.second) {
            // usePlatformDefaultWidth = false lets CatalogFiltersMoreUi size itself instead of
            // using the platform's dialog width.
            Dialog(
                onDismissRequest = { moreItemsState = null to false },
                properties = DialogProperties(usePlatformDefaultWidth = false),
            ) {
                // The title and list are rebuilt only when categoryList or paramsList change.
                // CATEGORY uses the fixed title and state.categoryList. PARAMS uses the pair at
                // paramIndexState if that index lies in 0 until size. For example, index 2 with
                // three groups takes the third pair, and index 3 or -1 gives an empty title and an
                // empty list. Any other type also gets the empty pair.
                val (title, list) = remember(state.categoryList, state.paramsList) {
                    when (moreItemsState.first) {
                        ECatalogFiltersMoreItems.CATEGORY -> "Категория" to state.categoryList
                        ECatalogFiltersMoreItems.PARAMS -> {
                            if (state.paramsList.size > paramIndexState && paramIndexState >= 0) {
                                state.paramsList[paramIndexState]
                            } else {
                                "" to mutableStateListOf()
                            }
                        }

                        else -> "" to mutableStateListOf()
                    }
                }
                // Dialog callbacks send events tagged with the group type in moreItemsState. For
                // PARAMS the dialog title, which is the parameter name, is sent as paramKey, and
                // other types send null. Uncheck-all goes out as OnUncheckAllIn for the same
                // group.
                CatalogFiltersMoreUi(
                    title = title,
                    items = list,
                    onItemChecked = { isChecked, id ->
                        moreItemsState.first?.let { itemType ->
                            viewModel.onCatalogFiltersEvent(CatalogFiltersEvents.OnCheckElement(
                                paramId = id,
                                isChecked = isChecked,
                                type = itemType,
                                paramKey = if (itemType == ECatalogFiltersMoreItems.PARAMS) title else null,
                            ))
                        }
                    },
                    onUncheckAll = {
                        moreItemsState.first?.let { itemType ->
                            viewModel.onCatalogFiltersEvent(CatalogFiltersEvents.OnUncheckAllIn(
                                type = itemType,
                                paramKey = if (itemType == ECatalogFiltersMoreItems.PARAMS) title else null,
                            ))
                        }
                    },
                    onDismiss = { moreItemsState = null to false },
                )
            }
        }
    }
}

/**
 * Shows one labeled switch row for a FilterItem. Above every row except the first it draws a 1 dp
 * divider inset 16 dp on the start side, so the dividers fall only between rows.
 */
@Composable
fun CatalogFiltersSwitchItem(
    item: FilterItem,
    index: Int,
    onItemClick: (FilterItem) -> Unit
) {
    if (index != 0)
        Spacer(modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(gray18))
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = item.name,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            style = TextStyle(
                color = Color(0xff000000),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.roboto)),
                lineHeight = 24.sp,
            ),
        )
        // The new checked value from Switch is ignored and the item itself is passed up. The
        // caller then sends the inverse of item.isSelected, so the switch only changes once the
        // state holds the new value.
        Switch(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp),
            checked = item.isSelected,
            onCheckedChange = { onItemClick(item) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = white,
                checkedTrackColor = purple,
                checkedBorderColor = purple,
                checkedIconColor = purple,
                uncheckedThumbColor = gray60,
                uncheckedTrackColor = gray12,
                uncheckedBorderColor = gray60,
                uncheckedIconColor = gray60,
            ),
        )
    }
}

/**
 * Shows a row with a title and the current choice. Tapping anywhere on the row toggles a
 * DropdownMenu listing items, and an arrow icon turns to show whether the menu is open.
 */
@Composable
fun CatalogFilterItemWithDropDown(
    title: String,
    chosenItem: String,
    items: SnapshotStateList<FilterItem>,
    onItemClick: (FilterItem) -> Unit,
) {
    // Expansion is local UI state that only this composable reads. A row tap flips it, and outside
    // taps or a menu choice set it to false.
    var showDropDownMenu by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { showDropDownMenu = !showDropDownMenu },
            )
            .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
    ) {
        Column(modifier = Modifier
            .padding(end = 76.dp)
            .fillMaxWidth()) {
            Text(
                text = title,
                color = black,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                lineHeight = 24.sp,
            )
            Text(
                text = chosenItem,
                color = gray60,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                lineHeight = 24.sp,
            )
        }
        // The arrow turns from 0 to 90 degrees when the menu opens and back when it closes, over
        // 600 ms with FastOutSlowInEasing. It is applied through graphicsLayer, so layout is not
        // affected.
        val rotationState by animateFloatAsState(
            targetValue = if (showDropDownMenu) 90f else 0f,
            animationSpec = tween(600, easing = FastOutSlowInEasing),
            label = "buttonRotation"
        )
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd),
        ) {
            Icon(
                imageVector = Icons.Outlined.ArrowRight,
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(24.dp)
                    .graphicsLayer(rotationZ = rotationState),
                tint = gray60,
            )
        }
        // Each menu entry calls onItemClick and then closes the menu. The entry's selection state
        // is not shown here; the chosen name appears only in the chosenItem text above.
        DropdownMenu(
            expanded = showDropDownMenu,
            onDismissRequest = { showDropDownMenu = false },
        ) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = item.name,
                            color = black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.roboto_medium)),
                            lineHeight = 24.sp,
                        )
                           },
                    onClick = {
                        onItemClick(item)
                        showDropDownMenu = false
                    })
            }
        }
    }
}

/**
 * Shows the price filter as two number fields, "от" and "до", plus a RangeSlider over priceRange.
 * Text edits go to onTextChange with both strings, and slider drags go to onSliderMoved with the
 * new range. When a field loses focus its text is checked against priceRange and the opposite
 * bound, and reset to a range end if it fails.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogFilterPrise(
    priceRange: ClosedFloatingPointRange<Float>,
    minPrice: Float,
    maxPrice: Float,
    priceMinString: String,
    priceMaxString: String,
    onTextChange: (min: String, max: String) -> Unit,
    onSliderMoved: (ClosedFloatingPointRange<Float>) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 28.dp, end = 16.dp)
    ) {
        Text(
            text = "Цена",
            fontSize = 20.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.roboto_bold)),
            lineHeight = 24.sp,
            color = black,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        // One focus flag per field. Each is set from that field's onFocusChanged, and while a
        // field is focused its clear icon is shown.
        var priceMinFocusedState by remember { mutableStateOf(false) }
        var priceMaxFocusedState by remember { mutableStateOf(false) }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Every edit passes both strings up, the edited one new and the other as it was, so
            // the state always gets a full pair.
            CatalogFilterPriseField(
                price = priceMinString,
                modifier = Modifier.weight(1f),
                text = "от",
                focused = priceMinFocusedState,
                onValueChange = {
                    onTextChange(it, priceMaxString)
                },
                onFocusChanged = {
                    priceMinFocusedState = it
                    if (!it) {
                        // When focus leaves, text that is not a number is read as -1. If that
                        // value lies outside priceRange, the field resets to priceRange.start
                        // truncated to Int. For example, with 100..5000 the text "50" becomes
                        // "100". A value inside the range but above maxPrice is also reset to the
                        // start: with maxPrice 2000, "3000" becomes "100".
                        if (!priceRange.contains(priceMinString.toFloatOrNull() ?: -1f)) {
                            onTextChange(priceRange.start.toInt().toString(), priceMaxString)
                        } else if ((priceMinString.toFloatOrNull() ?: -1f) > maxPrice) {
                            onTextChange(priceRange.start.toInt().toString(), priceMaxString)
                        }
                    }
                },
            )
            CatalogFilterPriseField(
                price = priceMaxString,
                modifier = Modifier.weight(1f),
                text = "до",
                focused = priceMaxFocusedState,
                onValueChange = {
                    onTextChange(priceMinString, it)
                },
                onFocusChanged = {
                    priceMaxFocusedState = it
                    if (!it) {
                        // Same check for the upper field. A value outside priceRange, or below
                        // minPrice, resets to priceRange.endInclusive as an Int. For example, with
                        // 100..5000 the text "9000" becomes "5000", and with minPrice 1500 the
                        // text "1200" also becomes "5000".
                        if (!priceRange.contains(priceMaxString.toFloatOrNull() ?: -1f)) {
                            onTextChange(priceMinString, priceRange.endInclusive.toInt().toString())
                        } else if ((priceMaxString.toFloatOrNull() ?: -1f) < minPrice) {
                            onTextChange(priceMinString, priceRange.endInclusive.toInt().toString())
                        }
                    }
                },
            )
        }
        // The slider colors are built once per composition and shared by the track and both
        // thumbs.
        val colors = remember {
            SliderColors(
                thumbColor = purple,
                activeTrackColor = purple,
                activeTickColor = gray24,
                inactiveTrackColor = gray24,
                inactiveTickColor = gray24,
                disabledThumbColor = purple,
                disabledActiveTrackColor = purple,
                disabledActiveTickColor = gray24,
                disabledInactiveTrackColor = purple,
                disabledInactiveTickColor = gray24,
            )
        }
        // The slider position is kept locally and starts at minPrice..maxPrice. It is reset only
        // when either of those keys changes, so dragging shows at once while each move is also
        // sent up through onSliderMoved.
        var sliderState by remember(minPrice, maxPrice) { mutableStateOf(minPrice..maxPrice) }
        // valueRange is priceRange, while the thumbs start at minPrice..maxPrice from the
        // remembered state.
        RangeSlider(
            value = sliderState,
            onValueChange = {
                sliderState = it
                onSliderMoved(it)
            },
            valueRange = priceRange,
            colors = colors,
            startThumb = {
                SliderDefaults.Thumb(
                    interactionSource = remember { MutableInteractionSource() },
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp)),
                    colors = colors,
                    thumbSize = DpSize(20.dp, 20.dp),
                )
            },
            endThumb = {
                SliderDefaults.Thumb(
                    interactionSource = remember { MutableInteractionSource() },
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp)),
                    colors = colors,
                    thumbSize = DpSize(20.dp, 20.dp),
                )
            },
            track = {
                SliderDefaults.Track(
                    rangeSliderState = it,
                    modifier = Modifier.height(4.dp),
                    colors = colors,
                    drawStopIndicator = null,
                    thumbTrackGapSize = 0.dp,
                )
            }
        )
    }
}

/**
 * Shows a titled group of FilterChips in a horizontal LazyRow, with a "Показать все" button beside
 * the title. Taps are only passed up; the chips show the selection held in each FilterItem.
 */
@Composable
fun CatalogFiltersChips(
    items: Pair<String, SnapshotStateList<FilterItem>>,
    onShowAllClick: () -> Unit,
    onItemClick: (FilterItem) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = items.first,
                color = black,
                fontSize = 20.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.roboto)),
                lineHeight = 24.sp,
            )
            // The button only signals the request. The caller decides which dialog opens and what
            // data it gets.
            TextButton(
                modifier = Modifier.height(36.dp),
                onClick = onShowAllClick,
            ) {
                Text(
                    text = "Показать все",
                    color = purple,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                    lineHeight = 20.sp,
                )
            }
        }
        // Zero padding on the row lets chips scroll to the screen edges. The 16 dp inset comes
        // from spacer items instead.
        LazyRow(
            modifier = Modifier.padding(0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Putting the 16 dp edges in as items means they scroll with the chips. With
            // spacedBy(8.dp), the gap before the first chip is 16 plus 8 dp.
            item { Spacer(modifier = Modifier.width(16.dp)) }
            // Items are not keyed, so Compose tracks chips by position in the SnapshotStateList.
            // The check icon is drawn only for selected items, and the selected colors come from
            // filterChipColors.
            items(items.second) { item ->
                FilterChip(
                    onClick = { onItemClick(item) },
                    label = {
                        Text(
                            text = item.name,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.roboto_medium)),
                            lineHeight = 24.sp,
                        )
                    },
                    leadingIcon = {
                        if (item.isSelected)
                        Icon(
                            imageVector = Icons.Outlined.Check,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = purple,
                        )
                    },
                    selected = item.isSelected,
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = white,
                        labelColor = black,
                        selectedContainerColor = purple20percent,
                        selectedLabelColor = purple,
                        selectedLeadingIconColor = purple,
                    ),
                    border = FilterChipDefaults.filterChipBorder(
                        borderColor = gray24,
                        borderWidth = 1.dp,
                        enabled = true,
                        selected = false,
                    )
                )
            }
            item { Spacer(modifier = Modifier.width(16.dp)) }
        }
    }
}

/**
 * Single-line number field used for the price bounds. It reports focus changes and passes edits up
 * unchanged, so the caller owns the text. A clear icon appears while the field is focused.
 */
@Composable
fun CatalogFilterPriseField(
    price: String,
    text: String,
    focused: Boolean,
    modifier: Modifier = Modifier,
    onFocusChanged: (Boolean) -> Unit,
    onValueChange: (String) -> Unit,
) {
    TextField(
        value = price,
        onValueChange = onValueChange,
        modifier = modifier
            .onFocusChanged {
                // Only isFocused is passed on. CatalogFilterPrise uses the change to false to run
                // its range check.
                onFocusChanged(it.isFocused)
            },
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.roboto_medium)),
            lineHeight = 24.sp,
        ),
        label = {
            Text(
                text = text,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                lineHeight = 16.sp,
            )
        },
        trailingIcon = {
            if (focused) {
                // The clear icon sends an empty string through onValueChange, just like deleting
                // the text by hand. In CatalogFilterPrise this becomes onTextChange with that side
                // empty.
                IconButton(
                    onClick = { onValueChange("") },
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Close,
                        contentDescription = null,
                        tint = gray60,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
            showKeyboardOnFocus = true,
        ),
        singleLine = true,
        colors = remember  {
            // The colors are built once in remember with no keys, so later changes to the theme
            // values used here would not reach this field.
            TextFieldColors(
                focusedTextColor = black,
                unfocusedTextColor = black,
                disabledTextColor = gray60,
                errorTextColor = red,
                focusedContainerColor = white,
                unfocusedContainerColor = white,
                disabledContainerColor = white,
                errorContainerColor = white,
                cursorColor = purple,
                errorCursorColor = red,
                textSelectionColors = TextSelectionColors(
                    handleColor = purple,
                    backgroundColor = purple20percent,
                ),
                focusedIndicatorColor = purple,
                unfocusedIndicatorColor = gray24,
                disabledIndicatorColor = gray24,
                errorIndicatorColor = red,
                focusedLeadingIconColor = black,
                unfocusedLeadingIconColor = black,
                disabledLeadingIconColor = black,
                errorLeadingIconColor = black,
                focusedTrailingIconColor = gray60,
                unfocusedTrailingIconColor = gray60,
                disabledTrailingIconColor = gray60,
                errorTrailingIconColor = gray60,
                focusedLabelColor = gray60,
                unfocusedLabelColor = gray60,
                disabledLabelColor = gray60,
                errorLabelColor = gray60,
                focusedPlaceholderColor = black,
                unfocusedPlaceholderColor = black,
                disabledPlaceholderColor = black,
                errorPlaceholderColor = black,
                focusedSupportingTextColor = black,
                unfocusedSupportingTextColor = black,
                disabledSupportingTextColor = black,
                errorSupportingTextColor = black,
                focusedPrefixColor = black,
                unfocusedPrefixColor = black,
                disabledPrefixColor = black,
                errorPrefixColor = black,
                focusedSuffixColor = black,
                unfocusedSuffixColor = black,
                disabledSuffixColor = black,
                errorSuffixColor = black,
            )
        }
    )
}
