package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;

import com.mw.hd.mobile.mirror.pro.ui.shareImage.ShareImageFragment;

/**
 * Shares the fragment's image unless imageUri is "none". An unset imageUri throws
 * UninitializedPropertyAccessException.
 */
public final class ShareImageUriClickListener implements View.OnClickListener {

    public final ShareImageFragment fragment;

    public ShareImageUriClickListener(ShareImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ShareImageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String str = fragment.imageUri;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageUri");
            throw null;
        }
        // "none" means there is no image, so the click is ignored.
        if (!Intrinsics.areEqual(str, "none")) {
            String str2 = fragment.imageUri;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                throw null;
            }
            Uri parse = Uri.parse(str2);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
            fragment.shareImage(parse);
        }
    }
}
