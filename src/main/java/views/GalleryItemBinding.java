/*
 * Pairs the inflated card with its image view: getRoot hands back the card as the binding's
 * top-level view, and image is the child that pictures are loaded into.
 */
package views;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout recycler_gallery_item. The int that GalleryAdapter passes is the case
 * number of a merged binding class; this binding has one layout, so it is not kept.
 */
public final class GalleryItemBinding implements ViewBinding {
    public final CardView root;
    public final ImageView image;

    public GalleryItemBinding(CardView root, int bindingCase, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
