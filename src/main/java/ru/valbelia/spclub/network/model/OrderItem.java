/*
 * Describes one line of an order: the lot and packet it refers to, the count, the costs and
 * delivery, the status with its colour, and the comments keyed user and org. Costs come as Float
 * values with _text display strings. ordercommentCanchange tells whether the comment may be
 * edited.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderItem extends BaseResponse{
    @SerializedName("order_id")
    Integer orderId;
    @SerializedName("order_org_cost")
    Float orderOrgCost;
    @SerializedName("order_org_cost_text")
    String orderOrgCostText;

    /**
     * Archive flag repeated on each line; it is read-only here, unlike the setter on Order.
     */
    @SerializedName("puor_arhiv")
    Boolean puorArhiv;

    /**
     * Per-line delete permission; null when the key is absent.
     */
    @SerializedName("isCanDelete")
    Boolean isCanDelete;

    @SerializedName("total_cost_text")
    String total_cost_text;

    @SerializedName("packet")
    Packet packet;
    /**
     * Read through ordercosttext(), which lacks the get prefix.
     */
    @SerializedName("order_cost_text")
    String ordercosttext;
    @SerializedName("order_status")
    Integer orderStatus;
    @SerializedName("order_status_text")
    String orderStatusText;
    /**
     * Colour string for the status, from order_status_colour.
     */
    @SerializedName("order_status_colour")
    String orderStatusColour;
    @SerializedName("ordercomment_canchange")
    Boolean ordercommentCanchange;
    @SerializedName("ordercomment_user")
    String ordercommentUser;
    @SerializedName("ordercomment_org")
    String ordercommentOrg;
    /**
     * Boxed count; null if order_count is missing.
     */
    @SerializedName("order_count")
    Integer order_count;
    /**
     * List of ValueStr entries; null when the key is absent.
     */
    @SerializedName("order_properties_array")
    List<ValueStr> orderPropertiesArray;

    public String getOrderOrgCostText() {
        return orderOrgCostText;
    }

    /**
     * Delivery cost as a number, with order_delivery_text for display.
     */
    @SerializedName("order_delivery")
    Float orderDelivery;
    @SerializedName("order_delivery_text")
    String orderDeliveryText;
    /**
     * A single Lot, despite the plural key lots.
     */
    @SerializedName("lots")
    Lot lots;

    public Float getOrderOrgCost() {
        return orderOrgCost;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Boolean getCanDelete() {
        return isCanDelete;
    }

    public Boolean getPuorArhiv() {
        return puorArhiv;
    }

    public Integer getOrder_count() {
        return order_count;
    }

    public String getOrderDeliveryText() {
        return orderDeliveryText;
    }

    public Float getOrderDelivery() {
        return orderDelivery;
    }

    public String getTotal_cost_text() {
        return total_cost_text;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public String ordercosttext() {
        return ordercosttext;
    }

    public String getOrderStatusColour() {
        return orderStatusColour;
    }

    public Boolean getOrdercommentCanchange() {
        return ordercommentCanchange;
    }

    public String getOrdercommentUser() {
        return ordercommentUser;
    }

    public String getOrdercommentOrg() {
        return ordercommentOrg;
    }

    public List<ValueStr> getOrderPropertiesArray() {
        return orderPropertiesArray;
    }

    public Lot getLots() {
        return lots;
    }

    public Packet getPacket() {
        return packet;
    }
}
