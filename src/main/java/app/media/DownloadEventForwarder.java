/*
 * Forwards each download state change, with the download and its state, to a static helper
 * together with the stored owner, which is cast on every call.
 */
package app.media;

import com.yandex.mobile.ads.impl.bx0;

public final class DownloadEventForwarder implements androidx.camera.core.f_2.i_2.b_2, bx0.b_2 {
    public final Object owner;

    public DownloadEventForwarder(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void a(bx0 download, int state) {
        com.yandex.mobile.ads.exo.offline.c_2.b((com.yandex.mobile.ads.exo.offline.c_2) this.owner, download, state);
    }
}
