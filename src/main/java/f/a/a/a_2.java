package f.a.a;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's locale switch, under the name the screens call. b.a(context, code) keeps the language
 * code and applies it to the context's resources; every screen shows it through b.a(context) in
 * BaseActivity. "sys" follows the system's language.
 */
public final class a_2 {
    public static final class b {
        static final String KEY = "app_locale";

        public static void a(Context context, String code) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY, code).apply();
            Locale locale = locale(code);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        /** Returns the context showing the kept language, or the context itself when none is kept. */
        public static Context a(Context context) {
            String code = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, null);
            if (code == null) {
                return context;
            }
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale(code));
            return context.createConfigurationContext(configuration);
        }

        static Locale locale(String code) {
            if ("sys".equals(code)) {
                return Resources.getSystem().getConfiguration().getLocales().get(0);
            }
            return new Locale(code);
        }
    }
}
