/*
 * Rebuilds the capture pipeline for a camera while carrying pending picture requests across the
 * rebuild. a() first moves the queued requests out of the use case's z_3 queue under its lock,
 * together with the in-flight request if its future could be cancelled. It then calls x(). Only
 * when j(id) is true does it rebuild v_3 via A(id, config, size), hand each saved request back to
 * z_3.d in order, and finish with w and l.
 */
package app.media;

import android.util.Size;

import androidx.camera.core.impl.o1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import completion.FutureAdapter;

public final class CameraRestartAction implements o1_2.c_2 {
    public final androidx.camera.core.f_2 imageCapture;
    public final String cameraId;
    public final androidx.camera.core.impl.t0_2 config;
    public final Size resolution;

    public CameraRestartAction(androidx.camera.core.f_2 imageCapture, String cameraId, androidx.camera.core.impl.t0_2 config, Size resolution) {
        this.imageCapture = imageCapture;
        this.cameraId = cameraId;
        this.config = config;
        this.resolution = resolution;
    }

    @Override
    public final void a() {
        androidx.camera.core.f_2 useCase = this.imageCapture;
        String id = this.cameraId;
        androidx.camera.core.impl.t0_2 useCaseConfig = this.config;
        Size size = this.resolution;
        List list;
        androidx.camera.core.f_2.i_2 requests = useCase.z_3;
        if (requests != null) {
            // Copying the list, clearing it and taking the in-flight request all happen under
            // requests.g, so other code that locks requests.g sees either all three steps done or
            // none.
            synchronized (requests.g) {
                list = new ArrayList<>(requests.a);
                requests.a.clear();
                androidx.camera.core.f_2.h_2 inFlight = requests.b;
                requests.b = null;
                if (inFlight != null) {
                    FutureAdapter.AdapterFuture future = requests.c;
                    // The in-flight request is kept only if cancel(true) returns true; with no
                    // future, or one that is already done, it is dropped. Example: queue [q1, q2]
                    // plus a cancelled in-flight r gives list [r, q1, q2].
                    if (future != null && future.cancel(true)) {
                        list.add(0, inFlight);
                    }
                }
            }
        } else {
            // With no z_3 there is nothing to carry over; this immutable empty list is only
            // iterated below, never modified.
            list = Collections.emptyList();
        }
        useCase.x();
        if (useCase.j(id)) {
            useCase.v_3 = useCase.A(id, useCaseConfig, size);
            if (useCase.z_3 != null) {
                // Requests go back in saved order, so a cancelled in-flight request is handed back
                // before the ones that were queued behind it.
                for (androidx.camera.core.f_2.h_2 request : (List<androidx.camera.core.f_2.h_2>) list) {
                    useCase.z_3.d(request);
                }
            }
            useCase.w(useCase.v_3.c());
            useCase.l();
        }
    }
}
