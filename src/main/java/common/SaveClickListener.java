/*
 * On each click, either saves the image through ViewImageFragment or asks the fragment to show its
 * permission explanation.
 */
package common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mw.hd.mobile.mirror.pro.ui.viewImage.ViewImageFragment;

/**
 * Save button of the view-image screen: saves at once where no storage permission is needed
 * (Android 10 and later, or already granted); otherwise explains the permission first.
 * kind tells the screens that use it apart.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewImageFragment fragment;

    public SaveClickListener(int kind, ViewImageFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // From Android 10 (Q), WRITE_EXTERNAL_STORAGE is not checked and saving goes ahead; below
        // Q the permission must already be held. The SDK test comes first, so the permission check
        // runs only on older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(fragment.requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            fragment.saveImage();
        } else {
            fragment.showPermissionDialog();
        }
    }
}
