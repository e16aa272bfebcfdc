/*
 * Draws a screen with a top app bar and a scrollable list of collapsible cards, each showing a
 * heading and, once opened, a body text, followed by a closing block of supporting text.
 * Everything shown is read from the passed State: the bar title, the back callback, the list of
 * heading and body pairs, and the optional supporting pair. The only state held locally is one
 * expanded flag per card, toggled by that card's arrow button, which drives both the arrow's
 * rotation and the body's visibility. Back navigation is not handled here and is passed on to the
 * callback carried in the State.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types.info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.theme.black
import ru.valbelia.spclub.ui.new_ui.theme.gray18
import ru.valbelia.spclub.ui.new_ui.theme.gray60
import ru.valbelia.spclub.ui.new_ui.theme.purple
import ru.valbelia.spclub.ui.new_ui.theme.white

/**
 * Stateless towards its caller: it renders whatever State it receives and reports nothing back,
 * except by invoking backCallback; a null title falls back to an empty string and a null callback
 * makes the back button do nothing.
 */
@Composable
fun PartPaymentsTypesInfo(
    state: PartPaymentTypesInfoViewModel.State
) {
    // Scaffold hands its inner padding to the content lambda, and the list applies it so the first
    // card starts below the top bar instead of underneath it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = state.title ?: "",
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                        lineHeight = 24.sp
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            state.backCallback?.invoke()
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_back), contentDescription = null
                        )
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
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxHeight()
                .background(gray18),
            contentPadding = PaddingValues(
                top = 36.dp,
                bottom = 16.dp
            )
        ) {
            // One extra item after the list holds the supporting text
            items(state.itemsList.size + 1) {
                // The index equals the list size only for the extra trailing slot. For example,
                // with three items the indices run 0 to 3, and 3 equals lastIndex + 1, so it
                // renders the supporting block; with an empty list, lastIndex is -1 and the single
                // index 0 shows only the supporting block.
                if (it != state.itemsList.lastIndex + 1) {
                    // Plain remember inside a lazy item with no keys ties the flag to the slot's
                    // position, and it lasts only while the item stays composed, so a card
                    // scrolled far off screen and back returns collapsed.
                    val expanded = remember { mutableStateOf(false) }
                    // Cards have no horizontal padding of their own, so they span the list's full
                    // width, and the 16 dp bottom padding spaces consecutive cards.
                    Card(
                        modifier = Modifier.padding(bottom = 16.dp),
                        shape = ShapeDefaults.Large,
                        colors = CardColors(
                            containerColor = white,
                            contentColor = black,
                            disabledContainerColor = white,
                            disabledContentColor = black
                        )
                    ) {
                        // The end padding is half the start padding, presumably because the arrow
                        // IconButton adds its own touch-target inset on the right.
                        Column(
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                        ) {
                            Row(
                                modifier = Modifier.align(Alignment.CenterHorizontally)
                            ) {
                                // weight(1f) lets the heading take all width the arrow button does
                                // not use, so long headings wrap rather than pushing the button
                                // off the card.
                                Text(
                                    text = state.itemsList[it].first,
                                    modifier = Modifier
                                        .weight(1f)
                                        .align(Alignment.CenterVertically)
                                        .padding(end = 12.dp)
                                        .padding(vertical = 8.dp),
                                    color = black,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                    lineHeight = 24.sp
                                )
                                // The angle animates toward 180 degrees when the card opens and
                                // back to 0 when it closes, over 600 ms with FastOutSlowIn easing;
                                // a tap mid-animation simply retargets from the current angle.
                                val rotation by animateFloatAsState(
                                    targetValue = if (expanded.value) 180f else 0f,
                                    animationSpec = tween(
                                        durationMillis = 600,
                                        easing = FastOutSlowInEasing
                                    ),
                                    label = "buttonRotation"
                                )
                                // The rotation is applied in graphicsLayer around the centre, so
                                // the icon turns in place without changing the button's measured
                                // size or the row layout.
                                IconButton(
                                    onClick = {
                                        expanded.value = !expanded.value
                                    },
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .graphicsLayer(
                                            rotationZ = rotation,
                                            transformOrigin = TransformOrigin.Center
                                        )
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_arrow_up),
                                        contentDescription = null,
                                    )
                                }
                            }
                            // Opening fades the body in while the card grows vertically; closing
                            // fades it out while the card shrinks, so the cards below slide rather
                            // than jump.
                            AnimatedVisibility(
                                visible = expanded.value,
                                enter = fadeIn() + expandVertically(),
                                exit = fadeOut() + shrinkVertically()
                            ) {
                                // The body is the second element of the same pair whose first
                                // element is the heading, so both always come from the same list
                                // index.
                                Text(
                                    text = state.itemsList[it].second,
                                    modifier = Modifier.padding(bottom = 8.dp),
                                    style = TextStyle(
                                        color = black,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = FontFamily(Font(R.font.roboto)),
                                        lineHeight = 24.sp
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // The 76 dp bottom padding leaves extra space after the supporting block at
                    // the end of the list.
                    Column(
                        modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 76.dp)
                    ) {
                        // The supporting heading falls back to an empty string when supportingText
                        // is null, so the block is still laid out, but as empty text.
                        Text(
                            text = state.supportingText?.first ?: "",
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.roboto_medium)),
                            lineHeight = 24.sp
                        )
                        // The body is an AnnotatedString, so any styled spans from the State are
                        // kept; the null fallback is an empty AnnotatedString to match that type.
                        Text(
                            text = state.supportingText?.second ?: AnnotatedString(""),
                            style = TextStyle(
                                color = black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                lineHeight = 24.sp
                            )
                        )
                    }
                }
            }
        }
    }
}
