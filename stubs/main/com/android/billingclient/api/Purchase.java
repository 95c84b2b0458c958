package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client: a purchase. The client never makes one; only a test builds one.
 */
public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final int purchaseState;
    private final String purchaseToken;

    /**
     * The billing library parses purchase JSON; this stub takes state and token directly.
     */
    public Purchase(int purchaseState, String purchaseToken) {
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    /** The purchase state. */
    public int getPurchaseState() {
        return purchaseState;
    }

    /** The purchase token. */
    public String getPurchaseToken() {
        return purchaseToken;
    }
}
