package pf;

import android.app.Activity;

import app.premium.PremiumHelper;

/**
 * Stand-in for the premium library's follow-up of the rate prompt shown on exit: holds the
 * activity and the helper.
 */
public final class l_2 {
    public final Activity activity;
    public final PremiumHelper helper;

    public l_2(Activity activity, PremiumHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }
}
