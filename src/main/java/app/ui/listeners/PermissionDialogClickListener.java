/*
 * Handles two buttons by kind: 0 opens a confirmation dialog for deleting the current shared
 * image, and any other value finishes the relaunch premium screen. The dialog is built from the
 * dialog_permission layout with texts from string resources. Its no button gets a
 * DismissOrPremiumClickListener of kind 0 that only closes it, and its yes button gets a
 * DeleteImageClickListener that carries the parsed image uri on to the deletion.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mw.hd.mobile.mirror.pro.R;
import com.mw.hd.mobile.mirror.pro.ui.shareImage.ShareImageFragment;
import com.telriro.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

public final class PermissionDialogClickListener implements View.OnClickListener {

    /**
     * 0 selects the delete dialog; every other value closes the owning activity.
     */
    public final int kind;
    public final Object owner;

    public PermissionDialogClickListener(Object owner, int kind) {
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
                // imageUri must be set before the click; if it is unset, this throws.
                if (imageUri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                    throw null;
                }
                // Parsed here so the yes listener receives a ready Uri.
                Uri uri = Uri.parse(imageUri);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                AlertDialog.Builder builder = new AlertDialog.Builder(shareImageFragment.requireActivity());
                LayoutInflater layoutInflater = shareImageFragment.requireActivity().getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // Inflated without a parent, because the dialog supplies its own container through
                // setView.
                View view = layoutInflater.inflate(R.layout.dialog_permission, null);
                TextView title = (TextView) view.findViewById(R.id.permission_tv_title);
                TextView description = (TextView) view.findViewById(R.id.permission_tv_description);
                Button no = (Button) view.findViewById(R.id.permission_cancel_btn);
                Button yes = (Button) view.findViewById(R.id.permission_accept_btn);

                title.setText(shareImageFragment.getString(R.string.app_name));
                description.setText(shareImageFragment.getString(R.string.delete_description));
                no.setText(shareImageFragment.getString(R.string.no));
                yes.setText(shareImageFragment.getString(R.string.yes));

                builder.setView(view);
                // Created before the listeners are attached, because both button listeners need
                // this dialog instance to dismiss it.
                final AlertDialog alertDialog = builder.create();
                no.setOnClickListener(new DismissOrPremiumClickListener(alertDialog, 0));
                yes.setOnClickListener(new DeleteImageClickListener(alertDialog, shareImageFragment, uri));
                alertDialog.show();
                break;
            default:
                RelaunchPremiumActivity relaunchPremiumActivity = (RelaunchPremiumActivity) owner;
                Intrinsics.checkNotNullParameter(relaunchPremiumActivity, "this$0");
                // Finishing the activity closes the premium screen without starting any purchase.
                relaunchPremiumActivity.finish();
                break;
        }
    }
}
