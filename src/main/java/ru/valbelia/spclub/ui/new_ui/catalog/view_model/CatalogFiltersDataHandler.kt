/*
 * Turns the server's catalog filter model into a Compose-backed CatalogFiltersState, applies user
 * edits to that state, and builds the lot request URL from it. Every editing function takes the
 * current state and returns a new one made with copy and fresh snapshot lists, so the caller must
 * store the returned value in place of the old one. Property groups are held as pairs of a group
 * title and its items. A group titled "Дополнительно" is appended at load to hold the additional
 * flags. getParamsList skips that group, while getSwitchParam falls back to it. Prices are kept
 * twice: as the text the user typed and as floats checked against the range loaded from the
 * server.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.view_model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.graphics.Color
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network_v2.models.CatalogFilterPurchaseModel
import ru.valbelia.spclub.network_v2.models.CatalogFiltersModel
import ru.valbelia.spclub.ui.new_ui.catalog.enams.ECatalogFilterSwitchParam
import ru.valbelia.spclub.ui.new_ui.catalog.enams.ECatalogFiltersMoreItems
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogFiltersState
import ru.valbelia.spclub.ui.new_ui.catalog.models.FilterItem
import kotlin.ranges.ClosedFloatingPointRange

object CatalogFiltersDataHandler {

    /**
     * Builds the initial state. Only the sort entry whose key is "default" starts selected. If the
     * server sends no such key, nothing is selected, but getSortList still returns "default".
     */
    fun handleStartData(catalogName: String, data: CatalogFiltersModel): CatalogFiltersState {
        val sort = data.sort?.map { (key, value) ->
            FilterItem(
                id = key,
                name = value,
                isSelected = key == "default"
            )
        }?.toMutableStateList()

        // A missing or unparsable bound becomes 0f. If both are missing, the range is 0..0 and the
        // slider cannot move.
        val minPrice = data.price?.min?.toFloatOrNull() ?: 0f
        val maxPrice = data.price?.max?.toFloatOrNull() ?: 0f


        // Each category's count is looked up by its id as a string, and it stays null when there
        // is no entry for that id.
        val categories = data.inCategory?.map {
            FilterItem(
                id = it.id.toString(),
                name = it.name,
                count = data.inCategoryCount?.get(it.id.toString())?.toInt()
            )
        }?.toMutableStateList()



        // Each pair's first value is the property title looked up by group key, or an empty string
        // if there is none. Every item gets parentId set to the group key, and getParamsList later
        // uses that key as the request key for the property.
        val props = data.propertiesValue?.map { propsCategory ->
            (data.properties?.get(propsCategory.key) ?: "") to propsCategory.value.map { props ->
                FilterItem(
                    id = props.key,
                    name = props.value,
                    color = data.propertiesAddon?.get(propsCategory.key)?.get(props.key)?.let {
                        // android.graphics.Color.parseColor throws IllegalArgumentException for a
                        // string it cannot parse, so one malformed addon color makes the whole
                        // load fail.
                        Color(android.graphics.Color.parseColor(it))
                    },
                    count = data.propertiesValueCount?.get(props.key)?.toInt(),
                    parentId = propsCategory.key
                )
            }.toMutableStateList()
        }?.toMutableStateList()

        // Additional items get no parentId and no color, only an id, a name and an optional count.
        var addParams = data.additionally?.map {
            FilterItem(
                id = it.key,
                name = it.value,
                count = data.additionallyCount?.get(it.key)?.toInt()
            )
        }?.toMutableStateList()

        // The extra group is appended only when both the properties and the additional items are
        // present. Its title is the exact string that getParamsList and getSwitchParam match on.
        if (addParams != null && props != null) {
            props += "Дополнительно" to addParams
        }

        // Switches are collected in a fixed order. Each is added only when its field in the model
        // is non-null, and that field's value becomes the label.
        val switchParams = mutableListOf<FilterItem>()


        data.inStock?.let {
            val id = ECatalogFilterSwitchParam.IN_STOCK.paramId
            switchParams += FilterItem(id = id, name = it)
        }
        data.inDelivery?.let {
            val id = ECatalogFilterSwitchParam.IN_DELIVERY.paramId
            switchParams += FilterItem(id = id, name = it)
        }
        data.inLiked?.let {
            val id = ECatalogFilterSwitchParam.IN_LIKED.paramId
            switchParams += FilterItem(id = id, name = it)
        }
        data.inOriginal?.let {
            val id = ECatalogFilterSwitchParam.IN_ORIGINAL.paramId
            switchParams += FilterItem(id = id, name = it)
        }
        data.inNew?.let {
            val id = ECatalogFilterSwitchParam.IN_NEW.paramId
            switchParams += FilterItem(id = id, name = it)
        }
        data.inHit?.let {
            val id = ECatalogFilterSwitchParam.IN_HIT.paramId
            switchParams += FilterItem(id = id, name = it)
        }
        data.inDisSale?.let {
            val id = ECatalogFilterSwitchParam.IN_DIS_SALE.paramId
            switchParams += FilterItem(id = id, name = it)
        }

        // The price strings drop the fraction: a float of 99.9 shows as "99". Both floats start at
        // the full range, so a fresh state already counts as a price filter.
        return CatalogFiltersState(
            chosenCatalog = catalogName,
            sortList = sort ?: mutableStateListOf(),
            priseRange = minPrice..maxPrice,
            priceMinString = minPrice.toInt().toString(),
            priceMinFloat = minPrice,
            priceMaxString = maxPrice.toInt().toString(),
            priceMaxFloat = maxPrice,
            categoryList = categories ?: mutableStateListOf(),
            paramsList = props ?: mutableStateListOf(),
            switchParams = switchParams.toMutableStateList()
        )
    }

    /**
     * The typed strings are always stored as entered. If either one does not parse, for example an
     * empty field while typing, both floats stay as they were.
     */
    fun onPriseTextChanged(min: String, max: String, data: CatalogFiltersState): CatalogFiltersState {
        val minPrice = min.toFloatOrNull()
        val maxPrice = max.toFloatOrNull()

        if (minPrice == null || maxPrice == null) {
            return data.copy(priceMinString = min, priceMaxString = max)
        }

        // A new min is taken only if it lies in the original range and is not above the typed max.
        // A new max must lie in the range and not be below the resulting min. With range 100..5000
        // and min 100, typing min "200" and max "150" keeps the old min and sets the max to 150.
        val priceMinFloat = if (data.priseRange.contains(minPrice) && minPrice <= maxPrice)
            minPrice else data.priceMinFloat
        // When the stored min is null, the max is compared with itself, so only the range check
        // applies to it.
        return data.copy(
            priceMinString = min,
            priceMinFloat =  priceMinFloat,
            priceMaxString = max,
            priceMaxFloat =  if (data.priseRange.contains(maxPrice) && maxPrice >= (priceMinFloat ?: maxPrice))
                maxPrice else data.priceMaxFloat,
        )
    }

    /**
     * Copies the slider range straight into both floats and truncated strings. There is no
     * clamping here; the slider's own bounds are what keep the values inside priseRange.
     */
    fun onSliderMoved(range: ClosedFloatingPointRange<Float>, data: CatalogFiltersState): CatalogFiltersState {
        return data.copy(
            priceMinString = range.start.toInt().toString(),
            priceMinFloat = range.start,
            priceMaxString = range.endInclusive.toInt().toString(),
            priceMaxFloat = range.endInclusive
        )
    }

    /**
     * Builds a state in which only catalogsList is set; every other field keeps its constructor
     * default. A catalog with a null name gets an empty label.
     */
    fun handlePurchasesData(data: CatalogFilterPurchaseModel): CatalogFiltersState {
        return CatalogFiltersState(
            catalogsList = if (data.catalogs != null) {
                data.catalogs?.map {
                    FilterItem(
                        id = it.id.toString(),
                        name = it.name?: "",
                        count = data.catalogsCount?.get(it.id.toString())
                    )
                }?.toMutableStateList() ?: mutableStateListOf()
            } else {
                mutableStateListOf()
            }
        )
    }

    /**
     * Groups the ids of selected items by their parentId. Example: selected items with ids "12"
     * and "14", both with parentId "5", give {"5": ["12", "14"]}. Returns null when nothing is
     * selected, so the URL builder adds no properties.
     */
    private fun getParamsList(data: CatalogFiltersState): Map<String, List<String>>? {
        val paramsList = HashMap<String, List<String>>()

        // The additional group is skipped because its flags are sent as separate switch
        // parameters, not as properties.
        data.paramsList.forEach { (propName, items) ->
            if (propName == "Дополнительно") return@forEach

            items.forEach {

                if (!it.isSelected) return@forEach

                val propId: String = it.parentId ?: ""

                val list = it.parentId?.let { id -> paramsList[id] }?.plus(it.id) ?: listOf(it.id)

                paramsList[propId] = list
            }
        }

        if (paramsList.isEmpty()) {
            return null
        }

        return paramsList
    }

    /**
     * Returns the id of the first selected sort item. If none is selected, it returns "default".
     */
    fun getSortList(data: CatalogFiltersState): String {
        return data.sortList.firstOrNull { it.isSelected }?.id ?: "default"
    }

    /**
     * Searches the switch list first, then the additional group. Returns null when the param is in
     * neither place, so the URL leaves it out. Otherwise it returns 1 if the item is selected and
     * 0 if not, which means a switch that is shown but off is sent as 0.
     */
    fun getSwitchParam(data: CatalogFiltersState, param: ECatalogFilterSwitchParam): Int? {

        val search = data.switchParams.firstOrNull {
            it.id == param.paramId
        } ?: data.paramsList.firstOrNull {
            it.first == "Дополнительно"
        }?.second?.firstOrNull { it.id == param.paramId }

        return when (search?.isSelected) {
            null -> null
            true -> 1
            false -> 0
        }
    }

    /**
     * Sort is single-choice: the matching item becomes selected and all others are cleared, and
     * isChecked is ignored. Category toggles the matching item and also ignores isChecked. Params
     * sets isChecked only inside the group whose title, the pair's first value, equals paramKey.
     * Switch params set isChecked on the matching id.
     */
    fun checkElement(
        type: ECatalogFiltersMoreItems,
        paramId: String,
        isChecked: Boolean,
        paramKey: String? = null,
        data: CatalogFiltersState
    ): CatalogFiltersState {

        return when (type) {
            ECatalogFiltersMoreItems.SORT -> {
                data.copy(
                    sortList = data.sortList.map { filterItem ->
                        if (filterItem.id == paramId) {
                            filterItem.copy(isSelected = true)
                        } else {
                            filterItem.copy(isSelected = false)
                        }
                    }.toMutableStateList()
                )
            }
            ECatalogFiltersMoreItems.CATEGORY -> {
                data.copy(
                    categoryList = data.categoryList.map { filterItem ->
                        if (filterItem.id == paramId) {
                            filterItem.copy(isSelected = !filterItem.isSelected)
                        } else {
                            filterItem
                        }
                    }.toMutableStateList()
                )
            }
            ECatalogFiltersMoreItems.PARAMS -> {
                val newList = data.paramsList.map { cat ->
                    if (cat.first == paramKey) {
                        cat.copy(
                            second = cat.second.map { it ->
                                if (it.id == paramId) {
                                    it.copy(isSelected = isChecked)
                                } else {
                                    it
                                }
                            }.toMutableStateList()
                        )
                    } else {
                        cat
                    }
                }

                data.copy(
                    paramsList = newList.toMutableStateList()
                )
            }
            ECatalogFiltersMoreItems.SWITCH_PARAMS -> {
                data.copy(
                    switchParams = data.switchParams.map { cat ->
                        if (cat.id == paramId) {
                            cat.copy(isSelected = isChecked)
                        } else {
                            cat
                        }
                    }.toMutableStateList()
                )
            }
        }
    }

    /**
     * Resets everything: sort goes back to "default", the price goes back to the full loaded
     * range, and every selection is cleared. The additional group lives in paramsList, so its
     * items are cleared here too.
     */
    fun uncheckAll(data: CatalogFiltersState): CatalogFiltersState {
        return data.copy(
            sortList = data.sortList.map {
                if (it.id == "default") it.copy(isSelected = true) else it.copy(isSelected = false)
            }.toMutableStateList(),
            priceMinString = data.priseRange.start.toInt().toString(),
            priceMinFloat = data.priseRange.start,
            priceMaxString = data.priseRange.endInclusive.toInt().toString(),
            priceMaxFloat = data.priseRange.endInclusive,
            categoryList = uncheckAllInList(data.categoryList),
            paramsList = data.paramsList.map { par ->
                par.copy(
                    second = uncheckAllInList(par.second)
                )
            }.toMutableStateList(),
            switchParams = uncheckAllInList(data.switchParams)
        )
    }

    /**
     * Only the category list and a single property group, matched by title, can be cleared. Any
     * other type returns the state unchanged.
     */
    fun uncheckAllIn(
        type: ECatalogFiltersMoreItems,
        paramKey: String? = null,
        data: CatalogFiltersState
    ): CatalogFiltersState {

        return when (type) {
            ECatalogFiltersMoreItems.CATEGORY -> {
                data.copy(
                    categoryList = uncheckAllInList(data.categoryList)
                )
            }
            ECatalogFiltersMoreItems.PARAMS -> {
                data.copy(
                    paramsList = data.paramsList.map {
                        if (it.first == paramKey) {
                            it.copy(
                                second = uncheckAllInList(it.second)
                            )
                        } else {
                            it
                        }
                    }.toMutableStateList()
                )
            }
            else -> data
        }
    }

    /**
     * Creates a new item for each entry with isSelected set to false, keeping id, name, color,
     * count and parentId. Any other FilterItem constructor parameters take their default values.
     */
    private fun uncheckAllInList(list: List<FilterItem>): SnapshotStateList<FilterItem> {
        return list.map{
            FilterItem(
                id = it.id,
                name = it.name,
                color = it.color,
                count = it.count,
                parentId = it.parentId,
                isSelected = false
            )
        }.toMutableStateList()
    }

    /**
     * Builds the full GET URL. If both catalog and purchaseId are given, catalog is used. If
     * neither is given, the query string follows the base URL directly. Example: catalog 7, page
     * 2, nothing selected and range 0..0 gives
     * …v2.0.1/catalog/7/lot?page=2&expand=…&sort=default&minPrice=0&maxPrice=0.
     */
    fun getCatalogRequestData(
        purchaseId: Int? = null,
        catalog: Int? = null,
        page: Int,
        data: CatalogFiltersState
    ) : String {
        val url = StringBuilder()

        url.append(ApiClient.baseUrl)

        if (catalog != null) {
            url.append("v2.0.1/catalog/$catalog/lot")
        } else if (purchaseId != null) {
            url.append("v2.0.1/purchase/$purchaseId/lot")
        }

        url.append('?')

        url.append("page=${page}")
        url.append("&expand=catalog,catalog.currency_symbol,purchases.payment,category,lot_price_range,lot_discount")

        // Сортировка

        url.append("&sort=${getSortList(data)}")

        // Наличие

        getSwitchParam(data, ECatalogFilterSwitchParam.IN_STOCK)?.let {
            url.append("&inStock=${it}")
        }
        getSwitchParam(data, ECatalogFilterSwitchParam.IN_LIKED)?.let {
            url.append("&inLiked=${it}")
        }
        getSwitchParam(data, ECatalogFilterSwitchParam.IN_ORIGINAL)?.let {
            url.append("&inOriginal=${it}")
        }
        getSwitchParam(data, ECatalogFilterSwitchParam.IN_NEW)?.let {
            url.append("&inNew=${it}")
        }
        getSwitchParam(data, ECatalogFilterSwitchParam.IN_HIT)?.let {
            url.append("&inHit=${it}")
        }
        getSwitchParam(data, ECatalogFilterSwitchParam.IN_DELIVERY)?.let {
            url.append("&inDelivery=${it}")
        }
        getSwitchParam(data, ECatalogFilterSwitchParam.IN_DIS_SALE)?.let {
            url.append("&inDisSale=${it}")
        }

        // Цена

        data.priceMinFloat?.let {
            // The price bounds are sent whenever they are non-null, even when they equal the full
            // range, and they are truncated to whole numbers.
            url.append("&minPrice=${it.toInt()}")
        }
        data.priceMaxFloat?.let {
            url.append("&maxPrice=${it.toInt()}")
        }

        // Категория

        data.categoryList.filter {
            // Every selected category is sent.
            it.isSelected
        }.forEach {
            url.append("&inCategory[]=${it.id}")
        }

        // Параметры

        getParamsList(data)?.let { params ->
            params.forEach { property ->
                property.value.forEach {
                    // Both the property key and each value id go through String.toInt, which
                    // throws NumberFormatException for non-numeric text such as the empty key.
                    // Example: {"5": ["12", "14"]} appends &properties[5][]=12&properties[5][]=14,
                    // with the brackets not URL-encoded.
                    url.append("&properties[${property.key.toInt()}][]=${it.toInt()}")
                }
            }
        }

        return url.toString()
    }
}
