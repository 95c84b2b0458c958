/*
 * Only dismisses the fragment's permission dialog; unlike the accept button, it sets no view-model
 * event, so no new camera permission request is made.
 */
package home;

import android.view.View;

import com.mw.hd.mobile.mirror.pro.ui.home.HomeFragment;

/**
 * Cancel button of the permission dialog: closes the dialog. kind is the variant the caller asks
 * for; 0 is the only one.
 */
public final class PermissionCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public PermissionCancelClickListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // permissionDialog must already exist when the tap arrives.
        fragment.permissionDialog.dismiss();
    }
}
