package cg;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.rating.RateBarDialogFragment;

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

    /** Records the answer to the rate prompt ("positive" or "negative") as the rate intent. */
    public void setResult(String result) {
        b.values.put("rate_intent", result);
    }

    /** Shows the rate prompt (RateBarDialogFragment) over the activity, as asked on exit. */
    public static void c(Activity activity, pf.l_2 followUp) {
        RateBarDialogFragment.showFor(((FragmentActivity) activity).getSupportFragmentManager(), "exit");
    }
}
