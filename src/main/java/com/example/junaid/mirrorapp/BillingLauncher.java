/*
 * Defines a single callback that takes a product's details and starts buying that product.
 */
package com.example.junaid.mirrorapp;

import com.android.billingclient.api.SkuDetails;

/**
 * Starts the purchase of a product.
 */
public interface BillingLauncher {
    void launchBillingFlow(SkuDetails skudetails);
}
