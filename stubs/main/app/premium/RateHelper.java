package app.premium;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.rating.RateBarDialogFragment;

/**
 * Stand-in for the premium library's rating controller: its configuration, its preferences
 * (where "rate_intent" is kept), the rate modes and the rate prompt.
 */
public final class RateHelper {
    public final Configuration configuration;
    public final Preferences preferences;

    public RateHelper(Configuration configuration, Preferences preferences) {
        this.configuration = configuration;
        this.preferences = preferences;
    }

    /** When the rate prompt shows: never, always, or only after a positive rate intent. */
    public enum RateMode {
        NONE,
        ALL,
        VALIDATE_INTENT
    }

    /** Records the answer to the rate prompt ("positive" or "negative") as the rate intent. */
    public void setResult(String result) {
        preferences.values.put("rate_intent", result);
    }

    /** Shows the rate prompt (RateBarDialogFragment) over the activity, as asked on exit. */
    public static void showRateDialog(Activity activity, RateExitCallback onExit) {
        RateBarDialogFragment.showFor(((FragmentActivity) activity).getSupportFragmentManager(), "exit");
    }
}
