package rf;

/**
 * Stand-in for the premium library's preference reader.
 */
public final class a_2 {
    public static final class a_3 {
        /** The string stored under key, or def. */
        public static String a(pf.f_2 preferences, String key, String def) {
            Object value = preferences.values.get(key);
            return value instanceof String ? (String) value : def;
        }
    }
}
