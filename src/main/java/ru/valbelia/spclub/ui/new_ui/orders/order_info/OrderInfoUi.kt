/*
 * Renders an order's payment entries from a view-model state object. The screen has a top bar with
 * the title and a back button, then a scrolling gray page holding one white rounded card with a
 * row per item, and an optional support note below the card. OrderInfoUi reads the state's title,
 * items, callbacks and refund flag, and passes each item plus the delete callback down to
 * OrderInfoItemUi, which lays out one row. Apart from the scroll position, an interaction source
 * and a remembered click lambda, nothing here holds state, so what is shown and every action comes
 * from the state passed in.
 */
package ru.valbelia.spclub.ui.new_ui.orders.order_info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.orders.order_info.models.OrderInfoItemModel
import ru.valbelia.spclub.ui.new_ui.theme.black
import ru.valbelia.spclub.ui.new_ui.theme.gray18
import ru.valbelia.spclub.ui.new_ui.theme.gray60
import ru.valbelia.spclub.ui.new_ui.theme.purple
import ru.valbelia.spclub.ui.new_ui.theme.white

/**
 * Apart from the scroll position, everything displayed is read from the given state on each
 * composition.
 */
@Composable
fun OrderInfoUi(
    state: OrderInfoViewModel.State
) {
    // A null title shows as an empty string, and the back button does nothing when backCallback is
    // null. The Scaffold's innerPadding is applied to the body so content starts below the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = state.title ?: "",
                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = 24.sp
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            state.backCallback?.invoke()
                        }
                    ) {
                        ComposableSingletonsOrderInfoUi.backArrowIcon()
                    }
                },
                colors = TopAppBarColors(
                    containerColor = white,
                    scrolledContainerColor = white,
                    navigationIconContentColor = gray60,
                    titleContentColor = black,
                    actionIconContentColor = purple
                )
            )
        }
    ) { innerPadding ->
        val scrollState = rememberScrollState()
        // Padding comes before background, so the gray fill starts under the top bar.
        // verticalScroll applies to the whole body, so the card and support text scroll together
        // when they are taller than the screen.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(gray18)
                .verticalScroll(scrollState)
        ) {
            // Fixed 36dp gap between the top bar and the card.
            Spacer(modifier = Modifier.size(36.dp))
            // A single white, Large-shaped background is shared by all rows. With an empty items
            // list the column has no children and takes no height.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(
                        color = white,
                        shape = ShapeDefaults.Large
                    )
            ) {
                // Rows and dividers alternate, with the divider skipped after the last index. For
                // example, three items give three rows and two dividers, and one item gives no
                // divider.
                state.items.forEachIndexed { index, item ->
                    OrderInfoItemUi(item, state.deleteCallback)
                    if (index != state.items.lastIndex) {
                        // The divider is a 1dp gray strip inset 16dp on the start side only, so it
                        // runs to the card's end edge.
                        Spacer(
                            modifier = Modifier.fillMaxWidth()
                                .padding(start = 16.dp)
                                .height(1.dp)
                                .background(
                                    color = gray18
                                )
                        )
                    }
                }
            }
            // The support text is added below the card only when isContainsRefund is true. Its
            // 24dp bottom padding leaves space at the end of the scroll.
            if (state.isContainsRefund) {
                Text(
                    text = state.supportText,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 16.dp,
                            bottom = 24.dp
                        ),
                    color = gray60,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 24.sp
                )
            }
        }
    }
}

/**
 * The left icon falls back to a question mark when item.state is null. The middle column takes the
 * remaining width. The right-hand delete button appears only for deletable items and passes the
 * item's id and refund flag to deleteCallback.
 */
@Composable
fun OrderInfoItemUi(
    item: OrderInfoItemModel,
    deleteCallback: ((Int, Boolean) -> Unit)?
) {
    Row(
        modifier = Modifier.padding(
            top = 12.dp,
            bottom = 16.dp
        )
    ) {
        // Falls back to a question mark icon and black tint when the payment state is unknown
        Image(
            imageVector = item.state?.typeIcon ?: Icons.Default.QuestionMark,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(24.dp)
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(item.state?.tintColor ?: black)
        )
        // weight(1f) gives the text column all the width left after the icon and the optional
        // delete button. Long comments therefore wrap instead of pushing the button out of the
        // row.
        Column(
            modifier = Modifier.padding(end = 16.dp)
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            // The amount is always shown. Each line below it is added only when its value is
            // non-null, so an item with nothing else set renders a single line.
            Text(
                text = item.sumOfPayment,
                color = black,
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                lineHeight = 24.sp
            )
            // The status name uses the state's tint colour, matching the icon tint above.
            item.state?.typeName?.let {
                Text(
                    text = it,
                    color = item.state.tintColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 24.sp
                )
            }
            // The formatted date is shown in gray below the status.
            item.dataFormated?.let {
                Text(
                    text = it,
                    color = gray60,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 24.sp
                )
            }
            // The user comment is shown in black, while the merchant comment below is shown in
            // gray. Both use 14sp text with a 4dp top gap.
            item.userComment?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    color = black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 18.sp
                )
            }
            item.merchantComment?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    color = gray60,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = 18.sp
                )
            }
        }
        // Comparing with true treats a null isCanBeDeleted as not deletable, so no button is
        // drawn.
        if (item.isCanBeDeleted == true) {
            // This source is handed to clickable so the ripple follows presses on this button.
            val source = remember { MutableInteractionSource() }
            // The click lambda is remembered with item and deleteCallback as keys. It is rebuilt
            // only when one of them changes, so it always sends the current item's id and
            // isRefund.
            val customClick: () -> Unit = remember(item, deleteCallback) {
                {
                    deleteCallback?.invoke(item.id, item.isRefund)
                }
            }

            // Modifier order sets the sizes: 16dp end padding sits outside, a 40dp clickable
            // target with a bounded 24dp ripple sits inside it, and 8dp inner padding leaves the
            // icon drawn at 24dp (40 − 2 × 8).
            Image(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(40.dp)
                    .clickable(
                        interactionSource = source,
                        indication = ripple(
                            bounded = true,
                            radius = 24.dp
                        ),
                        onClick = customClick
                    )
                    .align(Alignment.CenterVertically)
                    .padding(8.dp),
                imageVector = Icons.Default.DeleteOutline,
                contentDescription = null,
                colorFilter = ColorFilter.tint(gray60),
            )
        }
    }
}
