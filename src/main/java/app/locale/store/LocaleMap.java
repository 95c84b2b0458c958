/*
 * Maps each Locale to an inner String-keyed map and also records every Locale key in a LocaleSet.
 * Inner maps are created on demand by the StoreFactory. The outer map comes from
 * backingMap.getValue(), a LinkedHashMap built through LinkedMapFactory, so locales iterate in the
 * order they were first added. Writes go through putEntry, which creates the inner map on first
 * use and then merges the given values into it, so put adds to an inner map rather than replacing
 * it. size counts localeKeys and not the map, so every write and removal has to update both.
 */
package app.locale.store;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import ng.j_2;

import og.z_2;

import storage.KeyValueStore;
import storage.StoreFactory;

import zg.l_2;

public final class LocaleMap<V> implements Map<Locale, Map<String, V>>, KeyValueStore<Locale, Map<String, V>>, bh.d_2 {

    public final Set<Locale> localeKeys;
    public final j_2 backingMap;
    public final l_2<Locale, KeyValueMap<V>> valueFactory;

    public LocaleMap(
            LocaleSet keys, StoreFactory valueFactory
    ) {
        localeKeys = keys;
        // The raw cast fails with ClassCastException if the factory is not an l_2. The generic
        // part is unchecked and assumes the factory yields a KeyValueMap for a Locale.
        this.valueFactory = (l_2<Locale, KeyValueMap<V>>)
                (l_2) valueFactory;
        backingMap = ng.d_2.b(LinkedMapFactory.INSTANCE);
    }

    public final Map<Locale, Map<String, V>> getMap() {
        return (Map<Locale, Map<String, V>>) backingMap.getValue();
    }

    public final void putEntry(Locale key, Map<String, V> value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (!getMap().containsKey(key)) { // existing entries are kept and take the new values
            localeKeys.add(key);
            getMap().put(key, valueFactory.invoke(key));
        }
        // The new values are merged into the inner map rather than replacing it: an inner map of
        // {a=1} given {b=2} ends as {a=1, b=2}.
        getMap().get(key).putAll(value);
    }

    @Override
    public final Map<? extends Locale, Map<String, V>> asMap() {
        return getMap();
    }

    @Override
    public final void clear() {
        clearAll();
    }

    @Override
    public final void clearAll() {
        localeKeys.clear();
        // Each inner map is emptied before the outer map is cleared, so callers still holding an
        // inner map also see it empty.
        for (Map<String, V> values : getMap().values()) values.clear();
        getMap()
        .clear();
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof Locale)) return false;
        Locale locale = (Locale) key;
        return asMap().containsKey(locale);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value instanceof Map && (!(value instanceof bh.a_2) || value instanceof bh.d_2)) {
            Map<String, V> values = (Map<String, V>) value;
            return asMap().containsValue(values);
        } else {
            return false;
        }
    }

    @Override
    public final java.util.Set<Map.Entry<Locale, Map<String, V>>> entrySet() {
        return z_2.v(asMap()).entrySet();
    }
    @Override
    public final Map<String, V> getOrCreate(Locale key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A key mapped to null counts as absent here, unlike containsKey. The key is added to
        // localeKeys before the map so that size grows with it.
        if (getMap().get(key) == null) {
            localeKeys.add(key);
            getMap().put(key, valueFactory.invoke(key));
        }
        return getMap().get(key);
    }

    @Override
    public final void removeKey(Locale key) {
        Intrinsics.checkNotNullParameter(key, "key");
        localeKeys.remove(key);
        getMap()
        .remove(key);
    }

    @Override
    public final
    Map<String, V> get(Object key) {
        if (!(key instanceof Locale)) return null;
        // A missing Locale is created through getOrCreate, so a plain get adds an entry to both
        // the map and localeKeys.
        return getOrCreate((Locale)key);
    }

    @Override
    public final void copyFrom(Map<? extends Locale, ? extends Map<String, V>> from) {
        Intrinsics.checkNotNullParameter(from, "from");

        var keys = from.keySet();
        // The keys are added in bulk first; putEntry then adds each one again, and LocaleSet.add
        // skips it because find already sees it.
        localeKeys.addAll(keys);

        for (java.util.Map.Entry<? extends Locale, ? extends Map<String, V>> entry : from.entrySet()) {
            var key = entry.getKey();
            var value = entry.getValue();
            putEntry(key, value);
        }
    }

    @Override
    public final boolean isEmpty() {
        return asMap().isEmpty();
    }

    @Override
    public final void putValue(Locale key, Map<String, V> value) {
        putEntry(key, value);
    }

    @Override
    public final java.util.Set<Locale> keySet() {
        return z_2.v(asMap()).keySet();
    }

    @Override
    public final Map<String, V> put(Locale key, Map<String, V> value) {
        // old is the same inner map that putEntry then merges into, so the caller gets it back
        // already holding the new values; for a new locale it is null.
        var old = getMap().get(key);
        putValue(key, value);
        return old;
    }

    @Override
    public final void putAll(Map<? extends Locale, ? extends Map<String, V>> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        copyFrom(from);
    }

    @Override
    public final Map<String, V> remove(Object key) {
        if (!(key instanceof Locale)) return null;
        Locale castKey = (Locale) key;
        // An absent key gives null; removeKey drops the key from both localeKeys and the map.
        var old = getMap().get(castKey);
        removeKey(castKey);
        return old;
    }

    @Override
    public final int size() {
        // Counts localeKeys rather than getMap(), so the result is right only while that set and
        // the map stay in step.
        return localeKeys.size();
    }

    @Override
    public final Collection<Map<String, V>> values() {
        return z_2.v(asMap()).values();
    }
}
