package cg;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the premium library's rating controller: its configuration (a), its preferences
 * (b, where "rate_intent" is kept), the rate modes and the rate prompt.
 */
public final class n_2 {
    public final rf.b_2 a;
    public final pf.f_2 b;

    public n_2(rf.b_2 a, pf.f_2 b) {
        this.a = a;
        this.b = b;
    }

    /** When the rate prompt shows: never, always, or only after a positive rate intent. */
    public enum b_2 {
        NONE,
        ALL,
        VALIDATE_INTENT
    }

    /** Shows the rate prompt over the activity (a plain dialog). */
    public static void c(Activity activity, pf.l_2 followUp) {
        new AlertDialog.Builder(activity).setMessage("Rate this app").setPositiveButton(android.R.string.ok, null).show();
    }
}
