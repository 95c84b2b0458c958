/*
 * Holds process-wide static localization state: an enabled flag, shared preferences, a weak
 * context reference, the current LocaleConfig and a fixed list of supported locales. getConfigs
 * throws Kotlin's uninitialized-property exception while configs is still null, so configs must be
 * assigned before anything calls it.
 */
package localization;

import android.content.Context;
import android.content.SharedPreferences;

import collections.ListUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleSettings {
    public static boolean enabled = false;
    public static SharedPreferences prefs = null;
    public static WeakReference<Context> contextRef;
    public static LocaleConfig configs = null;
    public static final List<Locale> supportedLocales;

    static {
        // Seven language-only locales with no country part, listed in this order.
        Locale[] locales = {new Locale("en"), new Locale("de"), new Locale("es"), new Locale("fr"), new Locale("ja"), new Locale("ko"), new Locale("pt")};
        supportedLocales = ListUtils.listOf(locales);
    }

    public static LocaleConfig getConfigs() {
        LocaleConfig localeConfig = configs;
        if (localeConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configs");
            throw null;
        }
        return localeConfig;
    }
}
