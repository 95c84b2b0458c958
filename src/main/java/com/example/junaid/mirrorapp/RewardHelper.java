/*
 * Static wrappers around the Mobile Ads rewarded video instance that getRewardedVideoAdInstance
 * returns for a context. They load the video, show it, and pass on pause, resume and destroy. The
 * load uses the ad unit from the rewarded_ad_id string resource. The listener given to
 * showRewardedAd receives the reward and the other video events.
 */
package com.example.junaid.mirrorapp;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.mw.hd.mobile.mirror.pro.R;

/**
 * The rewarded video that unlocks a frame.
 */
public class RewardHelper {
    public static void loadRewardedAd(Context context) {
        MobileAds.getRewardedVideoAdInstance(context)
                .loadAd(context.getString(R.string.rewarded_ad_id), new AdRequest.Builder().build());
    }

    /**
     * Plays the video to listener, loading it first when none is loaded.
     */
    public static void showRewardedAd(Context context, RewardedVideoAdListener listener) {
        RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // The listener is set before any load, so it also hears the load events of the request
        // started below.
        rewardedVideoAd.setRewardedVideoAdListener(listener);
        if (!rewardedVideoAd.isLoaded()) {
            loadRewardedAd(context);
        }
        rewardedVideoAd.show();
    }

    /**
     * pause, resume and destroy all act on the shared instance for the context, so they reach the
     * video that the other methods loaded.
     */
    public static void pauseRewardedAd(Context context) {
        MobileAds.getRewardedVideoAdInstance(context).pause(context);
    }

    public static void resumeRewardedAd(Context context) {
        MobileAds.getRewardedVideoAdInstance(context).resume(context);
    }

    public static void destroyRewardedAd(Context context) {
        MobileAds.getRewardedVideoAdInstance(context).destroy(context);
    }
}
