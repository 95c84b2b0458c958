package com.telriro.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the premium library's banner ad view: an empty view, no ad is ever loaded.
 */
public class PhShimmerBannerAdView extends FrameLayout {
    public PhShimmerBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
