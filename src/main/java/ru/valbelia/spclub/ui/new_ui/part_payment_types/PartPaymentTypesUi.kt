/*
 * Draws a read-only screen from a PartPaymentTypesViewModel.State: a top bar, a scrolling block of
 * texts, a grey info card, a card with a row of day columns, and an optional image button laid
 * over the bottom of the list. All data comes from the state object, and every null text is shown
 * as an empty string. Clicks go through the state's nullable callbacks, so nothing happens when a
 * callback is null. The first entry of daysOfPayList is drawn by the zero-day helper and every
 * later entry by the other-day helper. Both helpers receive the enclosing RowScope so that they
 * can give each column an equal weight. No composable here keeps state of its own.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.theme.black
import ru.valbelia.spclub.ui.new_ui.theme.dark24
import ru.valbelia.spclub.ui.new_ui.theme.dark60
import ru.valbelia.spclub.ui.new_ui.theme.gray18
import ru.valbelia.spclub.ui.new_ui.theme.gray60
import ru.valbelia.spclub.ui.new_ui.theme.purple
import ru.valbelia.spclub.ui.new_ui.theme.white

/**
 * The opt-in is required because Material3 marks TopAppBar as experimental. The function only
 * reads state, so it recomposes whenever the caller passes a new State.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PartPaymentTypesUi(state: PartPaymentTypesViewModel.State) {
    // The 56dp bottom padding shrinks the whole Scaffold, content area included, so everything,
    // the pay button too, ends 56dp above the parent's bottom edge.
    Scaffold(
        modifier = Modifier.padding(bottom = 56.dp),
        topBar = {
            TopAppBar(
                colors = TopAppBarColors(
                    containerColor = white,
                    scrolledContainerColor = white,
                    navigationIconContentColor = gray60,
                    titleContentColor = black,
                    actionIconContentColor = purple
                ),
                title = {
                    Text(
                        text = state.title ?: "",
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                        lineHeight = 24.sp,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = {
                        state.backCallback?.invoke()
                    }) {
                        // The enclosing IconButton calls backCallback only when it is non-null.
                        // With a null callback the arrow still shows and can be tapped, but the
                        // tap does nothing.
                        Icon(
                            modifier = Modifier,
                            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    Text(
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .clickable {
                                // The action label is a fixed string rather than a value from
                                // state. A null moreCallback turns the tap into a no-op, just as
                                // for the back arrow.
                                state.moreCallback?.invoke()
                            },
                        text = "Подробнее",
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                        lineHeight = 20.sp,
                        color = purple
                    )
                }
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxHeight()
                    .background(gray18)
            ) {
                // The LazyColumn has a single item, so all of the texts and cards are composed
                // together as one block. The pay button below is declared after the list in the
                // same Box, so it is drawn on top of the list.
                LazyColumn {
                    item {
                        // firstAdditionalText is a pair: first becomes a 20sp heading and second
                        // the body text under it. When the pair is null, both texts are skipped,
                        // which also changes the top padding of the payment heading below.
                        state.firstAdditionalText?.let {
                            Text(
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 24.dp,
                                    end = 16.dp
                                ),
                                text = it.first,
                                fontSize = 20.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                lineHeight = 24.sp,
                                color = black,
                            )
                            // The body uses the regular roboto font file with weight 500, whereas
                            // the heading above uses roboto_medium.
                            Text(
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 8.dp,
                                    end = 16.dp
                                ),
                                text = it.second,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                lineHeight = 24.sp,
                                color = black,
                            )
                        }
                        // The top padding depends on the optional block above. With no first block
                        // the heading gets 24dp, the same top inset the first heading would have
                        // had. With the block present it gets 20dp, its gap from that block's body
                        // text.
                        Text(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = if (state.firstAdditionalText == null) 24.dp else 20.dp,
                                end = 16.dp
                            ),
                            text = state.paymentText ?: "",
                            fontSize = 20.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.roboto_medium)),
                            lineHeight = 24.sp,
                            color = black,
                        )
                        // The container colour is a fixed literal, not a theme value, and the same
                        // pair of colours is given for the disabled state. The card is never made
                        // clickable, so the two states look the same.
                        Card(
                            shape = ShapeDefaults.Medium,
                            colors = CardColors(
                                containerColor = Color(0xFFE0E0E0),
                                contentColor = gray60,
                                disabledContainerColor = Color(0xFFE0E0E0),
                                disabledContentColor = gray60,
                            ),
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 12.dp,
                                    end = 16.dp
                                )
                                .fillMaxWidth()
                        ) {
                            // The row aligns its children to the top, but the icon below overrides
                            // that for itself.
                            Row(
                                modifier = Modifier.padding(
                                    horizontal = 16.dp,
                                    vertical = 12.dp
                                ),
                                verticalAlignment = Alignment.Top
                            ) {
                                // align(CenterVertically) centres only the icon against the text,
                                // which may wrap to several lines. Because padding comes before
                                // size, the 16dp gap sits outside the 24dp icon rather than
                                // shrinking it.
                                Image(
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(
                                            end = 16.dp
                                        )
                                        .size(24.dp),
                                    imageVector = Icons.Outlined.Info,
                                    contentDescription = null,
                                    colorFilter = ColorFilter.tint(gray60)
                                )
                                // A null commissionText gives an empty string, so the grey card
                                // and its icon are still drawn with no text beside them.
                                Text(
                                    text = state.commissionText ?: "",
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(R.font.roboto)),
                                    lineHeight = 22.sp
                                )
                            }
                        }
                        // This optional paragraph has no pair structure. When it is null, the
                        // schedule card's own 16dp top padding follows the grey card directly.
                        state.secondAdditionalText?.let {
                            Text(
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 20.dp,
                                    end = 16.dp
                                ),
                                text = it,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                lineHeight = 24.sp,
                                color = black,
                            )
                        }
                        // The 94dp bottom padding leaves scrollable space below the schedule card.
                        // At the end of the list this lets the card move above the area where the
                        // bottom-aligned pay button is drawn.
                        Card(
                            shape = ShapeDefaults.Medium,
                            colors = CardColors(
                                containerColor = white,
                                contentColor = black,
                                disabledContainerColor = white,
                                disabledContentColor = black,
                            ),
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    top = 16.dp,
                                    bottom = 94.dp
                                )
                                .fillMaxWidth()
                        ) {
                            // Children are placed 6dp apart, and each child has weight 1f, so the
                            // width left after the gaps is split equally. For example, four
                            // entries in a 300dp-wide content area each get (300 - 3×6) / 4 =
                            // 70.5dp.
                            Row(
                                modifier = Modifier
                                    .padding(16.dp),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.spacedBy(
                                    6.dp,
                                    alignment = Alignment.Start
                                )
                            ) {
                                // Each column shows its own day string but the same onePaymentText
                                // amount. An empty daysOfPayList leaves the row empty, so the card
                                // shows only its 16dp padding. this@Row is passed because the
                                // helpers need RowScope to call weight.
                                state.daysOfPayList.forEachIndexed { index, s ->
                                    if (index == 0) {
                                        PartPaymentTypesZeroDayCard(
                                            this@Row,
                                            s,
                                            state.onePaymentText ?: ""
                                        )
                                    } else {
                                        PartPaymentTypesOtherDayCard(
                                            this@Row,
                                            s,
                                            state.onePaymentText ?: ""
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The button exists only when type is non-null. Its Box is aligned to the bottom
                // of the outer Box, with 16dp below it, and it covers the full width of the
                // screen.
                state.type?.let { type ->
                    Box(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                    ) {
                        // Zero content padding lets the image fill the button. The extra 34dp top
                        // padding sits inside the bottom-aligned Box, which makes that Box taller
                        // than the button.
                        Button(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(top = 34.dp),
                            onClick = {
                                state.payCallback?.invoke()
                            },
                            contentPadding = PaddingValues(0.dp),
                            shape = ShapeDefaults.Medium
                        ) {
                            Image(
                                painter = painterResource(
                                    // Button image depends on the payment type code
                                    id = when (type) {
                                        // Only the three listed codes have their own drawable. Any
                                        // other non-null type, such as 100, falls to the else
                                        // branch and shows base_storage_button, so an unknown code
                                        // still produces a button.
                                        199 -> R.drawable.ic_dolami_button
                                        299 -> R.drawable.ic_chastami_button
                                        399 -> R.drawable.ic_split_button
                                        else -> R.drawable.base_storage_button
                                    }
                                ),
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Draws the first, highlighted schedule column: the day text, the amount, and a purple bar, all in
 * black. RowScope is passed in as a parameter because weight exists only inside a Row's scope, so
 * the caller must hand over the scope of the Row that holds the column.
 */
@Composable
fun PartPaymentTypesZeroDayCard(scope: RowScope, day: String, sum: String) {
    Column(
        modifier = with(scope) {
            // with(scope) brings RowScope.weight into reach. weight(1f) gives this column the same
            // share of the row as every other column.
            Modifier
                .weight(1f)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Black text here, compared with dark60 in the other columns, is what sets the first entry
        // apart.
        Text(
            text = day,
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.roboto)),
            lineHeight = 16.sp,
            color = black
        )
        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = sum,
            fontSize = 13.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.roboto)),
            lineHeight = 20.sp,
            color = black
        )
        // The Spacer serves as a 6dp bar. Because padding is applied before background, the 12dp
        // gap above the bar stays uncoloured, and the ExtraLarge shape rounds the bar's ends.
        Spacer(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(6.dp)
                .background(color = purple, shape = ShapeDefaults.ExtraLarge)
        )
    }
}

/**
 * Has the same layout as the zero-day column: sizes, paddings and fonts all match, and only the
 * colours differ (dark60 text and a dark24 bar). Any change to the layout has to be made in both
 * helpers to keep the columns lined up.
 */
@Composable
fun PartPaymentTypesOtherDayCard(scope: RowScope, day: String, sum: String) {
    Column(
        modifier = with(scope) {
            // Uses the same equal weight as the first column, so all columns keep the same width
            // whatever their text.
            Modifier
                .weight(1f)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = day,
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.roboto)),
            lineHeight = 16.sp,
            color = dark60
        )
        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = sum,
            fontSize = 13.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.roboto)),
            lineHeight = 20.sp,
            color = dark60
        )
        // The muted dark24 bar, set against the purple bar of the first column, is how later
        // entries are told apart from the first.
        Spacer(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(6.dp)
                .background(
                    color = dark24,
                    shape = ShapeDefaults.ExtraLarge
                )
        )
    }
}
