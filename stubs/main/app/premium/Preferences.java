package app.premium;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the premium library's preferences: values kept in memory.
 */
public final class Preferences {
    public final Map<String, Object> values = new HashMap<>();

    /** The string stored under key, or def. */
    public String getString(String key, String def) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : def;
    }
}
