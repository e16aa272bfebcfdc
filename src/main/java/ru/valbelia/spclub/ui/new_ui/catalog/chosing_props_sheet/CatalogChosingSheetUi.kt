/*
 * Shows a modal bottom sheet where the user picks properties grouped by category, sets a quantity
 * and confirms the purchase of one catalog item. All state lives in a CatalogChosingSheetViewModel
 * built for that item. The composable collects the view model's state and redraws from it, and
 * each button sends an Event to the view model instead of changing local state. Confirming sends
 * DoneEvent with a callback that, once called, hides the sheet and passes the current selection
 * and count to onPurchase. Dismissing calls onDismiss at once and hides the sheet only when the
 * view model is cleared.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.chosing_props_sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.catalog.chosing_props_sheet.CatalogChosingSheetViewModel.Event
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemCategory
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel
import ru.valbelia.spclub.ui.new_ui.theme.gray12
import ru.valbelia.spclub.ui.new_ui.theme.gray60
import ru.valbelia.spclub.ui.new_ui.theme.green
import ru.valbelia.spclub.ui.new_ui.theme.purple
import ru.valbelia.spclub.ui.new_ui.theme.white

/**
 * UI покупки
 *
 * @param sheetState Состояние боттом шита
 * @param onPurchase Покупка подтверждена
 * @param onDismiss Закрытие боттом шита
 * @param item Покупаемый продукт
 */
@Composable
fun CatalogChosingSheet(
    sheetState: SheetState,
    item: CatalogItemModel,
    onPurchase: (categories: List<CatalogItemCategory>, count: Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The key joins the item id and its hashCode, so a different item gets its own view model
    // instance rather than reusing one built by the factory for an earlier item.
    val viewModel: CatalogChosingSheetViewModel = viewModel(
        key = "purchaseBottomSheet_${item.id}_${item.hashCode()}",
        factory = CatalogChosingSheetViewModelFactory(item = item),
    )
    // viewState is a delegate, so each read, including reads inside callbacks that run later,
    // returns the latest collected state rather than a snapshot taken at composition.
    val viewState by viewModel.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on all four captured values so the close lambda is rebuilt only when one of them
    // changes, not on every recomposition.
    val onClose = remember(viewModel, sheetState, coroutineScope, onDismiss) {
        {
            // onDismiss runs first and the sheet is not hidden here, so the caller decides when
            // the sheet leaves composition.
            onDismiss()
            // Sheet is hidden once the view model gets cleared
            viewModel.addCloseable(AutoCloseable {
                coroutineScope.launch {
                    sheetState.hide()
                }
            })
            // Makes the block's result Unit so the remembered value has the () -> Unit type that
            // onDismissRequest expects.
            Unit
        }
    }
    // Swiping the sheet down or tapping outside it calls onClose through onDismissRequest.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onClose,
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The category index from itemsIndexed is paired with the property index below, so
                // one event names the exact property that was tapped.
                itemsIndexed(viewState.categoryList) { categoryIndex, category ->
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text(
                            text = category.name,
                            color = Color(0xFF000000),
                            fontSize = 20.sp,
                            fontWeight = FontWeight(weight = 400),
                            fontFamily = FontFamily(Font(R.font.roboto_bold)),
                            lineHeight = 20.sp,
                        )
                        LazyRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Each category's properties form a horizontal, scrollable row of
                            // outlined buttons.
                            itemsIndexed(category.properties) { propertyIndex, property ->
                                val color = remember(category) {
                                    // Green marks a selected property and purple an unselected
                                    // one; the same color is used for both the text and the
                                    // border.
                                    if (property.isSelected) green else purple
                                }
                                // Only the two indices go to the view model, and the new selection
                                // comes back through viewState.
                                val onSelect: () -> Unit = remember(viewModel, categoryIndex, propertyIndex) {
                                    { viewModel.onEvent(Event.CategoryChosenEvent(categoryIndex, propertyIndex)) }
                                }
                                Button(
                                    onClick = onSelect,
                                    shape = ShapeDefaults.Medium,
                                    colors = ButtonColors(
                                        containerColor = white,
                                        contentColor = color,
                                        disabledContentColor = gray60,
                                        disabledContainerColor = gray12,
                                    ),
                                    border = BorderStroke(width = 2.dp, color = color),
                                ) {
                                    Text(
                                        text = property.name,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(weight = 700),
                                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                        lineHeight = 14.sp,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The card takes half the sheet width and holds the buy button, the decrement button,
            // the count and the increment button.
            Card(
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(0.5f),
                shape = ShapeDefaults.Medium,
                colors = CardColors(
                    containerColor = white,
                    contentColor = purple,
                    disabledContainerColor = gray12,
                    disabledContentColor = gray60,
                ),
                border = BorderStroke(width = 2.dp, color = purple),
            ) {
                Row(
                    modifier = Modifier.height(56.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The minus button, count text and plus button share this weight of 1, and the
                    // buy box has weight 2, so the row splits 2:1:1:1 and the box gets 2/5, or
                    // 40%, of the width.
                    val itemModifier = remember { Modifier.weight(1f) }
                    // Clicks are ignored while viewState.isLoading is true, so a purchase already
                    // in progress cannot send a second DoneEvent.
                    Box(
                        modifier = Modifier
                            .weight(2f)
                            .height(56.dp)
                            .background(green, ShapeDefaults.Medium)
                            .clickable(
                                enabled = !viewState.isLoading,
                                onClick = {
                                    viewModel.onEvent(
                                        Event.DoneEvent(
                                            successCallback = {
                                                coroutineScope.launch {
                                                    // launch returns at once, so onPurchase is called
                                                    // while the hide animation is still running, with
                                                    // categoryList and count read from the state at the
                                                    // moment the callback runs.
                                                    sheetState.hide()
                                                }
                                                onPurchase(viewState.categoryList, viewState.count)
                                            }
                                        )
                                    )
                                },
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // align(Center) overrides the box's TopStart contentAlignment for the cart
                        // icon.
                        Icon(
                            imageVector = Icons.Outlined.ShoppingCart,
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            tint = white,
                        )
                    }
                    // The button only sends RemoveCountEvent, and the displayed count changes only
                    // when the view model emits new state.
                    IconButton(
                        onClick = remember(viewModel) { { viewModel.onEvent(Event.RemoveCountEvent) } },
                        content = `ComposableSingletons$CatalogChosingSheetUiKt`.`lambda$2008964299`,
                        modifier = itemModifier,
                    )
                    // Shows viewState.count, centered in its 1/5 share of the row.
                    Text(
                        text = viewState.count.toString(),
                        modifier = itemModifier,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = purple,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(weight = 700),
                            fontFamily = FontFamily(Font(R.font.roboto_medium)),
                            lineHeight = 14.sp,
                        ),
                    )
                    // Sends AddCountEvent, and the new count comes back through viewState like the
                    // decrement.
                    IconButton(
                        onClick = remember(viewModel) { { viewModel.onEvent(Event.AddCountEvent) } },
                        content = `ComposableSingletons$CatalogChosingSheetUiKt`.`lambda$1675695490`,
                        modifier = itemModifier
                    )
                }
            }
            // The error content fades in while viewState.isError is true and is centered
            // horizontally within the column.
            AnimatedVisibility(
                visible = viewState.isError,
                content = `ComposableSingletons$CatalogChosingSheetUiKt`.`lambda$1264822447`,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}
