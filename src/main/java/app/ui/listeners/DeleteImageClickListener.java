/*
 * Handles the confirm button of the delete dialog: it closes the dialog, deletes the image behind
 * the uri and then leaves the screen by popping the navigation back stack. On Android 10 and later
 * it reads the file path from the _data column and deletes through the content resolver; on older
 * versions it deletes the file directly. A failed delete, or on Android 10 and later a path that
 * does not exist, ends in an error toast; before Android 10 a missing file ends silently.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mw.hd.mobile.mirror.pro.ui.shareImage.ShareImageFragment;

import java.io.File;

public final class DeleteImageClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final ShareImageFragment fragment;

    public final Uri uri;

    public DeleteImageClickListener(AlertDialog dialog, ShareImageFragment fragment, Uri uri) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        ShareImageFragment shareImageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(shareImageFragment, "this$0");
        Uri uri2 = this.uri;
        Intrinsics.checkNotNullParameter(uri2, "$uri");
        // Dismissed first, so the dialog closes whatever the outcome.
        this.dialog.dismiss();
        // Path taken straight from the uri; used only on the branch for versions before Android
        // 10.
        final File file = new File(uri2.getPath());
        Cursor cursor = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the file path is looked up through the content resolver.
            Context context = shareImageFragment.requireContext();
            String string;
            try {
                String[] strArr = {"_data"};
                cursor = context.getContentResolver().query(uri2, strArr, null, null, null);
                Intrinsics.checkNotNull(cursor);
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                // Only the first row is read, and the path comes from that row.
                cursor.moveToFirst();
                string = cursor.getString(columnIndexOrThrow);
            } catch (Exception e) {
                e.printStackTrace();
                Unit.INSTANCE.getClass();
                // On a failed query the path becomes this fixed string, and unless a file exists
                // there the flow ends in the error toast.
                string = "kotlin.Unit";
            } finally {
                // The cursor is closed after success and failure alike.
                if (cursor != null) {
                    cursor.close();
                }
            }
            File resolvedFile = new File(string);
            String[] strArr2 = {string};
            if (resolvedFile.exists()) {
                // Rows whose _data equals the resolved path are deleted, and the screen is popped
                // after the call whatever it returns.
                shareImageFragment.requireContext().getContentResolver().delete(uri2, "_data=?", strArr2);
                androidx.navigation.fragment.NavHostFragment.findNavController(shareImageFragment).popBackStack();
                return;
            }
        } else {
            if (!file.exists()) {
                return;
            }
            Log.d("Delete", "File Exists");
            if (file.delete()) {
                String imageUri = shareImageFragment.imageUri;
                // imageUri is late-initialized; reading it before it is set throws.
                if (imageUri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                    throw null;
                }
                Log.d("Deleted", imageUri);
                androidx.navigation.fragment.NavHostFragment.findNavController(shareImageFragment).popBackStack();
                return;
            }
        }
        // Reached when the path found on Android 10 or later does not exist, or when the older
        // file.delete returns false; 1 is the long toast duration.
        Toast.makeText(shareImageFragment.requireContext(), "Deletion Error", 1).show();
    }
}
