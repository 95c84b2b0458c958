/*
 * Presents a persisted MutableStore of locales as a java.util.Set: every read takes a fresh
 * store.snapshot() and every write goes to the store. add and remove check membership with find
 * before writing, so their return value says whether anything changed. Bulk operations compare
 * against the snapshot first. Because each query rebuilds the snapshot, size, contains and isEmpty
 * each decode the whole stored set.
 */
package app.locale.store;

import ah.f_2;
import kotlin.jvm.internal.Intrinsics;

import storage.MutableStore;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import og.o_2;

public final class LocaleSet implements Set<Locale>, MutableStore<Locale>, bh.e_2 {

    public final MutableStore<Locale> store;

    public LocaleSet(SharedPrefsLocaleStore<Locale> store) {
        this.store = store;
    }

    @Override
    public final boolean add(Locale locale) {
        // find returns null when the locale is absent, and only then is it inserted; adding a
        // locale that is already present returns false and writes nothing.
        boolean modified = find(locale) == null;
        if (modified) insert(locale);
        return modified;
    }

    @Override
    public final boolean addAll(Collection<? extends Locale> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Returns true if any element is missing; insertAll then receives every element, including
        // ones already stored.
        boolean modified = !snapshot().containsAll(elements);
        if (modified) insertAll(elements);
        return modified;
    }

    @Override
    public final void clear() {
        clearStore();
    }

    @Override
    public final boolean contains(Object locale) {
        if (!(locale instanceof Locale)) return false;
        Locale localObj = (Locale) locale;
        return snapshot().contains(localObj);
    }

    @Override
    public final boolean containsAll(Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return snapshot().containsAll(elements);
    }

    @Override
    public final void clearStore() {
        store.clearStore();
    }

    @Override
    public final Locale find(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "key");
        return store.find(locale);
    }

    @Override
    public final void insert(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "element");
        store.insert(locale);
    }

    @Override
    public final void insertAll(Collection<? extends Locale> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        store.insertAll(elements);
    }

    @Override
    public final boolean isEmpty() {
        return snapshot().isEmpty();
    }

    @Override
    public final Iterator<Locale> iterator() {
        return o_2.X(snapshot()).iterator();
    }

    @Override
    public final boolean remove(Object locale) {
        if (!(locale instanceof Locale)) return false;
        Locale localObj = (Locale) locale;
        boolean exists = find(localObj) != null;
        if (exists) removeFromStore(localObj);
        return exists;
    }

    @Override
    public final boolean removeAll(Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Set<Locale> locales = o_2.X(snapshot());
        // The result reflects only elements that were stored, but once any matched, every given
        // element is passed to removeFromStore, one rewrite each.
        boolean modified = locales.removeAll(o_2.Y(elements));
        if (modified) for (Object element : elements) removeFromStore((Locale) element);
        return modified;
    }

    @Override
    public final boolean retainAll(Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Set<Locale> locales = o_2.X(snapshot());
        boolean modified = locales.retainAll(elements);
        // Afterwards the store holds only the stored elements that are also given. clearStore also
        // empties every other key in the same preferences.
        clearStore();
        // The kept elements are written back even when nothing changed. With stored {en, fr} and
        // elements {fr, de}, the store ends with only fr and the call returns true.
        insertAll(locales);
        return modified;
    }

    @Override
    public final void removeFromStore(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "element");
        store.removeFromStore(locale);
    }

    @Override
    public final int size() {
        return snapshot().size();
    }

    @Override
    public final Collection<Locale> snapshot() {
        return store.snapshot();
    }

    @Override
    public final Object[] toArray() {
        return f_2.l(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return f_2.m(this, array);
    }
}
