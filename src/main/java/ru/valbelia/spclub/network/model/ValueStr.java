package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * A named text value: an order item's property, or a variant of a payment form field with the sum
 * it sets.
 */
public class ValueStr {
    @SerializedName("name")
    String name;
    @SerializedName("value")
    String value;
    @SerializedName("pay_sum")
    String paySum;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getPaySum() {
        return paySum;
    }
}
