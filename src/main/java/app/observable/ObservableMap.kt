/*
 * Layers an in-memory cache over an optional backing map and reports every write, removal and
 * clear to abstract hooks that subclasses implement. Reads look in the cache first and fall back
 * to the backing map; a miss in get copies the backing value into the cache or creates a default
 * for the key. put and putAll change only the cache, while clear and remove also reach the backing
 * map. The size, keys, entries and values views combine both maps.
 */
package app.observable

import kotlin.reflect.KProperty

abstract class ObservableMap<K, V>(
    val backingMap: MutableMap<K, V>?,
    val createDefaultValue: (K) -> V,
) : MutableMap<K, V> {

    /**
     * Holds every value written through put or putAll and every value get has read or created,
     * null defaults included, so later reads of those keys skip the backing map.
     */
    val cache = mutableMapOf<K, V>()

    /**
     * Called when all items in the map are deleted.
     */
    abstract fun onClear()

    /**
     * Called when a key-value pair item is deleted.
     */
    abstract fun onRemove(key: K)

    /**
     * Called when a key-value pair item is upserted.
     */
    abstract fun onPut(key: K, value: V)

    /**
     * Called when a map gets inserted into this map.
     */
    abstract fun onPutAll(from: Map<out K, V>)

    override fun clear() {
        cache.clear()
        backingMap?.clear()
        onClear()
    }

    override fun containsKey(key: K): Boolean {
        val containsKey = cache.containsKey(key)
        if (containsKey) return true

        return backingMap?.containsKey(key) ?: false
    }

    override fun containsValue(value: V): Boolean {
        val containsValue = cache.containsValue(value)
        if (containsValue) return true

        return backingMap?.containsValue(value) ?: false
    }

    override fun get(key: K): V? {
        val cachedValue = cache[key]
        // The contains check tells a key stored with a null value apart from an absent key, since
        // both give null from cache[key].
        val isKeyInCache = cache.containsKey(key)

        if (isKeyInCache.not()) {

            // Here we may Or May not have, a nullable backingValue (backingMap)
            val backingValue = backingMap?.get(key)

            // A backing entry mapped to null counts as missing and gets a default too. Example:
            // with backing {"a" to 5}, get("a") caches and returns 5, while get("b") calls
            // createDefaultValue("b") once.
            if (backingValue == null) {

                val newDefaultValue = createDefaultValue(key)
                if (newDefaultValue != null) {
                    // Going through put stores the default in the cache and fires onPut for it.
                    put(key, newDefaultValue)
                } else {
                    // Remember the missing value so the default is not created again
                    cache[key] = backingValue as V
                }
                return newDefaultValue
            } else {
                cache[key] = backingValue
                return backingValue
            }

        } else {
            return cachedValue
        }

    }

    override fun isEmpty(): Boolean {
        val isEmpty = cache.isEmpty()
        if (isEmpty.not()) return false

        return backingMap?.isEmpty() ?: true
    }

    /**
     * Returns the previous cached value only, never one from the backing map, and calls onPut
     * after the cache already holds the new value.
     */
    override fun put(key: K, value: V): V? {
        val oldValue = cache.put(key, value)
        onPut(key, value)
        return oldValue
    }

    override fun putAll(from: Map<out K, V>) {
        cache.putAll(from)
        onPutAll(from)
    }

    override fun remove(key: K): V? {
        var oldValue = cache.remove(key)
        // The backing map is tried only when the cache gave null, so a key held with a non-null
        // value in the cache is removed from the cache alone; onRemove fires even when neither map
        // had the key.
        if (oldValue == null) {
            oldValue = backingMap?.remove(key)
        }

        onRemove(key)
        return oldValue
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            // With a backing map the result is a newly built set, so changes made through it do
            // not reach either map.
            val res = backingMap?.entries?.plus(cache.entries.toMutableSet())
                ?: cache.entries.toMutableSet()
            return res as MutableSet<MutableMap.MutableEntry<K, V>>
        }

    override val keys: MutableSet<K>
        get() {
            val res = backingMap?.keys?.plus(cache.keys) ?: cache.keys
            return res as MutableSet<K>
        }

    override val values: MutableCollection<V>
        get() {
            val res = backingMap?.values?.let { cache.values.toMutableList() + it }
                ?: cache.values.toMutableList()
            return res as MutableCollection<V>
        }

    override val size: Int
        get() {
            val cacheSize = cache.size
            val backingSize = backingMap?.size ?: 0
            return cacheSize + backingSize
        }

    /**
     * Lets the map serve as a property delegate: any property delegated to it reads back this map
     * itself.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any = this
}
