/*
 * Callback invoked with the Uri of the image picked in the gallery.
 */
package listeners;

import android.net.Uri;

public interface GalleryListener {
    void onImageSelected(Uri uri);
}
