/*
 * Publishes the completer into the shared reference and labels the adapted future with a string
 * that e_2.b builds from tag and "-Surface".
 */
package app.media;

import java.util.concurrent.atomic.AtomicReference;

import completion.FutureAdapter;

public final class SurfaceTagResolver implements FutureAdapter.Resolver {
    public final AtomicReference ref;
    public final String tag;

    public SurfaceTagResolver(AtomicReference ref, String tag) {
        this.ref = ref;
        this.tag = tag;
    }

    @Override
    public final Object attach(FutureAdapter.Completer completer) {
        ref.set(completer);
        return androidx.activity.e_2.b(new StringBuilder(), tag, "-Surface");
    }
}
