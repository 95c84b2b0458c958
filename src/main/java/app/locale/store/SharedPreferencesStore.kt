/*
 * Keeps values of V in SharedPreferences as strings, with the converter turning each value into a
 * string on write and back on read. Keys pass through unchanged.
 */
package app.locale.store

import android.content.SharedPreferences

import androidx.core.content.edit

import converter.Converter

import kvstore.KeyValueStore

class SharedPreferencesStore<V : Any>(
    private val sharedPreferences: SharedPreferences,
    private val converter: Converter<V, String>,
) : KeyValueStore<String, V> {

    /**
     * Every stored entry must be a string, because the cast throws ClassCastException on any other
     * type; the converter then rebuilds each value.
     */
    override fun getAll(): Map<out String, V> = sharedPreferences.all.mapValues {
        converter.deserialize(it.value as String)
    }

    override fun putAll(from: Map<out String, V>) {
        // The androidx edit block applies all puts as one batch, written in the background.
        sharedPreferences.edit {
            from.forEach {
                putString(it.key, converter.serialize(it.value))
            }
        }
    }

    override fun put(key: String, value: V) {
        sharedPreferences.edit { putString(key, converter.serialize(value)) }
    }

    /**
     * A missing key gives null without calling the converter.
     */
    override fun get(key: String): V? = sharedPreferences.getString(key, null)?.let(converter::deserialize)

    override fun remove(key: String) {
        sharedPreferences.edit { remove(key) }
    }

    override fun clear() {
        sharedPreferences.edit { clear() }
    }
}
