package host;

import android.app.Application;
import android.hardware.Camera;

import org.robolectric.shadows.ShadowCamera;

/**
 * Host-side device stand-in (tests and the start only): the application Robolectric starts,
 * which gives the host the front camera that the app opens.
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
    }
}
