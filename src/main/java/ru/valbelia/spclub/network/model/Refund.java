/*
 * Gson model of one refund record, parsed from the annotated JSON keys and read only through
 * getters; it carries the same inText, outText, isCanDelete, state and state_text keys as Payment,
 * plus refund_id.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class Refund extends BaseResponse {
    @SerializedName("outText")
    String outText;
    @SerializedName("inText")
    String inText;
    @SerializedName("isCanDelete")
    Boolean isCanDelete;
    @SerializedName("refund_id")
    Integer refundId;
    @SerializedName("state")
    Integer state;
    @SerializedName("state_text")
    String stateText;

    public Refund() {
    }

    /**
     * Null when isCanDelete is absent from the JSON, so check before unboxing.
     */
    public Boolean getCanDelete() {
        return isCanDelete;
    }

    public Integer getRefundId() {
        return refundId;
    }

    public Integer getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public String getInText() {
        return inText;
    }

    public String getOutText() {
        return outText;
    }
}
