/*
 * Initializes the Mobile Ads SDK with the application context rather than with the activity that
 * was passed in.
 */
package com.example.junaid.mirrorapp;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ad SDK.
 */
public class AdsSetup {
    public static void setup(Activity activity) {
        MobileAds.initialize(activity.getApplicationContext());
    }
}
