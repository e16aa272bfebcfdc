/*
 * A payment method: its name, a pay_type_from string and the list of PayField inputs it needs, all
 * read-only after parsing.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayType extends BaseResponse {
    @SerializedName("pay_type_from")
    String pay_type_from;

    public String getPay_type_from() {
        return pay_type_from;
    }

    public String getName() {
        return name;
    }

    public List<PayField> getNeeds() {
        return needs;
    }

    @SerializedName("name")
    String name;
    @SerializedName("needs")
    List<PayField> needs;
}
