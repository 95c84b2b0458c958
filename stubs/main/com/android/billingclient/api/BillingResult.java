package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client: a response code.
 */
public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    /** The response code. */
    public int getResponseCode() {
        return responseCode;
    }
}
