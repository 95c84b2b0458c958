/*
 * Forwards the tapped row's Uri to the adapter's GalleryListener; it keeps no selection state and
 * does not redraw the list.
 */
package app.adapters;

import android.net.Uri;
import android.view.View;

public final class GalleryClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final Uri uri;

    public GalleryClickListener(GalleryAdapter galleryAdapter, Uri uri) {
        this.adapter = galleryAdapter;
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        GalleryAdapter galleryAdapter = this.adapter;
        galleryAdapter.listener.onImageSelected(this.uri);
    }
}
