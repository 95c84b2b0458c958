package app.premium;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the premium library's configuration: typed keys with defaults; set() changes a
 * value (tests). By default the rate prompt on exit is off.
 */
public final class Configuration {
    public static final class Key<T> {
        public final T defaultValue;

        public Key(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    /** Whether the rate prompt may show when the app is left. */
    public static final Key<Boolean> RATE_ON_EXIT = new Key<>(false);
    /** When the rate prompt shows. */
    public static final Key<RateHelper.RateMode> RATE_MODE = new Key<>(RateHelper.RateMode.VALIDATE_INTENT);

    private final Map<Key<?>, Object> values = new HashMap<>();

    public <T> void set(Key<T> key, T value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Key<T> key) {
        return values.containsKey(key) ? (T) values.get(key) : key.defaultValue;
    }
}
