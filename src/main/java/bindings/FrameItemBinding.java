/*
 * Keeps references to the root layout, a check-mark image and a frame image of one list item, and
 * getRoot returns the root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout recycler_frames_item.
 */
public final class FrameItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imvCheckMark;
    public final ImageView rvFrameImage;

    /**
     * The views are stored as given, and none is looked up or checked here.
     */
    public FrameItemBinding(ConstraintLayout rootView, ImageView imvCheckMark, ImageView rvFrameImage) {
        this.rootView = rootView;
        this.imvCheckMark = imvCheckMark;
        this.rvFrameImage = rvFrameImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
