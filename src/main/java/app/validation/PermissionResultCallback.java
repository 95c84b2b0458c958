/*
 * Holds the fragment it reports to. When the permission result arrives, it branches on the Boolean
 * and calls back into that fragment.
 */
package app.validation;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.mw.hd.mobile.mirror.pro.R;
import com.mw.hd.mobile.mirror.pro.ui.viewImage.ViewImageFragment;

/**
 * Answer to the storage-permission request of the view-image screen: granted saves the image,
 * denied tells that it was not saved.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final ViewImageFragment fragment;

    public PermissionResultCallback(ViewImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Boolean.TRUE.equals treats a null result as denied instead of throwing on unboxing.
        if (Boolean.TRUE.equals(granted)) {
            fragment.saveImage();
        } else {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the result arrives.
            Toast.makeText(fragment.requireContext(), R.string.image_not_saved, Toast.LENGTH_LONG).show();
        }
    }
}
