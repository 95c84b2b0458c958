/*
 * Dispatches by kind: 0 shares the fragment's current image unless its uri is none, and any other
 * value records a negative rating and closes the rating dialog.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.premium.PremiumHelper;
import app.rating.RateBarDialogFragment;

import com.mw.hd.mobile.mirror.pro.ui.shareImage.ShareImageFragment;

public final class ShareImageOrDismissClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Cast according to kind: a ShareImageFragment for 0 and a RateBarDialogFragment otherwise, so
     * a mismatch throws ClassCastException on click.
     */
    public final Fragment owner;

    public ShareImageOrDismissClickListener(int kind, Fragment owner) {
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
                // Uses the shared PremiumHelper instance rather than anything held by the
                // fragment.
                PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
                // Stored before dismiss, so the negative result is recorded even though the dialog
                // then closes.
                premiumHelper.rating.setResult("negative");
                rateBarDialogFragment.dismiss();
                break;
        }
    }
}
