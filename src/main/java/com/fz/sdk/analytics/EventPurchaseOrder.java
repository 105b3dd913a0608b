package com.fz.sdk.analytics;

import com.fz.sdk.FzPayParams;

/**
 * A purchase as the analytics backend reports it (IAnalytics.onPurchase). amount is in fen.
 */
public class EventPurchaseOrder {
    private String productType;
    private String productName;
    private String productId;
    private String payChannel;
    private Integer amount;

    /** The game's order paid by the channel the player chose ("wxPay" or "aliPay"); productType stays null. */
    public EventPurchaseOrder(FzPayParams order, String payChannel) {
        productName = order.getProductName();
        productId = order.getProductId();
        amount = order.getAmount();
        this.payChannel = payChannel;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public Integer getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "EventPurchaseOrder{productType='" + productType + "', productName='" + productName
                + "', productId='" + productId + "', payChannel='" + payChannel + "', amount=" + amount + "}";
    }
}
