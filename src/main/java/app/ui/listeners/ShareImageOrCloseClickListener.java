/*
 * Dispatches by kind: 0 shares the fragment's current image unless its uri is none, and any other
 * value closes the rating dialog without recording a result.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.rating.RateBarDialogFragment;

import com.mw.hd.mobile.mirror.pro.ui.shareImage.ShareImageFragment;

public final class ShareImageOrCloseClickListener implements View.OnClickListener {

    /**
     * Chooses the branch and so the type that owner is cast to; every non-zero value takes the
     * dismiss path.
     */
    public final int kind;
    public final Fragment owner;

    public ShareImageOrCloseClickListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ShareImageFragment shareImageFragment = (ShareImageFragment) owner;
                Intrinsics.checkNotNullParameter(shareImageFragment, "this$0");
                String imageUri = shareImageFragment.imageUri;
                // imageUri is late-initialized; a click before it is set throws.
                if (imageUri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                    throw null;
                }
                // The value none skips sharing.
                if (!Intrinsics.areEqual(imageUri, "none")) {
                    // Read a second time and checked again before parsing.
                    String uriString = shareImageFragment.imageUri;
                    if (uriString == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                        throw null;
                    }
                    Uri uri = Uri.parse(uriString);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    shareImageFragment.shareImage(uri);
                }
                break;
            default:
                RateBarDialogFragment rateBarDialogFragment = (RateBarDialogFragment) owner;
                Intrinsics.checkNotNullParameter(rateBarDialogFragment, "this$0");
                // Unlike the other rating buttons in this package, this one stores no rating
                // result before dismissing.
                rateBarDialogFragment.dismiss();
                break;
        }
    }
}
