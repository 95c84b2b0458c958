/*
 * Creates a new smart-size banner for the ad unit in R.string.banner_ad_id, adds it to the
 * container, then requests an ad.
 */
package com.example.junaid.mirrorapp;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mw.hd.mobile.mirror.pro.R;

/**
 * Puts a banner into a container.
 */
public class BannerAdHelper {
    public static void loadBanner(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_id));
        adView.setAdSize(AdSize.SMART_BANNER);
        // Each call adds another AdView, so calling this twice leaves two banners in the
        // container.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
