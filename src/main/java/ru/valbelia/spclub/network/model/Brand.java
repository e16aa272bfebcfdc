/*
 * Describes one brand as the server sends it: logo, label, comment and asset counts, its purchases
 * and whether the user is subscribed. Each field is filled from its annotated JSON key. A key that
 * is absent leaves its field null, so the Integer and Boolean getters can return null.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Brand extends BaseResponse{
    @SerializedName("brand_logo")
    String brandLogo;
    @SerializedName("comment_count")
    Integer commentTotal;

    @SerializedName("asset_count")
    Integer assetTotal;

    @SerializedName("brand_id")
    Integer brandId;

    @SerializedName("brand_label")
    String brandLabel;

    @SerializedName("asset")
    String asset;

    @SerializedName("active_purchases")
    List<ActivePurchase> activePurchases;

    /**
     * Despite the plural key, this holds a single purchase, not a list.
     */
    @SerializedName("last_purchases")
    ActivePurchase lastPurchases;

    @SerializedName("isSubscription")
    Boolean isSubscription;

    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandLabel() {
        return brandLabel;
    }

    public String getAsset() {
        return asset;
    }

    public List<ActivePurchase> getActivePurchases() {
        return activePurchases;
    }

    public ActivePurchase getLastPurchases() {
        return lastPurchases;
    }

    public Boolean getSubscription() {
        return isSubscription;
    }

    /**
     * The only setter here; it lets the subscription flag change after parsing.
     */
    public void setSubscription(Boolean subscription) {
        isSubscription = subscription;
    }

    public Integer getCommentTotal() {
        return commentTotal;
    }

    public Integer getAssetTotal() {
        return assetTotal;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

}
