/*
 * Reads the saved image's Uri and a clear-stack flag from its arguments, loads the image into
 * share_iv_image with Glide, and wires seven buttons to listener classes that each receive this
 * fragment. shareImage builds an ACTION_SEND chooser for a JPEG. It first turns a file Uri into a
 * FileProvider content Uri, so the receiving app can read it.
 */
package com.mw.hd.mobile.mirror.pro.ui.shareImage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.ui.listeners.PermissionDialogClickListener;
import app.ui.listeners.PopupMenuClickListener;
import app.ui.listeners.RatingClickListener;
import app.ui.listeners.ShareImageOrCloseClickListener;
import app.ui.listeners.ShareImageOrDismissClickListener;
import app.ui.listeners.ShareImageUriClickListener;
import app.ui.listeners.ShareImageUriRetryClickListener;

import com.bumptech.glide.Glide;
import com.mw.hd.mobile.mirror.pro.R;

import java.io.File;

/**
 * Share screen, opened after a save: shows the saved image (argument IMAGE_URI_PARAM, "none" when
 * there is none), offers it to the system share sheet, deletes it after a confirmation, and goes
 * home (with a fresh home when CLEAR_STACK_PARAM is set).
 */
public final class ShareImageFragment extends Fragment {
    /** The saved image's Uri as a string; null until the arguments are read. */
    public String imageUri;
    /**
     * Set from CLEAR_STACK_PARAM; false when there are no arguments.
     */
    public boolean navigateHome;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_image, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives "none", the same value that means there is no image.
            imageUri = args.getString("IMAGE_URI_PARAM", "none");
            navigateHome = args.getBoolean("CLEAR_STACK_PARAM", false);
        }
        // Without arguments imageUri stays null, which is handled like "none": the image view is
        // left empty.
        if (imageUri != null && !imageUri.equals("none")) {
            Glide.with(this).load(Uri.parse(imageUri)).into((ImageView) view.findViewById(R.id.share_iv_image));
        }
        view.findViewById(R.id.share_btn_share).setOnClickListener(new ShareImageUriClickListener(this));
        view.findViewById(R.id.share_btn_send).setOnClickListener(new ShareImageOrDismissClickListener(0, this));
        view.findViewById(R.id.share_btn_post).setOnClickListener(new ShareImageOrCloseClickListener(0, this));
        view.findViewById(R.id.share_btn_again).setOnClickListener(new ShareImageUriRetryClickListener(this));
        view.findViewById(R.id.share_btn_more).setOnClickListener(new PopupMenuClickListener(this, 0));
        view.findViewById(R.id.share_btn_delete).setOnClickListener(new PermissionDialogClickListener(this, 0));
        view.findViewById(R.id.share_btn_home).setOnClickListener(new RatingClickListener(0, this));
        return view;
    }

    /** Opens the system share sheet for the image; a file Uri is handed on through the FileProvider. */
    public final void shareImage(Uri uri) {
        Context context = requireContext();
        if ("file".equals(uri.getScheme())) {
            // The authority is the package name plus .fileprovider. It must match the provider
            // declared for the app, or getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(uri.getPath()));
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title lets the system use its default chooser title.
        startActivity(Intent.createChooser(send, null));
    }
}
