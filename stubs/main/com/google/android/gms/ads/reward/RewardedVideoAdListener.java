package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' rewarded video listener (old API, the names the app calls).
 */
public interface RewardedVideoAdListener {
    /** The video was closed. */
    void N();

    /** The video left the application. */
    void P();

    /** The video opened. */
    void R();

    /** The video loaded. */
    void W();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();

    /** The video started. */
    void s();
}
