package ru.valbelia.spclub.ui.new_ui.catalog.models

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Generated equality and copy include the mutable categoryList, so editing it in place updates
 * Compose readers without a new model. videoState defaults to NOT_PLAYED and height to 0.dp.
 */
data class CatalogItemModel (
    val id: Int,
    val isLiked: Boolean,
    val isHasVideo: Boolean,
    val isVideoFirst: Boolean,

    val imagesCount: Int,
    val videoCount: Int,
    val purchasesCount: Int,
    val commentsCount: Int,
    val likesCount: Int,

    val imageTopBag : CatalogItemBage?,
    val imageBottomBages: List<CatalogItemBage>,
    val bottomBages: List<CatalogItemBage>?,
    val videoState: EVideoState = EVideoState.NOT_PLAYED,
    val previews: List<CatalogItemPreviewModel>,
    val categoryList: SnapshotStateList<CatalogItemCategory>,

    val priceActual: String,
    val priceOld: String?,
    val sale: String?,
    val title: String,
    val body: String,

    val partPaymentType: EPartPaymentType,
    val partPaymentSum: String,

    val paramsList: List<String>,

    val height: Dp = 0.dp,

    /**
     * Lowest and highest price of the lot's variants; when they differ, a purchase goes through
     * the lot screen. Brand and colour go to the lot screen with the lot.
     */
    val price: Pair<Float?, Float?> = null to null,
    val brand: String? = null,
    val colorRgb: String? = null
)
