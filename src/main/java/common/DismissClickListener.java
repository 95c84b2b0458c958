/*
 * Click listener that holds one AlertDialog and dismisses it on every click, whichever view was
 * clicked.
 */
package common;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel button of a dialog: only closes it. kind tells the dialogs that use it apart.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DismissClickListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
