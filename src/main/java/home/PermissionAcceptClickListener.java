/*
 * Closes the fragment's permission dialog and sets the view model's requestCameraPermission event,
 * whose observer in the fragment runs the camera permission request.
 */
package home;

import android.view.View;

import com.mw.hd.mobile.mirror.pro.ui.home.HomeFragment;

import kotlin.Unit;

/**
 * Accept button of the permission dialog: closes the dialog and asks for the camera again.
 */
public final class PermissionAcceptClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public PermissionAcceptClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.permissionDialog.dismiss();
        // Unit carries no data; setting it only marks the event as pending.
        fragment.getViewModel().requestCameraPermission.setValue(Unit.INSTANCE);
    }
}
