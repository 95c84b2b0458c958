/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded and stores the answer in
 * sqlAvailable. Each of the three factory fields is then set from a_2.b, b_2.b or c_2.b, or left
 * null, so callers must handle null fields.
 */
package app.compat;

public final class SqlCompat {
    public static final boolean sqlAvailable;
    public static a_2.a localeSetFactory;
    public static b_2.a linkedMapFactory;
    public static final c_2.a keyValueMapFactory;

    static {
        // the factories are only set up when java.sql is present at runtime
        boolean sqlPresent = false;
        // Only ClassNotFoundException is caught, which leaves sqlPresent false; other loading
        // errors still propagate.
        try {
            Class.forName("java.sql.Date");
            sqlPresent = true;
        } catch (ClassNotFoundException e) {
        }
        sqlAvailable = sqlPresent;
        if (sqlPresent) {
            localeSetFactory = a_2.b;
        } else {
            localeSetFactory = null;
        }

        if (sqlAvailable) {
            linkedMapFactory = b_2.b;
        } else {
            linkedMapFactory = null;
        }

        if (sqlAvailable) {
            keyValueMapFactory = c_2.b;
        } else {
            keyValueMapFactory = null;
        }
    }
}
