/*
 * Draws a full-screen list of checkable filter options with a back arrow, a clear-all action and a
 * bottom button. The screen holds no selection state of its own. It reads `items` and reports each
 * toggle through `onItemChecked(newValue, id)`, and the caller must update the list to change what
 * is shown. Because `items` is a snapshot state list read during composition, changes the caller
 * makes to it redraw the rows and the button count. Both the back arrow and the bottom button
 * close the screen through the same `onDismiss`.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.catalog.models.FilterItem
import ru.valbelia.spclub.ui.new_ui.theme.black as Black
import ru.valbelia.spclub.ui.new_ui.theme.gray18 as Gray18
import ru.valbelia.spclub.ui.new_ui.theme.gray60 as Gray60
import ru.valbelia.spclub.ui.new_ui.theme.purple as Purple
import ru.valbelia.spclub.ui.new_ui.theme.white as White

/**
 * All three callbacks only report events; the caller owns `items` and decides how selection
 * changes and when the screen closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogFiltersMoreUi(
    title: String,
    items: SnapshotStateList<FilterItem>,
    onItemChecked: (Boolean, String) -> Unit,
    onUncheckAll: () -> Unit,
    onDismiss: () -> Unit,
) {
    // `Scaffold` passes the top bar's height into `content` as `values`, and the `Box` applies it
    // so the list starts below the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                        lineHeight = 24.sp,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        // The arrow has a null content description, so accessibility services get
                        // no label for it.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                actions = {
                    TextButton(
                        onClick = onUncheckAll,
                        shape = RoundedCornerShape(12.dp),
                    ) {
                        // This action only calls `onUncheckAll`; checkboxes clear only once the
                        // caller resets `isSelected` in `items`.
                        Text(
                            text = stringResource(R.string.disable_all),
                            color = Purple,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.roboto_medium)),
                            lineHeight = 20.sp,
                        )
                    }
                },
                colors = TopAppBarColors(
                    containerColor = White,
                    scrolledContainerColor = White,
                    navigationIconContentColor = Gray60,
                    titleContentColor = Black,
                    actionIconContentColor = Purple,
                ),
            )
        },
        containerColor = Gray18,
        content = { values ->
            Box(modifier = Modifier.padding(values), contentAlignment = Alignment.TopStart) {
                // The bottom padding of 88dp equals the 56dp button plus 16dp above and 16dp below
                // it. This lets the last row scroll clear of the button that overlays the list.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = 36.dp, bottom = 88.dp),
                ) {
                    // A single lazy item holds every row, so all rows are composed together rather
                    // than on demand. This also lets one white rounded background wrap the whole
                    // group.
                    item {
                        // The 16dp rounded white background belongs to this column, so the card's
                        // corners follow the combined height of all rows.
                        Column(
                            Modifier
                                .background(
                                    color = White,
                                    shape = RoundedCornerShape(16.dp),
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // A divider goes before every row except the first. For example, three
                            // items give two 1dp dividers, each in the screen's gray background
                            // colour.
                            items.forEachIndexed { index, item ->
                                if (index != 0) {
                                    // A 1dp `Spacer` is filled with a background colour to draw
                                    // the divider line.
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(1.dp)
                                            .background(Gray18),
                                    )
                                }
                                // The source is remembered by position in this loop and keyed on
                                // `item.id`. If a different id lands at the same position, a fresh
                                // source is created.
                                val interactionSource = remember(item.id) { MutableInteractionSource() }
                                // Tapping anywhere on the row requests the opposite of the current
                                // `isSelected`, the same value the checkbox would send. Setting
                                // `indication` to null means a row tap shows no ripple.
                                Row(
                                    modifier = Modifier
                                        .padding(start = 4.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                                        .clickable(
                                            interactionSource = interactionSource,
                                            indication = null,
                                            onClick = { onItemChecked(!item.isSelected, item.id) },
                                        ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The checkbox sends the value it would switch to, along with
                                    // the item id, so checkbox taps and row taps reach the caller
                                    // in the same form.
                                    Checkbox(
                                        checked = item.isSelected,
                                        onCheckedChange = { onItemChecked(it, item.id) },
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = Purple,
                                            uncheckedColor = Gray60,
                                            checkmarkColor = White,
                                        ),
                                        modifier = Modifier
                                            .padding(16.dp)
                                            .size(18.dp),
                                    )
                                    // The colour dot appears only for items that carry a colour,
                                    // and it is tinted with that colour. Rows without one go
                                    // straight from the checkbox to the name.
                                    if (item.color != null) {
                                        Icon(
                                            imageVector = Icons.Default.Circle,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(4.dp)
                                                .size(16.dp),
                                            tint = item.color,
                                        )
                                    }
                                    // `weight(1f)` lets the name take all leftover width, which
                                    // pushes any count to the row's end edge.
                                    Text(
                                        text = item.name,
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(start = 4.dp, end = 8.dp),
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            lineHeight = 20.sp,
                                            fontFamily = FontFamily(Font(R.font.roboto)),
                                            fontWeight = FontWeight(400),
                                            color = Black,
                                        ),
                                    )
                                    // The count is drawn only when it is non-null, as its plain
                                    // `toString()` text in gray.
                                    if (item.count != null) {
                                        Text(
                                            text = item.count.toString(),
                                            style = TextStyle(
                                                fontSize = 16.sp,
                                                lineHeight = 20.sp,
                                                fontFamily = FontFamily(Font(R.font.roboto)),
                                                fontWeight = FontWeight(400),
                                                color = Gray60,
                                            ),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // `BottomCenter` places the button at the bottom of the `Box`, on top of the list
                // rather than below it. Pressing it only calls `onDismiss`.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .height(56.dp)
                        .align(Alignment.BottomCenter),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Purple,
                        contentColor = White,
                    ),
                ) {
                    // The label is formatted with `items.size`, the total number of entries in the
                    // list, whether or not they are selected. With five options the resource
                    // receives 5.
                    Text(
                        text = stringResource(R.string.show_number_of_devices, items.size),
                    )
                }
            }
        },
    )
}
