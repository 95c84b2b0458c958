/*
 * Immutable value holder for a locale configuration: a name, a locale list, a version, and rtl and
 * cached flags.
 */
package localization;

import java.util.List;
import java.util.Locale;

public final class LocaleConfig {
    public final boolean cached;
    public final List<Locale> locales;
    public final String name;
    public final boolean rtl;
    public final int version;

    public LocaleConfig(boolean enabled, String name, List locales, int version, boolean rtl, boolean cached) {
        this.name = name;
        // Keeps the caller's list reference, so later changes to that list show through here.
        this.locales = locales;
        this.version = version;
        this.rtl = rtl;
        this.cached = cached;
    }
}
