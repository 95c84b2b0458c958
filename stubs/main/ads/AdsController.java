/*
 * One shared controller, reached through Companion.get().
 */
package ads;

import android.app.Activity;

/**
 * Stand-in for the premium library's ad controller: plain, no interstitial is ever loaded, so a
 * request shows nothing.
 */
public final class AdsController {
    public static final Companion Companion = new Companion();
    private static final AdsController instance = new AdsController();

    public static final class Companion {
        public AdsController get() {
            return instance;
        }
    }

    /** Asks for an interstitial over activity; none is loaded, so none shows (false). */
    public boolean showInterstitial(Activity activity) {
        return false;
    }
}
