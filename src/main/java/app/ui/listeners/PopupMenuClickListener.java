/*
 * Dispatches by kind: 0 shares the fragment's current image unless its uri is the string none, and
 * any other value builds and shows a popup menu anchored on the clicked view. For the popup, the
 * host's optional callback first prepares the menu, then a MenuPopupHelper displays it, and then
 * the callback is told that the menu is shown.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import app.menu.PopupMenuHost;

import com.mw.hd.mobile.mirror.pro.ui.shareImage.ShareImageFragment;

public final class PopupMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public PopupMenuClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind)  {
            case 0:
                ShareImageFragment shareImageFragment = (ShareImageFragment) owner;
                Intrinsics.checkNotNullParameter(shareImageFragment, "this$0");
                String imageUri = shareImageFragment.imageUri;
                if (imageUri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                    throw null;
                }
                // The value none skips sharing, so the click does nothing.
                if (!Intrinsics.areEqual(imageUri, "none")) {
                    // The property is read again and checked again before parsing.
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
                PopupMenuHost host = (PopupMenuHost) owner;
                // A null owner fails here with NullPointerException before any menu is built.
                host.getClass();
                // The third argument is the menu's gravity relative to the anchor view.
                PopupMenu popup = new PopupMenu(v.getContext(), v, 83);
                PopupMenuHost.Callback callback = host.callback;
                // The callback is optional; without one, the menu is shown as created.
                if (callback != null) {
                    callback.onPrepareMenu(popup);
                }
                // Shows the popup; it needs an anchor view unless it is already showing.
                MenuPopupHelper helper = new MenuPopupHelper(v.getContext(), (androidx.appcompat.view.menu.MenuBuilder) popup.getMenu(), v, false, androidx.appcompat.R.attr.popupMenuStyle);
                boolean shown;
                // tryShow needs an anchor, so when the helper is not already showing and the view
                // is null, nothing is shown and the check below throws.
                if (!helper.isShowing()) {
                    shown = false;
                    if (v != null) {
                        helper.tryShow();
                        shown = true;
                    }
                } else {
                    shown = true;
                }
                if (!shown) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                // The callback is read again after showing instead of reusing the earlier local.
                PopupMenuHost.Callback shownCallback = host.callback;
                if (shownCallback != null) {
                    shownCallback.onMenuShown();
                }
                break;
        }
    }
}
