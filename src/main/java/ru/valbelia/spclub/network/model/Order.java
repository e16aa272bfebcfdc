/*
 * Represents one user order within a purchase, as parsed from the server's JSON. Money appears
 * twice: as Float amounts and as matching _text strings ready for display. The nested lists hold
 * order lines, refunds, payments and add-ons. The isCan flags tell which actions the server allows
 * on this order. Only the archive flag has a setter, so it alone can change after parsing.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Order extends BaseResponse{

    @SerializedName("puor_id")
    Integer puorId;

    /**
     * Numeric amount; puor_amount_text holds the display form of the same value.
     */
    @SerializedName("puor_amount")
    Float puorAmount;

    @SerializedName("puor_need_payment")
    Boolean puorNeedPayment;

    @SerializedName("puor_need_payment_money")
    Float puorNeedPaymentMoney;

    @SerializedName("puor_need_payment_money_text")
    String puorNeedPaymentMoneyText;

    @SerializedName("purchase_id")
    Integer purchaseId;

    /**
     * A single Purchase object, despite the plural key purchases.
     */
    @SerializedName("purchases")
    Purchase purchases;

    /**
     * These lists stay null when their key is absent, so callers must check them before iterating.
     */
    @SerializedName("orders")
    ArrayList<OrderItem> orders;
    @SerializedName("refund_data")
    ArrayList<Refund> refunds;
    @SerializedName("payment_data")
    ArrayList<Payment> payments;
    @SerializedName("orders_addon")
    ArrayList<OrdersAddon> ordersAddon;
    @SerializedName("sklad_offices")
    SkladOffice skladOffice;

    @SerializedName("puor_total")
    Float puorTotal;
    @SerializedName("puor_total_text")
    String puorTotalText;
    @SerializedName("puor_amount_text")
    String puorAmountText;

    @SerializedName("payment_money")
    Float paymentMoney;

    @SerializedName("payment_money_text")
    String paymentMoneyText;
    /**
     * The key is spelled puor_monye and the field follows it; a rename must keep the annotation's
     * key unchanged.
     */
    @SerializedName("puor_monye")
    Float puorMonye;
    @SerializedName("puor_monye_text")
    String puorMonyeText;
    @SerializedName("puor_arhiv")
    Boolean puorArhiv;

    /**
     * Flag from is_can_change_sklad_offices, read through getCanChangeSO.
     */
    @SerializedName("is_can_change_sklad_offices")
    Boolean canChangeSO;

    public Integer getPurchaseId() {
        return purchaseId;
    }

    @SerializedName("user_post")
    UserPost userPost;

    /**
     * Permission flags; as Boolean objects they are null when the key is missing, so unboxing them
     * directly can throw.
     */
    @SerializedName("isCanRefund")
    Boolean isCanRefund;

    @SerializedName("isCanDelayStore")
    Boolean isCanDelayStore;

    @SerializedName("isCanToArchive")
    Boolean isCanToArchive;

    @SerializedName("isCanAsset")
    Boolean isCanAsset;

    /**
     * Public, with no getter; callers read it directly.
     */
    @SerializedName("need_fridge")
    public Boolean need_fridge;

    public Boolean getCanToArchive() {
        return isCanToArchive;
    }

    public Boolean getPuorArhiv() {
        return puorArhiv;
    }

    /**
     * Changes the archive flag on this object only; nothing here sends the change to the server.
     */
    public void setPuorArhiv(Boolean puorArhiv) {
        this.puorArhiv = puorArhiv;
    }

    public ArrayList<OrderItem> getOrders() {
        return orders;
    }

    public ArrayList<Refund> getRefunds() {
        return refunds;
    }

    public ArrayList<Payment> getPayments() {
        return payments;
    }

    public ArrayList<OrdersAddon> getOrdersAddon() {
        return ordersAddon;
    }

    public SkladOffice getSkladOffice() {
        return skladOffice;
    }

    public Float getPuorTotal() {
        return puorTotal;
    }

    public String getPuorTotalText() {
        return puorTotalText;
    }

    public String getPuorAmountText() {
        return puorAmountText;
    }

    public Float getPaymentMoney() {
        return paymentMoney;
    }

    public String getPaymentMoneyText() {
        return paymentMoneyText;
    }

    public Float getPuorMonye() {
        return puorMonye;
    }

    public String getPuorMonyeText() {
        return puorMonyeText;
    }

    public Float getPuorNeedPaymentMoney() {
        return puorNeedPaymentMoney;
    }

    public Boolean getCanChangeSO() {
        return canChangeSO;
    }

    public UserPost getUserPost() {
        return userPost;
    }

    public Integer getPuorId() {
        return puorId;
    }

    public Float getPuorAmount() {
        return puorAmount;
    }

    public Boolean getPuorNeedPayment() {
        return puorNeedPayment;
    }

    public String getPuorNeedPaymentMoneyText() {
        return puorNeedPaymentMoneyText;
    }

    public Purchase getPurchases() {
        return purchases;
    }

    public Boolean getCanRefund() {
        return isCanRefund;
    }

    public Boolean getCanDelayStore() {
        return isCanDelayStore;
    }

    public Boolean getCanAsset() {
        return isCanAsset;
    }
}
