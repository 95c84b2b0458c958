package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' reward; the app reads nothing from it.
 */
public interface RewardItem {
}
