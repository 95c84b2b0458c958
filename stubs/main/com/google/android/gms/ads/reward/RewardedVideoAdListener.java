package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' rewarded video listener (old API, the names the app calls).
 */
public interface RewardedVideoAdListener {
    /** The video was closed. */
    void onRewardedVideoAdClosed();

    /** The video left the application. */
    void onRewardedVideoAdLeftApplication();

    /** The video opened. */
    void onRewardedVideoAdOpened();

    /** The video loaded. */
    void onRewardedVideoAdLoaded();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();

    /** The video started. */
    void onRewardedVideoStarted();
}
