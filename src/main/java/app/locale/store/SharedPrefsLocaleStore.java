/*
 * Persists a collection of elements as a single string set under the key Locales in
 * SharedPreferences, converting each element to and from a string with LocaleTagConverter. Every
 * write reads the current contents through snapshot, builds the new list, encodes it and replaces
 * the whole string set with apply. Each change therefore rewrites the full set, and the disk write
 * happens in the background. find compares stored strings by parsing them with
 * Locale.forLanguageTag and decodes only the match.
 */
package app.locale.store;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import conversion.Converter;

import localetags.LocaleTagConverter;

import storage.MutableStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import og.i_2;
import og.o_2;
import og.s_2;

public final class SharedPrefsLocaleStore<E> implements MutableStore<E> {
    public final SharedPreferences prefs;
    public final Converter<E, String> converter;
    public final String prefsKey;

    public SharedPrefsLocaleStore(SharedPreferences sharedPreferences) {
        super();
        Converter converter = LocaleTagConverter.INSTANCE;
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.prefs = sharedPreferences;
        this.converter = converter;
        this.prefsKey = "Locales";
    }

    @Override
    public final void insert(E element) {
        // The stored value is a string set, so an element whose encoding is already present is
        // kept only once.
        ArrayList<E> newLocales = o_2.N(element, snapshot());
        List<String> newKeys = new ArrayList<>(i_2.s(newLocales, 10));
        for (var locale : newLocales) newKeys.add(converter.encode(locale));

        var keys = o_2.Y(newKeys);
        prefs
        .edit()
        .putStringSet(prefsKey, keys)
        .apply();
    }

    @Override
    public final void insertAll(Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        ArrayList<E> newLocales = o_2.M(elements, snapshot());
        List<String> newKeys = new ArrayList<>(i_2.s(newLocales, 10));
        for (var locale : newLocales) newKeys.add(converter.encode(locale));

        var keys = o_2.Y(newKeys);
        prefs
        .edit()
        .putStringSet(prefsKey, keys)
        .apply();
    }

    @Override
    public final void clearStore() {
        // clear removes every key in these preferences, not only prefsKey, so anything else stored
        // in the same preferences is lost as well.
        prefs
        .edit()
        .clear()
        .apply();
    }

    @Override
    public final E find(E element) {
        var keys = prefs.getStringSet(prefsKey, null);
        if (keys != null) {
            String foundKey = null;
            for (String key : keys) {
                Intrinsics.checkNotNullExpressionValue(key, "it");
                // Entries are matched by parsing with Locale.forLanguageTag rather than the
                // converter, so only a Locale element can be equal; the matching string is then
                // decoded with the converter.
                Locale locale = Locale.forLanguageTag(key);
                Intrinsics.checkNotNullExpressionValue(locale, "forLanguageTag(locale)");
                if (Intrinsics.areEqual(locale, element)) {
                    foundKey = key;
                    break;
                }
            }
            return foundKey != null ? converter.decode(foundKey) : null;
        } else {
            // Before the first write the key is missing, so nothing can be found.
            return null;
        }
    }

    @Override
    public final void removeFromStore(E element) {
        var snapshot = snapshot();
        List<E> filtered = new ArrayList<>(i_2.s(snapshot, 10));
        boolean removed = false;

        // only the first matching element is dropped
        for (Object value : snapshot) {
            boolean shouldAdd = true;
            if (!removed && Intrinsics.areEqual(value, element)) {
                shouldAdd = false;
                removed = true;
            }
            if (shouldAdd) {
                filtered.add((E) value);
            }
        }

        // An element that is not present still causes the unchanged set to be written back.
        List<String> newKeys = new ArrayList<>(i_2.s(filtered, 10));

        for (var item : filtered) newKeys.add(converter.encode(item));

        var keys = o_2.Y(newKeys);
        prefs
        .edit()
        .putStringSet(prefsKey, keys)
        .apply();
    }

    @Override
    public final Collection<E> snapshot() {
        var keys = prefs.getStringSet(prefsKey, null);

        if (keys != null) {
            List<E> results = new ArrayList<>(i_2.s(keys, 10));

            // Results follow the iteration order of the stored string set, not the order elements
            // were inserted.
            for (var key : keys) {
                Intrinsics.checkNotNullExpressionValue(key, "it");
                results.add(converter.decode(key));
            }

            return results;
        } else {
            // With no stored key, s_2.c is returned through an unchecked cast instead of a decoded
            // list.
            return (Collection<E>) s_2.c;
        }
    }
}
