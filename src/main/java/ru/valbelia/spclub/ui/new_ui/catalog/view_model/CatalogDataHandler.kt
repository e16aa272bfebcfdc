/*
 * Turns network lot responses into catalog card models for the Compose UI, and groups the finished
 * cards into rows of two. updateLotList maps each response's lot into a CatalogItemModel in
 * stages: it flattens properties into filter chips and categories, counts media, builds the badge
 * lists, formats prices and previews, and then copies the model with a card height worked out from
 * the sections the card has. convertToPairs then splits that list into rows. The object keeps no
 * state between calls, and every helper it uses is private.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.view_model

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.gson.internal.LinkedTreeMap

import ru.valbelia.spclub.network_v2.models.LotResponseModel
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemBage
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemCategory
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemPreviewModel
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemProperty
import ru.valbelia.spclub.ui.new_ui.catalog.models.EPartPaymentType
import ru.valbelia.spclub.ui.new_ui.catalog.models.EPreviewOrientation
import ru.valbelia.spclub.ui.new_ui.catalog.models.EPreviewType
import ru.valbelia.spclub.ui.new_ui.theme.black
import ru.valbelia.spclub.ui.new_ui.theme.green
import ru.valbelia.spclub.utils.ViewModelHelper

object CatalogDataHandler {
    /**
     * Adds a '#' in front of the raw color and parses it. A null color throws at the !! and an
     * unparseable string throws in parseColor, and both are caught and turned into black.
     */
    private fun handleBageColor(color: String?) = try {
        Color(android.graphics.Color.parseColor("#${color!!}"))
    } catch (_: Exception) {
        black
    }

    /**
     * Counts the content entries that have a non-null image. A null list gives 0, and null entries
     * are skipped.
     */
    private fun countImages(content: List<LotResponseModel.Content?>?): Int {
        var output = 0

        content?.forEach {
            if (it?.image != null)
                output++
        }

        return output
    }

    /**
     * Counts the entries that have a video, in the same way as countImages. An entry with both an
     * image and a video is counted by both helpers.
     */
    private fun countVideos(content: List<LotResponseModel.Content?>?): Int {
        var output = 0

        content?.forEach {
            if (it?.video != null)
                output++
        }

        return output
    }

    /**
     * Estimates the card height as a 318dp base plus a fixed amount for each optional section
     * present. For example, a card with an old price and a title, but no split, badges or params,
     * gives 318 + 30 + 68 = 416dp. The anonymous builder adds up the increments inside apply, and
     * buildOutput returns the total.
     */
    private fun handleDataForHeight(catalogItemModel: CatalogItemModel): Dp {
        return object {
            val default: Dp = 318.dp
            val old: Dp = 30.dp
            val split: Dp = 60.dp
            val title: Dp = 68.dp
            val bage: Dp = 30.dp
            val category: Dp = 20.dp

            var output = default

            fun withOldPrice() = this.apply {
                output += old
            }

            fun withSplit() = this.apply {
                output += split
            }

            fun withTitle() = this.apply {
                output += title
            }

            fun withBage() = this.apply {
                output += bage
            }

            fun withCategories() = this.apply {
                output += category
            }

            fun buildOutput() = output
        }.apply {
            // price
            if (catalogItemModel.priceOld != null)
                withOldPrice()

            // split
            if (catalogItemModel.partPaymentType == EPartPaymentType.SPLIT || catalogItemModel.partPaymentType == EPartPaymentType.DOLAMI)
                // SPLIT and DOLAMI add the same 60dp, and NONE adds nothing.
                withSplit()

            // title
            if (catalogItemModel.title.isNotEmpty())
                withTitle()

            // bage
            if (!catalogItemModel.bottomBages.isNullOrEmpty())
                withBage()

            // property
            if (catalogItemModel.paramsList.isNotEmpty())
                withCategories()
        }.buildOutput()
    }

    /**
     * Returns a list the same size and order as the input. A response whose lot is null maps to a
     * null element.
     */
    fun updateLotList(newValue: List<LotResponseModel>) =
        newValue.map {
            it.lot?.run {
                val filterChips = ArrayList<String>()
                val categories = SnapshotStateList<CatalogItemCategory>()

                // A failed cast, such as a value that is not a LinkedTreeMap or a non-String key
                // or value, ends the whole properties loop. The chips and categories added before
                // the failure are kept, and the group in progress is dropped.
                try {
                    // property
                    properties?.propertiesValue?.forEach { entry ->
                        val subTitle = entry.key
                        val value = entry.value
                        val subList = SnapshotStateList<CatalogItemProperty>()

                        (value as LinkedTreeMap<*, *>).forEach {
                            // Each inner map value becomes a filter chip and also the property's
                            // name, while the map key goes into the property's value field.
                            filterChips += it.value as String

                            subList += CatalogItemProperty(
                                name = it.value as String,
                                value = it.key as String
                            )
                        }

                        // A category is added only for groups with at least one property. Its name
                        // is looked up in propertiesName under the same key, and it falls back to
                        // an empty string.
                        if (subList.isNotEmpty())
                            categories += CatalogItemCategory(
                                name = properties.propertiesName?.get(subTitle) ?: "",
                                properties = subList,
                                value = subTitle as String
                            )
                    }
                } catch (_: Exception) {
                }

                val countImages = countImages(contents)
                val countVideos = countVideos(contents)
                // The countVideos > 0 check ensures contents is non-empty before first() is
                // called. The flag is true only when the very first entry holds a video.
                val singeVideo = countVideos > 0 && contents?.first()?.video != null

                // the last category with id 2080 becomes the prime bage
                var bage: CatalogItemBage? = null

                // The special badge, when present, goes first, followed by category badges with
                // badge == 1 in their original order.
                val topBages = ArrayList<CatalogItemBage>().apply {
                    // special
                    special?.run {
                        this@apply += CatalogItemBage(
                            name = name ?: "",
                            color = handleBageColor(color)
                        )
                    }

                    // category
                    category?.forEach {
                        // The 2080 check comes before the badge flag, so such a category never
                        // lands in topBages, even when its badge equals 1.
                        if (it.id == 2080)
                            bage = CatalogItemBage(
                                name = it.name,
                                color = handleBageColor(it.badgeColor)
                            )

                        else if (it.badge == 1)
                            this@apply += CatalogItemBage(
                                name = it.name,
                                color = handleBageColor(it.badgeColor)
                            )
                    }
                }

                val bottomBages = ArrayList<CatalogItemBage>().apply {
                    // origin
                    if (original == 1)
                        this@apply += CatalogItemBage(
                            name = "100% оригинал",
                            color = black
                        )

                    // in stock
                    if ((count ?: 0) >= 1)
                        this@apply += CatalogItemBage(
                            name = "В наличии",
                            color = green
                        )
                }

                val priceMin = lotPriceRange?.min?.toFloatOrNull()
                val priceMax = lotPriceRange?.max?.toFloatOrNull()
                // Adds orgRate as a percentage of the minimum price, plus delivery. For example, a
                // min of 1000, orgRate 15 and delivery "200" give 1000 + 150 + 200 = 1350, and
                // partPaymentSum formats a quarter of that, 337.5. A minimum that is missing or
                // unparseable makes this null.
                val priceFromModel = priceMin?.run {
                    this +
                            this * (orgRate ?: 0) / 100 +
                            (delivery?.toFloatOrNull() ?: .0f)
                }

                object {
                    /**
                     * The "от " prefix appears only when both bounds parse and differ. With no
                     * minimum, the displayed price falls back to the first entry of price.
                     */
                    val from = if (priceMin != null && priceMax != null && priceMin != priceMax) "от " else ""
                    val current = from + ViewModelHelper.beautifullySum(
                        sum = priceMin ?: price?.get(0)?.price?.toFloatOrNull(),
                        currencySymbol = catalog?.currencySymbol
                    )
                } .run {
                    // A null id becomes -1.
                    CatalogItemModel(
                        id = id?.toInt() ?: -1,
                        isLiked = liked == true,
                        isHasVideo = countVideos > 0,
                        isVideoFirst = singeVideo,
                        imagesCount = countImages,
                        videoCount = countVideos,
                        purchasesCount = countInfo?.orders ?: 0,
                        commentsCount = countInfo?.comments ?: 0,
                        likesCount = countInfo?.likes ?: 0,
                        imageBottomBages = topBages,
                        bottomBages = bottomBages,
                        imageTopBag = bage,
                        previews = contents?.map {
                            // An image takes precedence over a video in the same entry. Null
                            // entries, or entries with neither, become NONE previews, so previews
                            // stays index-aligned with contents.
                            if (it?.image != null)
                                // Image orientation comes from the ratio string and defaults to
                                // VERTICAL when fromString returns null.
                                CatalogItemPreviewModel(
                                    orientation = EPreviewOrientation.fromString(it.image.ratio) ?: EPreviewOrientation.VERTICAL,
                                    type = EPreviewType.IMAGE,
                                    previewOfVideo = null,
                                    url = it.image.original ?: "",
                                    exoPlayer = null
                                )

                            else if (it?.video != null)
                                CatalogItemPreviewModel(
                                    orientation = EPreviewOrientation.VERTICAL,
                                    type = EPreviewType.VIDEO,
                                    previewOfVideo = it.video.layout,
                                    url = it.video.src ?: "",
                                    exoPlayer = null
                                )

                            else
                                CatalogItemPreviewModel(
                                    orientation = EPreviewOrientation.VERTICAL,
                                    type = EPreviewType.NONE,
                                    previewOfVideo = null,
                                    url = "",
                                    exoPlayer = null
                                )
                        } ?: emptyList(),
                        categoryList = categories,
                        priceActual = current,
                        priceOld = ViewModelHelper.beautifullySum(priceOld?.toFloatOrNull(), currencySymbol = catalog?.currencySymbol),
                        sale = if (lotDiscount != null)
                            "-${lotDiscount.toInt()}%"
                        else null,
                        title = name ?: "",
                        body = description ?: "",
                        partPaymentType = if (purchases?.payment?.loanSplit == true)
                            EPartPaymentType.SPLIT
                        else if (purchases?.payment?.loanDolyami == true)
                            EPartPaymentType.DOLAMI
                        else
                            EPartPaymentType.NONE,
                        partPaymentSum = ViewModelHelper.beautifullySum(priceFromModel?.div(4), currencySymbol = catalog?.currencySymbol) ?: "",
                        paramsList = filterChips,
                        price = priceMin to priceMax
                    )
                }.run {
                    // The height depends on fields of the finished model, namely priceOld,
                    // partPaymentType, title, bottomBages and paramsList, so it is filled in by a
                    // copy after construction.
                    copy(
                        height = handleDataForHeight(
                            catalogItemModel = this
                        )
                    )
                }
            }
        }

    /**
     * Groups the cards two per row. An odd-length list leaves null in the last row's second slot,
     * so 5 cards give 3 pairs with the last being (fifth, null). Null cards in the input pass
     * through unchanged.
     */
    fun convertToPairs(list: List<CatalogItemModel?>) =
        list.chunked(2).map {
            it.getOrNull(0) to it.getOrNull(1)
        }
}
