package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client.
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
