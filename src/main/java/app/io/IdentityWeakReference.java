/*
 * Weak reference to a throwable that compares by identity rather than equals, so it can key a hash
 * map without keeping the throwable alive.
 */
package app.io;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class IdentityWeakReference extends WeakReference<Throwable> {

    public final int identityHash;

    public IdentityWeakReference(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        // Captured once, so the hash stays the same after the referent is cleared and a cleared
        // reference can still be found and removed.
        identityHash = System.identityHashCode(throwable);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || other.getClass() != IdentityWeakReference.class) return false;
        if (this == other) return true;
        IdentityWeakReference otherRef = (IdentityWeakReference) other;
        // Two cleared references with the same hash compare equal, since both get calls return
        // null.
        return identityHash == otherRef.identityHash && this.get() == otherRef.get();
    }

    @Override
    public int hashCode() {
        return identityHash;
    }

}
