package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client: a past purchase. The client never has one.
 */
public final class PurchaseHistoryRecord {
    private final String sku;

    PurchaseHistoryRecord(String sku) {
        this.sku = sku;
    }

    /** The product id. */
    public String getSku() {
        return sku;
    }
}
