package com.fz.sdk.analytics;

/**
 * A purchase as the analytics backend reports it (IAnalytics.onPurchase). amount is in fen.
 */
public class EventPurchaseOrder {
    private String productType;
    private String productName;
    private String productId;
    private String payChannel;
    private Integer amount;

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
