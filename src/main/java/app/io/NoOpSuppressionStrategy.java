/*
 * Suppression strategy whose a ignores both throwables, so nothing is recorded.
 */
package app.io;

import androidx.datastore.preferences.protobuf.n_2;

public final class NoOpSuppressionStrategy extends n_2 {

    public NoOpSuppressionStrategy() {}

    @Override
    public void a(Throwable parent, Throwable child) {}

}
