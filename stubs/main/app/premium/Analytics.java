package app.premium;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the premium library's analytics: plain, events only go to the log.
 */
public final class Analytics {
    public void onPurchaseStarted(String source, String offerId) {
        Log.d("Analytics", "purchase started: " + source + ", " + offerId);
    }

    public void logEvent(String name, Bundle... params) {
        Log.d("Analytics", name);
    }
}
