package androidx.camera.core.impl;

import camera.CameraInfo;
import capture.CaptureCallback;
import executor.CallbackExecutor;

/**
 * y0_2 requires every CameraInfo it filters to be a z_2.
 */
public interface z_2 extends CameraInfo {
    String a();

    m1_2 d();

    void e(CallbackExecutor executor, CaptureCallback callback);

    void f(k_2 config);
}
