package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's banner sizes.
 */
public final class AdSize {
    /**
     * Carries no width or height, unlike the real size.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
