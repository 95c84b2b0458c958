package yi;

import android.util.Log;

/**
 * Stand-in for the logging library the app logs errors through: writes them to the system log.
 */
public final class a_2 {
    public static void c(Throwable t) {
        Log.e("Mirror", String.valueOf(t.getMessage()), t);
    }
}
