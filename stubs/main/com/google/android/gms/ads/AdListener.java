package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener (old API, the names the app calls). Ads never load
 * here, so none of these is called.
 */
public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    /** The ad loaded. */
    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
