/*
 * Shares the fragment's current image on click by the same steps as ShareImageUriClickListener:
 * read the uri string, skip it if it is none, and otherwise parse it and pass the Uri to
 * shareImage.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;

import com.mw.hd.mobile.mirror.pro.ui.shareImage.ShareImageFragment;

public final class ShareImageUriRetryClickListener implements View.OnClickListener {

    public final ShareImageFragment fragment;

    public ShareImageUriRetryClickListener(ShareImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ShareImageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String imageUri = fragment.imageUri;
        // imageUri is late-initialized; a click before it is set throws.
        if (imageUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageUri");
            throw null;
        }
        // The value none skips sharing, so the click does nothing.
        if (!Intrinsics.areEqual(imageUri, "none")) {
            String uriString = fragment.imageUri;
            if (uriString == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                throw null;
            }
            Uri uri = Uri.parse(uriString);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            fragment.shareImage(uri);
        }
    }
}
