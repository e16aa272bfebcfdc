/*
 * Pairs a purchase with a sub-category, each parsed from its own JSON object under the keys
 * purchase and category.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class CatalogPath extends BaseResponse{
    @SerializedName("purchase")
    Purchase purchase;

    public Purchase getPurchase() {
        return purchase;
    }

    public SubCategory getCategory() {
        return category;
    }

    @SerializedName("category")
    SubCategory category;
}
