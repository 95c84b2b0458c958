/*
 * Keeps a language code in the default shared preferences under app_locale and turns it into a
 * Locale for resources. setLocale changes both the process default locale and the given context's
 * resources at once. wrap builds a new context that carries the stored locale, so screens created
 * later pick it up.
 */
package com.example.junaid.mirrorapp;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's locale switch: setLocale(context, code) keeps the language code and applies it to the
 * context's resources; every screen shows it through wrap(context) in BaseActivity. "sys" follows
 * the system's language.
 */
public final class LocaleHelper {
    static final String KEY = "app_locale";

    public static void setLocale(Context context, String code) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY, code).apply();
        Locale locale = locale(code);
        // Locale.setDefault affects formatting across the whole process, not only this context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The locale is set on a copy, so the live configuration changes only through
        // updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Returns the context showing the kept language, or the context itself when none is kept. */
    public static Context wrap(Context context) {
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
            // get(0) is the system's first preferred language.
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        // Any other code is used as a language code as it stands; for example, "de" gives German
        // with no country.
        return new Locale(code);
    }
}
