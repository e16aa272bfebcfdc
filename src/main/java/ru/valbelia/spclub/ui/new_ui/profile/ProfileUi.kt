/*
 * Draws a profile screen from a ProfileViewModel.State inside one scrollable LazyColumn item. In
 * order, it shows a header card with the avatar, name, rank and an optional balance row, an
 * optional package/barcode button, a default delivery button, a card of four navigation rows and
 * an exit button. Every click calls a nullable callback on the state through a safe call, so a
 * null callback makes that click do nothing. The state's isLoading value drives the whole screen:
 * it disables each button, lowers the alpha of fills, text and images, and shows a progress bar
 * over the list. ProfileHelpButtons draws each of the four navigation rows and takes the loading
 * flag as a plain Boolean.
 */
package ru.valbelia.spclub.ui.new_ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Toll
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Message
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ru.valbelia.spclub.R

@Composable
fun ProfileUi(state: ProfileViewModel.State) {
    // The Box stacks its children, so the progress indicator placed after the LazyColumn draws
    // over the list and stays fixed while the list scrolls beneath it.
    Box {
        // The light grey list background also shows through as the gaps between the white cards
        // and buttons below.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFEBEBEB))
        ) {
            // All sections sit in this single item, so the LazyColumn only supplies scrolling here
            // and never recycles parts of the screen independently.
            item {
                // TopAppBarColors is built directly with all five colors. scrolledContainerColor
                // equals containerColor, so the bar stays white whatever the scroll state.
                TopAppBar(
                    title = {
                        Text(text = "Профиль")
                    }, colors = TopAppBarColors(
                        containerColor = Color.White,
                        scrolledContainerColor = Color.White,
                        navigationIconContentColor = Color.Black,
                        titleContentColor = Color.Black,
                        actionIconContentColor = Color.Black
                    )
                )
                // The header card's container drops to white at 0x80 alpha while loading. The
                // disabled pair only fills the required CardColors slots because this card has no
                // enabled state.
                Card(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    colors = CardColors(
                        containerColor = if (state.isLoading.value) Color(0x80FFFFFF) else Color.White,
                        contentColor = Color.Black,
                        disabledContainerColor = Color.LightGray,
                        disabledContentColor = Color.DarkGray
                    ),
                    shape = ShapeDefaults.Medium
                ) {
                    // The button fills the card's top with square corners and transparent colors,
                    // so the card's rounded shape and white fill show through. Its content lambda
                    // is a RowScope, which is why weight and CenterVertically work inside it.
                    Button(
                        onClick = { state.profileCallback?.invoke() },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(0.dp),
                        enabled = !state.isLoading.value,
                        colors = ButtonColors(
                            containerColor = Color.Transparent,
                            contentColor = Color.Black,
                            disabledContainerColor = Color.Transparent,
                            disabledContentColor = Color.DarkGray
                        ),
                        contentPadding = PaddingValues(16.dp)
                    ) {
                        // Coil loads avatarPath asynchronously and crossfades it in. The
                        // placeholder drawable shows until the image arrives, and Crop plus the
                        // circle clip fill the 56dp circle. While loading, the image is drawn at
                        // 0.6 alpha.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(state.avatarPath)
                                .crossfade(true).build(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(56.dp)
                                .clip(CircleShape),
                            placeholder = painterResource(R.drawable.ic_announcement_avatar),
                            contentScale = ContentScale.Crop,
                            alpha = if (state.isLoading.value) 0.6f else 1f
                        )
                        // The name and rank stack top-aligned next to the avatar, 16dp from it.
                        Column(
                            modifier = Modifier.padding(start = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // orEmpty turns a null name into empty text instead of failing. The
                            // name color comes from state.userColor and is copied at 0.6 alpha
                            // while loading, for example an opaque color becomes 60% opaque.
                            Text(
                                text = state.profileName.orEmpty(),
                                color = if (state.isLoading.value) state.userColor.copy(alpha = 0.6f) else state.userColor,
                                fontSize = 20.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                lineHeight = 22.sp
                            )
                            // The rank has the same null handling; its grey loses about half its
                            // alpha (0xFF to 0x80) while loading.
                            Text(
                                text = state.userRank.orEmpty(),
                                color = if (state.isLoading.value) Color(0x807A7A7A) else Color(0xFF7A7A7A),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                lineHeight = 24.sp
                            )
                        }
                        // weight(1f) gives this box all the width left after the avatar and text,
                        // and align(CenterEnd) on the image overrides the box's TopStart
                        // alignment, so the chevron sits at the far right edge.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_next),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterEnd),
                                colorFilter = ColorFilter.tint(Color(0xFFB8B8B8))
                            )
                        }
                    }
                    // The balance section is skipped for both null and "". The Text below passes
                    // state.balance as its text, relying on the smart cast from this check.
                    if (!state.balance.isNullOrEmpty()) {
                        // Padding is applied before height and background, so the 1dp grey line
                        // starts 16dp in from the left and runs to the right edge.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp)
                                .height(1.dp)
                                .background(Color(0xFFEBEBEB))
                        )
                        // The row pads its icon and amount 16dp on every side beneath the divider.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    Color.Transparent,
                                    shape = RoundedCornerShape(
                                        bottomStart = 12.dp,
                                        bottomEnd = 12.dp
                                    )
                                )
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The icon tint and the amount text share one color and both switch to
                            // the 0x80-alpha variant while loading, so they always fade together.
                            Image(
                                imageVector = Icons.Default.Toll,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(24.dp),
                                colorFilter = ColorFilter.tint(if (state.isLoading.value) Color(0x80990099) else Color(0xFF990099))
                            )
                            Text(
                                text = state.balance,
                                color = if (state.isLoading.value) Color(0x80990099) else Color(0xFF990099),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                lineHeight = 24.sp
                            )
                        }
                    }
                }
                // With no braces, this condition covers only the following Button, and a null
                // packageCountText hides the whole barcode block.
                if (state.packageCountText != null)
                    // contentPadding is zero so the inner Row's 16/12dp padding sets the spacing.
                    // The disabled colors are half-alpha versions of the enabled ones, which is
                    // how this button fades while loading.
                    Button(
                        onClick = { state.barcodeCallback?.invoke() },
                        modifier = Modifier
                            .padding(16.dp, 16.dp, 16.dp, 0.dp)
                            .fillMaxWidth(),
                        enabled = !state.isLoading.value,
                        colors = ButtonColors(
                            containerColor = Color.White,
                            contentColor = Color.Black,
                            disabledContainerColor = Color(0x80FFFFFF),
                            disabledContentColor = Color(0x80000000)
                        ),
                        shape = ShapeDefaults.Medium,
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // weight(1f) in the button's RowScope makes this row span the button's
                        // full width.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The text column takes the width left after the 48dp barcode image
                            // and keeps a 16dp gap before it, so long text wraps instead of
                            // pushing the image out.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Passing packageCountText as a String relies on the smart cast
                                // from the null check that guards this block.
                                Text(
                                    text = state.packageCountText,
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                    lineHeight = 24.sp
                                )
                                // The fixed instruction line below the count is 14sp, with no line
                                // limit, so it wraps as needed.
                                Text(
                                    text = "Нажмите на штрихкод и покажите сотруднику центра раздач или назовите имя пользователя для получения заказа",
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(R.font.roboto)),
                                    lineHeight = 18.sp
                                )
                            }
                            // The barcode image is vertically centred against the possibly
                            // multi-line text and drops to 0.6 alpha while loading.
                            Image(
                                painter = painterResource(id = R.drawable.ic_profile_barcode),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(48.dp)
                                    .align(Alignment.CenterVertically),
                                alpha = if (state.isLoading.value) 0.6f else 1f
                            )
                        }
                    }
                // Unlike the barcode block, the delivery button is always shown, with the same
                // white/half-alpha color scheme.
                Button(
                    onClick = { state.deliveryCallback?.invoke() },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    shape = ShapeDefaults.Medium,
                    enabled = !state.isLoading.value,
                    colors = ButtonColors(
                        containerColor = Color.White,
                        contentColor = Color.Black,
                        disabledContainerColor = Color(0x80FFFFFF),
                        disabledContentColor = Color(0x80000000)
                    ),
                    contentPadding = PaddingValues(16.dp)
                ) {
                    // deliveryIconPath is loaded the same way as the avatar, but at 40dp, with the
                    // same placeholder until it arrives.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(state.deliveryIconPath)
                            .crossfade(true).build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(R.drawable.ic_announcement_avatar),
                        contentScale = ContentScale.Crop,
                        alpha = if (state.isLoading.value) 0.6f else 1f
                    )
                    // weight(1f) lets the two text lines take the space between the icon and the
                    // chevron.
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The fixed label is limited to one line and ends with an ellipsis when
                        // space runs out.
                        Text(
                            text = "Способ получения по умолчанию",
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            lineHeight = 20.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The address has no line limit, so it can wrap. A null address renders as
                        // empty text, and its grey fades to 0x80 alpha while loading.
                        Text(
                            text = state.deliveryAddress.orEmpty(),
                            color = if (state.isLoading.value) Color(0x807A7A7A) else Color(0xFF7A7A7A),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            lineHeight = 20.sp
                        )
                    }
                    // The chevron box has no weight here: the weighted column before it already
                    // pushes it to the end of the row.
                    Box(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_next),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .size(24.dp),
                            colorFilter = ColorFilter.tint(Color(0xFFB8B8B8))
                        )
                    }
                }

                // The second card groups the four navigation rows. Like the header card, its
                // container fades to half-alpha white while loading.
                Card(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    colors = CardColors(
                        containerColor = if (state.isLoading.value) Color(0x80FFFFFF) else Color.White,
                        contentColor = Color.Black,
                        disabledContainerColor = Color.LightGray,
                        disabledContentColor = Color.DarkGray
                    ),
                    shape = ShapeDefaults.Medium
                ) {

                    // Each row reads isLoading.value here and receives it as a Boolean, so the
                    // rows depend on their caller for the current loading state.
                    ProfileHelpButtons(
                        text = "Сообщения",
                        icon = Icons.Outlined.Message,
                        callback = { state.messagesCallback?.invoke() },
                        isLoading = state.isLoading.value
                    )

                    // The 1dp dividers between rows use the same inset-line pattern as the header
                    // card, starting 16dp from the left.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp)
                            .height(1.dp)
                            .background(Color(0xFFEBEBEB))
                    )

                    ProfileHelpButtons(
                        text = "Подписки",
                        icon = Icons.Outlined.Notifications,
                        callback = { state.subscribesCallback?.invoke() },
                        isLoading = state.isLoading.value
                    )

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp)
                            .height(1.dp)
                            .background(Color(0xFFEBEBEB))
                    )

                    ProfileHelpButtons(
                        text = "Шоурумы",
                        icon = Icons.Outlined.Visibility,
                        callback = { state.showroomsCallback?.invoke() },
                        isLoading = state.isLoading.value
                    )

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp)
                            .height(1.dp)
                            .background(Color(0xFFEBEBEB))
                    )

                    ProfileHelpButtons(
                        text = "Помощь",
                        icon = Icons.Outlined.HelpOutline,
                        callback = { state.helpCallback?.invoke() },
                        isLoading = state.isLoading.value
                    )
                }
                // The exit button is padded 16dp on all sides. Its text is red and fades to the
                // 0x80-alpha red while disabled during loading.
                Button(
                    onClick = { state.exitCallback?.invoke() },
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    shape = ShapeDefaults.Medium,
                    enabled = !state.isLoading.value,
                    colors = ButtonColors(
                        containerColor = Color.White,
                        contentColor = Color(0xFFFF4747),
                        disabledContainerColor = Color(0x80FFFFFF),
                        disabledContentColor = Color(0x80FF4747)
                    ),
                    contentPadding = PaddingValues(vertical = 12.dp, horizontal = 16.dp)
                ) {
                    Text("Выйти")
                }
                // The spacer leaves 56dp of empty space after the exit button at the end of the
                // scroll.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                )
            }
        }
        // The bar shows only while loading. The 60dp top padding places it lower than the top of
        // the Box, and because it is outside the LazyColumn it does not scroll with the content.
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
 * ProfileHelpButtons draws one full-width row with a grey icon, a label and a chevron, and calls
 * callback on click unless isLoading disables it. The button is transparent with square corners,
 * so the card it sits in provides the shape and fill. While loading, the icon drops to 0.6 alpha
 * and the label turns black at 0x80 alpha. The label's weight(1f) pushes the chevron to the right
 * edge whatever the label's length.
 */
@Composable
fun ProfileHelpButtons(
    text: String,
    callback: () -> Unit,
    isLoading: Boolean,
    icon: ImageVector
) {
    Button(
        onClick = callback,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        enabled = !isLoading,
        colors = ButtonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Black,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color(0x80000000)
        ),
        contentPadding = PaddingValues(vertical = 12.dp, horizontal = 16.dp)
    ) {
        Image(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
            alpha = if (isLoading) 0.6f else 1f,
            colorFilter = ColorFilter.tint(Color(0xFF7A7A7A))
        )

        Text(
            text = text,
            modifier = Modifier.weight(1f),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.roboto)),
            lineHeight = 24.sp
        )

        Box(
            modifier = Modifier.align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_next),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(Color(0xFFB8B8B8))
            )
        }
    }
}
