package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout recycler_frames_item, under the name FrameAdapter calls: c is the root,
 * d the check mark and e the frame image.
 */
public final class ls implements ViewBinding {
    public final ConstraintLayout c;
    public final ImageView d;
    public final ImageView e;

    public ls(ConstraintLayout c, ImageView d, ImageView e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public View getRoot() {
        return c;
    }
}
