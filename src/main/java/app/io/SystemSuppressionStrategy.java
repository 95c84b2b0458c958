/*
 * Suppression strategy that stores the child on the parent through Throwable.addSuppressed, which
 * throws for self-suppression or a null child.
 */
package app.io;

import androidx.datastore.preferences.protobuf.n_2;

public final class SystemSuppressionStrategy extends n_2 {

    public SystemSuppressionStrategy() {}

    @Override
    public void a(Throwable parent, Throwable child) {
        parent.addSuppressed(child);
    }

}
