/*
 * Holds the view-image layout's views: the root, a progress bar, the back, retake, save and share
 * buttons, and the image view. getRoot gives the root to use as the screen's view. All fields are
 * final and set once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_view_image.
 */
public final class ViewImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final ImageView btnBack;
    public final ImageView btnRetake;
    public final ImageView btnSave;
    public final ImageView btnShare;
    public final ImageView imageView;

    public ViewImageBinding(ConstraintLayout root, ProgressBar progressBar, ImageView btnBack, ImageView btnRetake,
            ImageView btnSave, ImageView btnShare, ImageView imageView) {
        this.root = root;
        this.progressBar = progressBar;
        this.btnBack = btnBack;
        this.btnRetake = btnRetake;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
