/*
 * Declares the factory hook that builds a DeviceManager from a Context, an untyped config object
 * and a raw Set, and lets it fail with InitializationException.
 */
package androidx.camera.core.impl;

import android.content.Context;

import java.util.Set;

import camera.InitializationException;
import camera2.DeviceManager;

public interface CameraDeviceSurfaceManager {

    interface Provider {
        /**
         * Builds the DeviceManager from a context, a config and a set. It may throw
         * InitializationException.
         */
        DeviceManager newInstance(Context context, Object config, Set set) throws InitializationException;
    }

}
