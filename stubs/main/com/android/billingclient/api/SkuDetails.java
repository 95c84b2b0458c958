package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client: a product.
 */
public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
