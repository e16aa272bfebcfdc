/*
 * Gson model of one payment record: each field is filled from the JSON key named in its annotation
 * and exposed through a read-only getter, so nothing here changes a value after parsing. Boxed
 * Integer and Boolean fields stay null when the server omits their key.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class Payment extends BaseResponse {
    @SerializedName("inText")
    String inText;
    @SerializedName("outText")
    String outText;
    @SerializedName("isCanDelete")
    Boolean isCanDelete;
    @SerializedName("state_text")
    String stateText;
    @SerializedName("payment_user_id")
    Integer paymentUserId;
    @SerializedName("payment_user_type")
    Integer paymentUserType;
    @SerializedName("payment_user_name")
    String paymentUserName;
    @SerializedName("payment_user_date")
    String paymentUserDate;
    /**
     * The sum arrives as a String, so any arithmetic needs parsing by the caller.
     */
    @SerializedName("payment_user_sum")
    String paymentUserSum;
    @SerializedName("payment_user_comment")
    String paymentUserComment;
    @SerializedName("payment_date")
    String paymentDate;
    @SerializedName("state")
    Integer state;

    /**
     * Gson creates instances through this no-argument constructor before setting the fields.
     */
    public Payment() {
    }

    public String getPaymentUserComment() {
        return paymentUserComment;
    }

    public String getInText() {
        return inText;
    }

    public String getOutText() {
        return outText;
    }

    /**
     * Returns the boxed flag, which is null if isCanDelete was absent; unboxing it directly would
     * then throw.
     */
    public Boolean getCanDelete() {
        return isCanDelete;
    }

    public String getStateText() {
        return stateText;
    }

    public Integer getPaymentUserId() {
        return paymentUserId;
    }

    public Integer getPaymentUserType() {
        return paymentUserType;
    }

    public String getPaymentUserName() {
        return paymentUserName;
    }

    public String getPaymentUserDate() {
        return paymentUserDate;
    }

    public String getPaymentUserSum() {
        return paymentUserSum;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public Integer getState() {
        return state;
    }
}
