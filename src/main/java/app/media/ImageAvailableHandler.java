/*
 * Bridges an ImageReader's image-available callback to a listener on a chosen executor. Under the
 * wrapper's lock it checks isDetached and, only while the wrapper is attached, schedules an
 * IndexedRunnable of kind 1 that carries the wrapper and the listener.
 */
package app.media;

import android.media.ImageReader;

import java.util.concurrent.Executor;

import tasks.IndexedRunnable;

public final class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {
    public final ImageReaderWrapper reader;
    public final Executor executor;
    public final androidx.camera.core.impl.w0_2.a_2 callback;

    public ImageAvailableHandler(ImageReaderWrapper reader, Executor executor, androidx.camera.core.impl.w0_2.a_2 callback) {
        this.reader = reader;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageReaderWrapper imageReaderWrapper = this.reader;
        Executor executor = this.executor;
        androidx.camera.core.impl.w0_2.a_2 listener = this.callback;
        synchronized (imageReaderWrapper.lock) {
            // Because e() sets isDetached under the same lock, callbacks after e() schedule
            // nothing, though a runnable already handed to the executor still runs.
            if (!imageReaderWrapper.isDetached) {
                executor.execute(new IndexedRunnable(imageReaderWrapper, 1, listener));
            }
        }
    }
}
