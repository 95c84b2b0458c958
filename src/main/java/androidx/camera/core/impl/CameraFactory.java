/*
 * Describes how cameras are produced and found. A Provider builds the CameraProvider, and the
 * factory itself lists camera ids, exposes a CameraService and returns a CameraEntry for each id.
 */
package androidx.camera.core.impl;

import android.content.Context;

import java.util.LinkedHashSet;

import camera.CameraLookupException;
import camera.InitializationException;
import camera.Selector;
import camera2.CameraEntry;
import camera2.CameraProvider;
import compat.CameraService;

public interface CameraFactory {

    interface Provider {
        /**
         * Builds the CameraProvider from a context, config and selector. It may throw
         * InitializationException.
         */
        CameraProvider newInstance(Context context, c_2 config, Selector selector) throws InitializationException;
    }

    /**
     * LinkedHashSet iterates in insertion order, so callers see the ids in a stable order.
     */
    LinkedHashSet getAvailableCameraIds();

    CameraService getCameraManager();

    /**
     * May throw CameraLookupException for an id, which callers have to handle.
     */
    CameraEntry getCamera(String id) throws CameraLookupException;
}
