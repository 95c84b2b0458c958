/*
 * Presents a surface request's surface future as a deferrable surface of PRIVATE format and the
 * given size. g() returns the request's d future as it is and creates no surface of its own.
 */
package app.media;

import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;

import async.AsyncResult;

public final class SurfaceRequestProvider extends androidx.camera.core.impl.k0_2 {
    public final androidx.camera.core.o_2 request;

    public SurfaceRequestProvider(androidx.camera.core.o_2 surfaceRequest, Size size) {
        super(ImageFormat.PRIVATE, size);
        this.request = surfaceRequest;
    }

    @Override
    public final AsyncResult<Surface> g() {
        return this.request.d;
    }
}
