/*
 * Replaces ImageCapture.takePicture for file outputs and runs all of its work inside the caller's
 * executor.
 */
package host;

import android.net.Uri;
import android.util.Size;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ResolutionInfo;
import androidx.exifinterface.media.ExifInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Host-side device stand-in (tests and the start only) for CameraX stills: takePicture into a
 * file writes a real JPEG of the bound capture's resolution (sensor orientation, the still of
 * ShadowFrontCamera) with its rotation in the EXIF orientation tag, as a camera saves it, then
 * reports it saved on the caller's executor. Unbound, or without a file, it reports an error.
 */
@Implements(ImageCapture.class)
public class ShadowImageCapture {
    @RealObject
    private ImageCapture imageCapture;

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
            ImageCapture.OnImageSavedCallback callback) {
        ResolutionInfo info = imageCapture.getResolutionInfo();
        // Only file outputs are written; MediaStore or stream options have no file and report an
        // error here, unlike CameraX, which saves to them.
        File file = options.getFile();
        executor.execute(() -> {
            if (info == null || file == null) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA, "no bound camera or file", null));
                return;
            }
            Size size = info.getResolution();
            try {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(ShadowFrontCamera.still(size.getWidth(), size.getHeight()));
                }
                ExifInterface exif = new ExifInterface(file);
                int degrees = info.getRotationDegrees();
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(degrees == 90 ? ExifInterface.ORIENTATION_ROTATE_90
                        : degrees == 180 ? ExifInterface.ORIENTATION_ROTATE_180
                        : degrees == 270 ? ExifInterface.ORIENTATION_ROTATE_270 : ExifInterface.ORIENTATION_NORMAL));
                exif.saveAttributes();
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e));
                return;
            }
            callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file)));
        });
    }
}
