package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener (old API, the names the app calls). Ads never load
 * here, so none of these is called.
 */
public abstract class AdListener {
    /** The ad was closed. */
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    /** The ad loaded. */
    public void d() {
    }

    public void e() {
    }

    public void q() {
    }
}
