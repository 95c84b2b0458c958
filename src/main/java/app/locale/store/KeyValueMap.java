/*
 * Adapts a String-keyed KeyValueStore to java.util.Map by sending every call to the wrapped store.
 * Views and queries such as size, keySet, entrySet and values are read from store.asMap(). Writes
 * go through putValue, removeKey, copyFrom and clearAll. get, put and remove read through the
 * store's getOrCreate, so they return whatever getOrCreate yields for the key rather than doing a
 * plain lookup. Keys that are not Strings are turned away early with false or null.
 */
package app.locale.store;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Map;

import og.z_2;

import storage.KeyValueStore;

public final class KeyValueMap<T> implements Map<String, T>, KeyValueStore<String, T>, bh.d_2 {

    public final KeyValueStore<String, T> store;

    public KeyValueMap(KeyValueStore<String, T> keyValueStore) {
        Intrinsics.checkNotNullParameter(keyValueStore, "keyValueStore");
        this.store = keyValueStore;
    }

    @Override
    public final Map<? extends String, T> asMap() {
        return store.asMap();
    }

    @Override
    public final void clear() {
        clearAll();
    }

    @Override
    public final void clearAll() {
        store.clearAll();
    }

    @Override
    public final boolean containsKey(Object key) {
        // Keys of any other type, including null, return false without reaching the store.
        if (!(key instanceof String)) return false;
        String castKey = (String) key;
        return asMap().containsKey(castKey);
    }

    @Override
    public final boolean containsValue(Object value) {
        return asMap().containsValue(value);
    }

    @Override
    public final java.util.Set<Map.Entry<String, T>> entrySet() {
        return z_2.v(asMap()).entrySet();
    }

    @Override
    public final T get(Object key) {
        if (!(key instanceof String)) return null;
        // Unlike containsKey, this reads through getOrCreate and not asMap(), so the two can give
        // different answers for a key the store's map lacks.
        return getOrCreate((String)key);
    }

    @Override
    public final T getOrCreate(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return store.getOrCreate(key);
    }

    @Override
    public final void copyFrom(Map<? extends String, ? extends T> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        store.copyFrom(from);
    }

    @Override
    public final boolean isEmpty() {
        return asMap().isEmpty();
    }

    @Override
    public final void putValue(String key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        store.putValue(key, value);
    }

    @Override
    public final void removeKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        store.removeKey(key);
    }

    @Override
    public final java.util.Set<String> keySet() {
        return z_2.v(asMap()).keySet();
    }

    @Override
    public final T put(String key, T value) {
        // The old value is read through getOrCreate before the write, so what put returns is
        // getOrCreate's result for the key, which need not be null for a new key.
        var oldValue = getOrCreate(key);
        putValue(key, value);
        return oldValue;
    }

    @Override
    public final void putAll(Map<? extends String, ? extends T> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        copyFrom(from);
    }

    @Override
    public final T remove(Object key) {
        if (!(key instanceof String)) return null;
        var castedKey = (String) key;
        // The old value is read before removeKey because afterwards the entry is gone and the
        // value could no longer be returned.
        var oldValue = getOrCreate(castedKey);
        removeKey(castedKey);
        return oldValue;
    }
    @Override
    public final int size() {
        return asMap().size();
    }

    @Override
    public final Collection<T> values() {
        return z_2.v(asMap()).values();
    }
}
