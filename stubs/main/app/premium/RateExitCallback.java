package app.premium;

import android.app.Activity;

/**
 * Stand-in for the premium library's follow-up of the rate prompt shown on exit: holds the
 * activity and the helper.
 */
public final class RateExitCallback {
    public final Activity activity;
    public final PremiumHelper helper;

    public RateExitCallback(Activity activity, PremiumHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }
}
