package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's settings: nothing to set here.
 */
public final class AdSettings {
    /**
     * Does nothing; the real call registers the test device.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
