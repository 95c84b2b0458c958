package app.rating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ui.listeners.RatingClickListener;
import app.ui.listeners.ShareImageOrCloseClickListener;
import app.ui.listeners.ShareImageOrDismissClickListener;

import com.mw.hd.mobile.mirror.pro.R;

/**
 * Stand-in for the premium library's rate dialog: plain, three buttons wired to the app's
 * listeners: rate (positive), not really (negative) and later (close). The source it was shown
 * for is the argument "arg_rate_source".
 */
public class RateBarDialogFragment extends DialogFragment {
    /** Set by the positive button before the dialog closes. */
    public boolean ratedPositive;

    public static void showFor(FragmentManager manager, String source) {
        RateBarDialogFragment dialog = new RateBarDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_rate_source", source);
        dialog.setArguments(args);
        dialog.show(manager, "RATE_DIALOG");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_rate_bar, null);
        view.findViewById(R.id.rate_dialog_positive_button).setOnClickListener(new RatingClickListener(1, this));
        view.findViewById(R.id.rate_dialog_negative_button).setOnClickListener(new ShareImageOrDismissClickListener(1, this));
        view.findViewById(R.id.rate_dialog_close_button).setOnClickListener(new ShareImageOrCloseClickListener(1, this));
        return new AlertDialog.Builder(requireActivity()).setView(view).create();
    }
}
