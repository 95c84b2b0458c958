/*
 * Handles the accept tap on the storage-permission explanation dialog by closing the dialog and
 * then launching the fragment's permission launcher for write access to external storage.
 */
package handlers;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import com.mw.hd.mobile.mirror.pro.ui.viewImage.ViewImageFragment;

/**
 * Accept button of the storage-permission explanation: closes it and asks for the permission;
 * the answer goes to the fragment's PermissionResultCallback.
 */
public final class PermissionAcceptListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ViewImageFragment fragment;

    public PermissionAcceptListener(AlertDialog dialog, ViewImageFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the launch so the explanation is gone by the time the
        // system prompt appears.
        dialog.dismiss();
        fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
