package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's entry point: initialising does nothing.
 */
public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
