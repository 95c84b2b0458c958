package app.compat;

public final class SqlCompat {
    public static final boolean sqlAvailable;
    public static a_2.a localeSetFactory;
    public static b_2.a linkedMapFactory;
    public static final c_2.a keyValueMapFactory;

    static {
        // the factories are only set up when java.sql is present at runtime
        boolean z = false;
        // Loading java.sql.Date throws ClassNotFoundException when the java.sql module is absent,
        // which leaves sqlAvailable false.
        try {
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException e) {
        }
        sqlAvailable = z;
        a_2.a compatFactory;
        if (z) {
            compatFactory = a_2.b;
        } else {
            compatFactory = null;
        }
        // Null unless sqlAvailable; callers must check before invoking any of the three factories.
        localeSetFactory = compatFactory;

        b_2.a localeMapFactory;

        if (sqlAvailable) {
            localeMapFactory = b_2.b;
        } else {
            localeMapFactory = null;
        }
        linkedMapFactory = localeMapFactory;

        c_2.a keyValueMapFactory2;

        if (sqlAvailable) {
            keyValueMapFactory2 = c_2.b;
        } else {
            keyValueMapFactory2 = null;
        }
        keyValueMapFactory = keyValueMapFactory2;
    }
}
