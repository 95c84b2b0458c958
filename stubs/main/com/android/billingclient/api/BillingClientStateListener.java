package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client.
 */
public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
