package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network's banner view: an empty view that never loads an ad.
 */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
