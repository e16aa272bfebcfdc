/*
 * Locates a lot by its catalog, purchase and sub-category, each parsed from a nested JSON object
 * and exposed read-only.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class LotPath extends BaseResponse {
    @SerializedName("catalog")
    Catalog catalog;

    public Catalog getCatalog() {
        return catalog;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public SubCategory getCategory() {
        return category;
    }

    @SerializedName("purchase")
    Purchase purchase;
    @SerializedName("category")
    SubCategory category;
}
