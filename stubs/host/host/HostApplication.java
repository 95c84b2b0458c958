/*
 * Registers one front camera for Camera1 and camera2, and installs HostMediaStore under the media
 * authority, when Robolectric creates the application.
 */
package host;

import android.app.Application;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.provider.MediaStore;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Host-side device stand-in (tests and the start only): the application Robolectric starts,
 * which gives the host the front camera that the app opens and a media store (HostMediaStore).
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        addCamera2Front();
        Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * The same front camera for CameraX (camera2): facing, orientation, flash, zoom, exposure
     * compensation and the stream sizes (HAL formats: 0x21 JPEG, 0x22 PRIVATE, 0x23 YUV_420_888;
     * sizes that fit the default display).
     */
    private void addCamera2Front() {
        CameraCharacteristics ch = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sch = Shadow.extract(ch);
        sch.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        sch.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        sch.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        sch.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        sch.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        sch.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-12, 12));
        sch.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 2));
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size s : new Size[] {new Size(640, 480), new Size(320, 240)}) {
            map.addOutputSize(0x22, s).addOutputSize(0x23, s).addOutputSize(0x21, s);
        }
        // Only these keys are set, so others such as the active array size read as null here,
        // unlike a real camera2 device.
        sch.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        ShadowCameraManager manager = Shadow.extract(getSystemService(CameraManager.class));
        manager.addCamera("1", ch);
    }
}
