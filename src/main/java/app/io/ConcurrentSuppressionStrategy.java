/*
 * Records suppressed throwables for a parent in a shared map keyed by weak, identity-based
 * references instead of on the throwable itself, so an entry disappears once its parent is garbage
 * collected. Each call to a first drains the reference queue of cleared keys, then finds or
 * installs the parent's list with putIfAbsent, then appends the child. The list is a Vector, so
 * threads that share one parent can append to it at the same time.
 */
package app.io;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import androidx.datastore.preferences.protobuf.n_2;

import app.util.ReferenceMap;

public final class ConcurrentSuppressionStrategy extends n_2 {

    /**
     * The casts below show its queue is a ReferenceQueue of throwables and its map a
     * ConcurrentHashMap from IdentityWeakReference to lists of throwables.
     */
    public final ReferenceMap suppressed = new ReferenceMap(4);

    public ConcurrentSuppressionStrategy() {}

    @Override
    public void a(Throwable parent, Throwable child) {
        // A throwable cannot suppress itself; the rejected child is passed on as the exception's
        // cause.
        if (child == parent) throw new IllegalArgumentException("Self suppression is not allowed.", child);

        /*
         * Remove the entries whose throwables have already been cleared
         */
        ReferenceQueue<Throwable> referenceQueue = (ReferenceQueue<Throwable>) suppressed.queue;
        Reference<? extends Throwable> reference;
        // Cleared keys still match map entries because their stored identity hash does not change,
        // so each polled reference removes exactly its own entry.
        while ((reference = referenceQueue.poll()) != null) {
            ((ConcurrentHashMap<IdentityWeakReference, List<Throwable>>) suppressed.map).remove(reference);
        }

        /*
         * Retrieve suppression list from map. If one does not exist, create one and insert it. If another thread
         * created one, use that instead.
         */
        IdentityWeakReference key = new IdentityWeakReference(parent, null);
        // The lookup key has no queue because it is thrown away after the lookup; only the key
        // stored through putIfAbsent is registered, so only stored keys are later polled.
        List<Throwable> concurrentSuppressionList = ((ConcurrentHashMap<IdentityWeakReference, List<Throwable>>) suppressed.map).get(key);
        if (concurrentSuppressionList == null) {
            concurrentSuppressionList = new Vector<Throwable>(2);
            List<Throwable> existingSuppressionList = ((ConcurrentHashMap<IdentityWeakReference, List<Throwable>>) suppressed.map).putIfAbsent(new IdentityWeakReference(parent, referenceQueue), concurrentSuppressionList);
            // If another thread stored a list first, putIfAbsent returns that list and this
            // thread's new Vector is dropped, so both threads add to one list.
            if (existingSuppressionList != null) {
                concurrentSuppressionList = existingSuppressionList;
            }
        }

        concurrentSuppressionList.add(child);
    }
}
