package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' banner sizes; the app asks for the smart banner.
 */
public final class AdSize {
    /**
     * No width or height, unlike the real smart banner size.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
