/*
 * Shares the fragment's current bitmap by compressing it into a fixed file under a cache
 * subfolder. The file becomes a content URI through the FileProvider whose authority is the
 * package name plus ".fileprovider", and the URI goes out through a chooser with read access
 * granted.
 */
package handlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.mw.hd.mobile.mirror.pro.ui.viewImage.ViewImageFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Share button of the view-image screen: writes the image on screen to the cache as a JPEG and
 * hands it to the system share sheet through the app's FileProvider. Nothing happens while no
 * image is loaded.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ViewImageFragment fragment;

    public ShareClickListener(ViewImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = fragment.currentBitmap;
        if (bitmap == null) {
            return;
        }
        Context context = fragment.requireContext();
        // Every share overwrites the same file, so the cache only ever holds one shared image.
        File dir = new File(context.getCacheDir(), "shared");
        dir.mkdirs();
        File file = new File(dir, "mirror_share.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality, so the image is compressed as little as the
            // format allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // If the write fails, the method returns before building a URI, so no share sheet
            // opens.
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // The read grant lets the receiving app open the URI without needing storage permission of
        // its own.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(send, null));
    }
}
