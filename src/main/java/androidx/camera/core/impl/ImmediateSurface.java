/*
 * Wraps a Surface that exists from the start and hands it back through Futures.immediate. The
 * second constructor also passes format and size on to k0_2.
 */
package androidx.camera.core.impl;

import android.util.Size;
import android.view.Surface;

import concurrent.PendingResult;
import futures.Futures;

public final class ImmediateSurface extends k0_2 {
    public final Surface surface;

    /**
     * The implicit no-argument k0_2 constructor runs here, so format and size are left to it.
     */
    public ImmediateSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public final PendingResult<Surface> g() {
        // Returns the held surface, not a new one.
        return Futures.immediate(this.surface);
    }

    public ImmediateSurface(Surface surface, Size size, int format) {
        // The order passed to super is format, then size, which is the reverse of this
        // constructor's parameter order.
        super(format, size);
        this.surface = surface;
    }
}
