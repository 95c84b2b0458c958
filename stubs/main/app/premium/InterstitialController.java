package app.premium;

import android.app.Activity;

/**
 * Stand-in for the premium library's interstitial controller: no interstitial ever shows.
 */
public final class InterstitialController {
    /** Back pressed on the main screen: no ad shows, so the caller may finish (true). */
    public boolean onBackPressed(Activity activity) {
        return true;
    }
}
