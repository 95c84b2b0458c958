/*
 * Wraps a platform ImageReader so that every access to it goes through one lock object, and tracks
 * whether an availability listener is attached. h() attaches a listener through
 * ImageAvailableHandler on the main thread handler and clears isDetached; e() sets the flag again
 * and removes the listener. c() and g() acquire the latest or next image and wrap it in a_2,
 * returning null when there is none.
 */
package app.media;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

import threads.MainThreadHandler;

public final class ImageReaderWrapper implements androidx.camera.core.impl.w0_2 {
    /**
     * Guards imageReader and isDetached; ImageAvailableHandler locks the same object before
     * reading the flag.
     */
    public final Object lock;
    public final ImageReader imageReader;
    public boolean isDetached;

    public ImageReaderWrapper(ImageReader imageReader) {
        this.lock = new Object();
        // The wrapper starts detached and counts as attached only after h() runs.
        this.isDetached = true;
        this.imageReader = imageReader;
    }

    @Override
    public final Surface a() {
        synchronized (this.lock) {
            return this.imageReader.getSurface();
        }
    }

    @Override
    public final androidx.camera.core.h_2 c() {
        synchronized (this.lock) {
            Image image = null;
            try {
                image = this.imageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                // Only a RuntimeException with exactly this message is swallowed and treated as no
                // image; any other exception propagates to the caller.
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            // null comes back both when the reader has no image and when the exception above was
            // swallowed.
            if (image == null) {
                return null;
            }
            return new androidx.camera.core.a_2(image);
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            this.imageReader.close();
        }
    }

    @Override
    public final int d() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = this.imageReader.getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public final void e() {
        synchronized (this.lock) {
            this.isDetached = true;
            // The flag and the listener are cleared under the lock ImageAvailableHandler uses, so
            // no scheduling starts after this block.
            this.imageReader.setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public final int f() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.imageReader.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public final androidx.camera.core.h_2 g() {
        synchronized (this.lock) {
            Image image = null;
            try {
                // acquireNextImage takes the oldest queued image, whereas c() uses
                // acquireLatestImage, which discards the older ones.
                image = this.imageReader.acquireNextImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            if (image == null) {
                return null;
            }
            return new androidx.camera.core.a_2(image);
        }
    }

    @Override
    public final int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.imageReader.getHeight();
        }
        return height;
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.imageReader.getWidth();
        }
        return width;
    }

    @Override
    public final void h(androidx.camera.core.impl.w0_2.a_2 listener, Executor executor) {
        synchronized (this.lock) {
            this.isDetached = false;
            // Platform callbacks arrive on the main thread handler; the listener itself then runs
            // on the given executor.
            this.imageReader.setOnImageAvailableListener(new ImageAvailableHandler(this, executor, listener), MainThreadHandler.getInstance());
        }
    }
}
