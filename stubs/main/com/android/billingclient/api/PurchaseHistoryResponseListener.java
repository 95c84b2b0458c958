package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing client.
 */
public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list);
}
