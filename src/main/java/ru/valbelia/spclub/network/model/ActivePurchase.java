/*
 * Holds one purchase's id and name, read from the JSON keys purchase_id and purchase_name, plus
 * the inherited error string.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class ActivePurchase extends BaseResponse{
    @SerializedName("purchase_id")
    Integer purchaseId;

    public Integer getPurchaseId() {
        return purchaseId;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    @SerializedName("purchase_name")
    String purchaseName;
}
