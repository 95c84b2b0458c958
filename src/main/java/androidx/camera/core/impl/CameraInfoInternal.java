/*
 * Extends CameraInfo with a camera id, a quirks object, and the adding and removing of session
 * capture callbacks, each added one paired with a CallbackExecutor.
 */
package androidx.camera.core.impl;

import camera.CameraInfo;
import capture.CaptureCallback;
import executor.CallbackExecutor;

/**
 * LensFacingCameraFilter requires every CameraInfo it filters to be a CameraInfoInternal.
 */
public interface CameraInfoInternal extends CameraInfo {
    String getCameraId();

    m1_2 getCameraQuirks();

    void addSessionCaptureCallback(CallbackExecutor executor, CaptureCallback callback);

    void removeSessionCaptureCallback(k_2 callback);
}
