/*
 * An extra item added to an order: a name, a comment, a Float price and the price as display text,
 * all read-only.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class OrdersAddon extends BaseResponse{
    @SerializedName("name")
    String name;
    @SerializedName("comment")
    String comment;
    @SerializedName("price")
    Float price;
    @SerializedName("price_text")
    String priceText;

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public Float getPrice() {
        return price;
    }

    public String getPriceText() {
        return priceText;
    }
}
