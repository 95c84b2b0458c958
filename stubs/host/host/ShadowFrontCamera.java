/*
 * Extends Robolectric's Camera shadow, adding zoom and exposure keys on the first getParameters
 * call and drawing its own stills.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Host-side device stand-in (tests and the start only) for the Camera1 front camera: its
 * parameters offer zoom and exposure compensation, and takePicture hands the jpeg callback a real
 * JPEG of the preview size. The still is the left half red, the right half blue, with a white
 * square in the top left corner, so that turns and mirrors can be told apart.
 */
@Implements(Camera.class)
public class ShadowFrontCamera extends ShadowCamera {
    @RealObject
    private Camera camera;
    private boolean configured;

    @Override
    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        if (!configured) {
            configured = true;
            parameters.set("zoom-supported", "true");
            parameters.set("max-zoom", "30");
            parameters.set("auto-exposure-lock-supported", "true");
            parameters.set("max-exposure-compensation", "12");
            parameters.set("min-exposure-compensation", "-12");
            parameters.set("exposure-compensation-step", "0.5");
        }
        return parameters;
    }

    @Override
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            // Uses the preview size and calls jpeg synchronously, whereas a real Camera uses the
            // picture size and delivers asynchronously.
            Camera.Size size = getParameters().getPreviewSize();
            jpeg.onPictureTaken(still(size.width, size.height), camera);
        }
    }

    /** A JPEG of width x height: red left half, blue right half, white top-left square. */
    public static byte[] still(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(width / 2f, 0, width, height, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width / 8f, height / 8f, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
