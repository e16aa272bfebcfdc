/*
 * Renders a payment-method selection screen from a PayMethodViewModel.State. A top bar shows the
 * title, the payment sum and a back button, and below it is a scrollable list of four grouped
 * sections of PayMethodItem rows. A section is drawn only when its list in the state is non-empty.
 * Tapping a row passes that row's index within its own section to the matching callback on the
 * state. PayMethodItem lays out a single row: a logo, one or two lines of text, optional labels
 * and a trailing arrow. While isLoading holds true, a progress bar is laid over the screen; the
 * composables keep no state of their own beyond scroll position and a ripple interaction source.
 */
package ru.valbelia.spclub.ui.new_ui.payment.pay_method

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.payment.pay_method.models.PayMethodItemModel
import ru.valbelia.spclub.ui.new_ui.theme.black
import ru.valbelia.spclub.ui.new_ui.theme.gray18
import ru.valbelia.spclub.ui.new_ui.theme.gray60
import ru.valbelia.spclub.ui.new_ui.theme.purple
import ru.valbelia.spclub.ui.new_ui.theme.white

/**
 * Reads everything from state and never writes to it; user actions leave only through the nullable
 * callbacks on state, each invoked with ?. so a null callback makes the tap do nothing.
 */
@Composable
fun PayMethodUi(
    state: PayMethodViewModel.State,
) {
    // The Box lets the loading indicator overlap the Scaffold; the indicator is the Box's last
    // child, so it is painted on top of the content.
    Box {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column {
                            // A null title or paymentSum is rendered as an empty Text rather than
                            // left out, so the app bar column always has two Text children.
                            Text(
                                text = state.title ?: "",
                                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                fontWeight = FontWeight(500),
                                fontSize = 20.sp,
                                lineHeight = 24.sp,
                            )

                            Text(
                                text = state.paymentSum ?: "",
                                color = gray60,
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                fontWeight = FontWeight(400),
                                fontSize = 16.sp,
                                lineHeight = 20.sp,
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = { state.backCallback?.invoke() },
                            content = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null) }
                        )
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
        ) { scaffoldPadding ->

            val scrollState = rememberScrollState()

            // Padding is applied before background, so the gray18 fill starts below the top bar;
            // verticalScroll moves all sections together when they are taller than the screen.
            Column(
                modifier = Modifier
                    .padding(scaffoldPadding)
                    .fillMaxSize()
                    .background(gray18)
                    .verticalScroll(scrollState)
            ) {
                // Fixed gap between the top bar and the first section.
                Spacer(modifier = Modifier.size(36.dp))

                // Card section; the three blocks after it repeat the same pattern: a white rounded
                // column with a 16.dp gap below, skipped entirely when its list is empty so no
                // blank card appears.
                if (state.paymentItemsCard.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .background(
                                color = white,
                                shape = ShapeDefaults.Large
                            )
                    ) {
                        // The index captured in the callback lambda is the row's position in
                        // paymentItemsCard, which payCardCallback receives when the row is tapped.
                        state.paymentItemsCard.forEachIndexed { index, item ->
                            PayMethodItem(
                                item = item,
                                callback = { state.payCardCallback?.invoke(index) }
                            )
                            // A 1.dp divider, inset 16.dp from the start, goes between rows but
                            // not after the last; with three items dividers follow indices 0 and 1
                            // only, and a single item gets none.
                            if (index != state.paymentItemsCard.lastIndex) {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp)
                                        .height(1.dp)
                                        .background(gray18)
                                )
                            }
                        }
                    }
                }

                // Part-payment section, same layout as the card section.
                if (state.paymentItemsPartPayment.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .background(
                                color = white,
                                shape = ShapeDefaults.Large
                            )
                    ) {
                        // The index counts only rows in paymentItemsPartPayment, so its first row
                        // calls payPartPaymentCallback(0) no matter how many card rows are shown
                        // above it.
                        state.paymentItemsPartPayment.forEachIndexed { index, item ->
                            PayMethodItem(
                                item = item,
                                callback = { state.payPartPaymentCallback?.invoke(index) }
                            )
                            // Same divider rule as the card section: between rows only.
                            if (index != state.paymentItemsPartPayment.lastIndex) {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp)
                                        .height(1.dp)
                                        .background(gray18)
                                )
                            }
                        }

                    }
                }

                // Bank section; payBanksCallback receives the position within paymentItemsBanks.
                if (state.paymentItemsBanks.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .background(
                                color = white,
                                shape = ShapeDefaults.Large
                            )
                    ) {
                        state.paymentItemsBanks.forEachIndexed { index, item ->
                            PayMethodItem(
                                item = item,
                                callback = { state.payBanksCallback?.invoke(index) }
                            )
                            if (index != state.paymentItemsBanks.lastIndex) {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp)
                                        .height(1.dp)
                                        .background(gray18)
                                )
                            }
                        }
                    }
                }

                // Section for the remaining methods, drawn last, reporting through
                // payOtherCallback.
                if (state.paymentItemsOther.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .background(
                                color = white,
                                shape = ShapeDefaults.Large
                            )
                    ) {
                        state.paymentItemsOther.forEachIndexed { index, item ->
                            PayMethodItem(
                                item = item,
                                callback = { state.payOtherCallback?.invoke(index) }
                            )
                            if (index != state.paymentItemsOther.lastIndex) {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp)
                                        .height(1.dp)
                                        .background(gray18)
                                )
                            }
                        }

                    }
                }

            }
        }

        // The indicator is composed only while isLoading.value is true; its 60.dp top padding
        // places it within the Box and it spans the full width, laid over the scaffold instead of
        // pushing content down.
        if (state.isLoading.value){
            LinearProgressIndicator(
                modifier = Modifier
                    .padding(top = 60.dp)
                    .fillMaxWidth(),
                color = Color(0xFF990099),
                trackColor = Color(0x2D990099)
            )
        }
    }
}


/**
 * Draws one clickable payment-method row and calls callback on tap; it does not know its own
 * index, which the caller's lambda captures.
 */
@Composable
fun PayMethodItem(
    item: PayMethodItemModel,
    callback: () -> Unit
) {
    // remember keeps the same interaction source across recompositions, so the ripple's press
    // state is not lost when the row recomposes.
    val addInteractionSource = remember {
        MutableInteractionSource()
    }
    // Vertical padding is 12.dp when supporting text exists and 16.dp otherwise; at default font
    // scale the text block is 20 dp for one line and 40 dp for two, so the two-line row trims 8 dp
    // of padding to offset part of the extra line.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .clickable(
                interactionSource = addInteractionSource,
                indication = ripple(),
                onClick = callback
            )
            .padding(horizontal = 16.dp, vertical = if (item.supportingText != null) 12.dp else 16.dp)
    ) {

        // A non-null baseLogo takes priority and is tinted gray60; only when it is null is
        // logoPath loaded through Coil, which is given an SVG decoder factory and a crossfade, and
        // the loaded logo is drawn without a tint.
        if (item.baseLogo == null){
            // ImageRequest.Builder needs a Context, taken from the composition here.
            val context = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(item.logoPath)
                    .decoderFactory(SvgDecoder.Factory())
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
            )
        }else{
            // In this branch baseLogo is known to be non-null, so it can be passed straight to
            // Image as its vector.
            Image(
                imageVector = item.baseLogo,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(gray60)
            )
        }


        // weight(1f) gives the text column whatever width is left after the logo and trailing
        // images, so long text ellipsizes instead of pushing the arrow out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            // maxLines 1 with Ellipsis keeps the main text to a single line, so row height depends
            // only on whether supportingText is present.
            Text(
                text = item.text,
                color = black,
                fontFamily = FontFamily(Font(R.font.roboto)),
                fontWeight = FontWeight(400),
                fontSize = 16.sp,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // When supportingText is null the row shows only the main line and uses the larger
            // 16.dp vertical padding chosen above.
            item.supportingText?.let {
                Text(
                    text = it,
                    color = gray60,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(400),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // The SBP and QR labels are independent flags; an item with both shows the SBP label
        // first, each followed by a 2.dp gap before the next image.
        if (item.isSbp) {
            Image(
                painter = painterResource(id = R.drawable.ic_payment_sbp_lable),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 2.dp)
            )
        }

        // QR label, drawn after the SBP label when both flags are set.
        if (item.isQr) {
            Image(
                painter = painterResource(id = R.drawable.ic_payment_qr_lable),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 2.dp)
            )
        }

        // The trailing arrow is drawn on every row regardless of the flags, tinted with a fixed
        // color instead of a theme value.
        Image(
            painter = painterResource(id = R.drawable.ic_next),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(Color(0xFFB8B8B8))
        )
    }
}
