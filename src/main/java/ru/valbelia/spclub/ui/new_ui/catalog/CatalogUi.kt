/*
 * Draws the catalog as one Compose tree driven by CatalogViewModel.State. User actions go back to
 * the view model as CatalogEvents. The lot list is regrouped into rows and shown in a LazyColumn.
 * Two effects run next to it: one watches the list scroll to load more lots, the other turns
 * view-model snackbar events into snackbars. Two local flags choose what else shows. showFilters
 * swaps the whole screen for the filters UI. A non-null purchaseBottomSheetItem opens the purchase
 * sheet over the list. CatalogItemRow gets the sheet state and that holder, so a row can open the
 * sheet.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.catalog.chosing_props_sheet.CatalogChosingSheet
import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemBage
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel
import ru.valbelia.spclub.ui.new_ui.catalog.models.EPartPaymentType
import ru.valbelia.spclub.ui.new_ui.catalog.models.EPreviewType
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogDataHandler
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel
import ru.valbelia.spclub.ui.new_ui.theme.black
import ru.valbelia.spclub.ui.new_ui.theme.gray18
import ru.valbelia.spclub.ui.new_ui.theme.gray60
import ru.valbelia.spclub.ui.new_ui.theme.purple
import ru.valbelia.spclub.ui.new_ui.theme.red
import ru.valbelia.spclub.ui.new_ui.theme.white

/**
 * Catalog screen: a top bar with back and filter buttons, the lots two per row, more lots loaded
 * when the end of the list shows, the purchase sheet for a lot and the filters screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogUi(state: CatalogViewModel.State, viewModel: CatalogViewModel) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = true means the sheet is either fully open or hidden, with no
    // half-height stop.
    val purchaseState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The lot whose purchase sheet is open; null means no sheet. The sheet's onDismiss resets it
    // to null.
    val purchaseBottomSheetItem = remember { mutableStateOf<CatalogItemModel?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    val catalogListState = rememberLazyListState()
    // Kept with remember, not rememberSaveable, so the filters screen closes after a configuration
    // change.
    var showFilters by remember { mutableStateOf(false) }
    // Recomputed only when state.lotList changes, so recompositions for other state reuse the same
    // rows. rows.size is the LazyColumn's item count.
    val rows = remember(state.lotList) { CatalogDataHandler.convertToPairs(state.lotList) }

    // Restarted when loading ends, so the collector reads the current isLoading.
    LaunchedEffect(catalogListState, state.isLoading) {
        observeLoadMore(catalogListState, state, viewModel)
    }
    // Keyed on objects that stay the same for the screen's life, so one collector runs until the
    // composable leaves composition. Each event goes to CatalogSnackbarCollector, which shows it
    // in snackbarHostState.
    LaunchedEffect(viewModel, snackbarHostState) {
        viewModel.snackbarEvents.collect(CatalogSnackbarCollector(snackbarHostState))
    }

    // The early return skips the Scaffold and the sheet while filters are open. The remembered
    // states above stay in composition, so the scroll position and the chosen sheet lot come back
    // when filters close. Closing filters also sends UpdateLotsEvent.
    if (showFilters) {
        CatalogFiltersUi(
            state = state.filtersState.value,
            viewModel = viewModel,
            onDismiss = {
                showFilters = false
                viewModel.onCatalogEvent(CatalogEvents.UpdateLotsEvent)
            },
        )
        return
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = state.title ?: "",
                        color = black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = { viewModel.onCatalogEvent(CatalogEvents.BackEvent) },
                        content = `ComposableSingletons$CatalogUiKt`.lambda1364940532,
                    )
                },
                actions = {
                    IconButton(
                        onClick = { showFilters = true },
                        content = `ComposableSingletons$CatalogUiKt`.lambda738350951,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = white),
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState, snackbar = `ComposableSingletons$CatalogUiKt`.lambda_1613523737)
        },
        containerColor = gray18,
    ) { values ->
        LazyColumn(
            modifier = Modifier
                .padding(values)
                .fillMaxSize(),
            state = catalogListState,
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Built once per run of the LazyColumn content lambda, with everything a row needs. It
            // is then called like a function with the item scope and row index.
            val itemRow = CatalogItemRow(
                rows,
                state,
                viewModel,
                coroutineScope,
                purchaseState,
                context,
                purchaseBottomSheetItem,
            )
            // One LazyColumn item per row of lots, not per lot.
            items(count = rows.size) { index -> itemRow(this, index) }
            // Declared after the rows, so this item only appears at the bottom, and only while a
            // further page is loading.
            if (state.isLoadingMorePage) {
                item(content = `ComposableSingletons$CatalogUiKt`.lambda1208540467)
            }
        }
    }

    // Composed after the Scaffold so it sits above the list. A purchase sends the lot id, the
    // chosen categories and the count, with an empty completion callback. Dismissing clears the
    // holder, which removes the sheet from composition.
    purchaseBottomSheetItem.value?.let { item ->
        CatalogChosingSheet(
            sheetState = purchaseState,
            item = item,
            onPurchase = { categories, count ->
                viewModel.onCatalogEvent(CatalogEvents.PurchaseEvent(item.id, categories, count) { })
            },
            onDismiss = { purchaseBottomSheetItem.value = null },
        )
    }
}

/**
 * One lot card of the catalog: its preview (a long press starts the video preview), badges,
 * like button, prices, title, parameter chips and the order button.
 *
 * @param onClick opens the lot
 * @param onPurchase opens the purchase sheet for the lot
 * @param onPurchaseBySheet opens the purchase sheet with the tapped parameter chosen
 * @param onInfo long press on the preview page with the given index
 * @param onRemove like (true) or unlike (false) the lot
 */
@Composable
fun CatalogItemUi(
    item: CatalogItemModel,
    isLoading: Boolean,
    onClick: () -> Unit,
    onPurchase: () -> Unit,
    onPurchaseBySheet: (String) -> Unit,
    onInfo: (Int) -> Unit,
    onRemove: (Boolean) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = white),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // pointerInput is keyed on item.id, so the tap detector restarts when the card is
            // reused for another lot.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .pointerInput(item.id) {
                        detectTapGestures(
                            onTap = { onClick() },
                            onLongPress = { if (item.isHasVideo) onInfo(0) },
                        )
                    },
            ) {
                // Only the first preview is shown. An empty previews list gives null, and
                // AsyncImage gets a null model.
                val preview = item.previews.firstOrNull()
                AsyncImage(
                    model = if (preview?.type == EPreviewType.VIDEO) preview.previewOfVideo else preview?.url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // Optional badge pinned to the top-left corner, with a 6dp inset.
                item.imageTopBag?.let { bage ->
                    BageLabel(bage, Modifier.align(Alignment.TopStart).padding(6.dp))
                }
                IconButton(
                    onClick = { onRemove(!item.isLiked) },
                    enabled = !isLoading,
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    Icon(
                        imageVector = if (item.isLiked) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                        contentDescription = null,
                        tint = if (item.isLiked) red else gray60,
                    )
                }
                // A progress of 0 or a missing preview hides the bar. Any positive value draws it
                // across the bottom of the image.
                if (preview != null && preview.progress > 0f) {
                    LinearProgressIndicator(
                        progress = { preview.progress },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        color = purple,
                    )
                }
            }
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // An empty list skips the badge row entirely instead of drawing an empty LazyRow.
                if (item.imageBottomBages.isNotEmpty()) {
                    BageRow(item.imageBottomBages)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.priceActual,
                        color = black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.roboto_bold)),
                    )
                    // The sale text is optional and sits to the right of the actual price.
                    item.sale?.let { sale ->
                        Text(
                            text = sale,
                            modifier = Modifier.padding(start = 6.dp),
                            color = red,
                            fontSize = 12.sp,
                        )
                    }
                }
                // The optional old price is drawn struck through in grey.
                item.priceOld?.let { old ->
                    Text(
                        text = old,
                        color = gray60,
                        fontSize = 12.sp,
                        style = TextStyle(textDecoration = TextDecoration.LineThrough),
                    )
                }
                // Only SPLIT and DOLAMI show a chip; other types show nothing. The text is
                // partPaymentSum and the type's inText joined by one space.
                if (item.partPaymentType == EPartPaymentType.SPLIT || item.partPaymentType == EPartPaymentType.DOLAMI) {
                    Text(
                        text = "${item.partPaymentSum} ${item.partPaymentType.inText}",
                        modifier = Modifier
                            .background(gray18, RoundedCornerShape(6.dp))
                            .padding(horizontal = 6.dp, vertical = 4.dp),
                        color = black,
                        fontSize = 12.sp,
                    )
                }
                // An empty title adds no Text, so the column gets no gap for it.
                if (item.title.isNotEmpty()) {
                    Text(
                        text = item.title,
                        color = black,
                        fontSize = 14.sp,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // A null bottomBages and an empty one both skip the row.
                item.bottomBages?.takeIf { it.isNotEmpty() }?.let { BageRow(it) }
                // Each parameter chip comes from CatalogItemContent. Per the function's doc,
                // tapping a chip passes its string to onPurchaseBySheet, which opens the sheet
                // with it chosen.
                if (item.paramsList.isNotEmpty()) {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        items(
                            count = item.paramsList.size,
                            itemContent = CatalogItemContent(item.paramsList, onPurchaseBySheet).content,
                        )
                    }
                }
                // Opens the purchase flow through onPurchase. It is disabled while isLoading so no
                // order starts during a pending request.
                Button(
                    onClick = onPurchase,
                    enabled = !isLoading,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = purple),
                    content = `ComposableSingletons$CatalogUiKt`.lambda_1021071036,
                )
            }
        }
    }
}

/**
 * A row of badges, each with its name in its colour.
 */
@Composable
private fun BageRow(bages: List<CatalogItemBage>) {
    // A horizontally scrolling row that builds one BageLabel per badge by index.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        items(
            count = bages.size,
            contentType = BadgeItemContentType(BadgeNullItemType, bages),
        ) { index ->
            BageLabel(bages[index], Modifier)
        }
    }
}

/**
 * Modifier order matters here. The caller's modifier comes first, so its padding acts as an outer
 * margin. The white rounded background is drawn next, and the 6/4dp padding after it keeps the
 * text inside the background. Text colour comes from the badge itself.
 */
@Composable
private fun BageLabel(bage: CatalogItemBage, modifier: Modifier) {
    Text(
        text = bage.name,
        modifier = modifier
            .background(white, RoundedCornerShape(6.dp))
            .padding(horizontal = 6.dp, vertical = 4.dp),
        color = bage.color,
        fontSize = 10.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.roboto_medium)),
        lineHeight = 12.sp,
    )
}
