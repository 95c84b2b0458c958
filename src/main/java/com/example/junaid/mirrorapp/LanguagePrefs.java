/*
 * Reads and writes two keys of the private preferences file mirror_prefs: the chosen language name
 * and whether ads are off.
 */
package com.example.junaid.mirrorapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved language name and ads state.
 */
public class LanguagePrefs {
    private final SharedPreferences prefs;

    public LanguagePrefs(Context context) {
        prefs = context.getSharedPreferences("mirror_prefs", Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        return prefs.getString("language", "");
    }

    public void saveLanguage(String name) {
        // apply writes to disk in the background, but a read made right after it already sees the
        // new value from memory.
        prefs.edit().putString("language", name).apply();
    }

    public void setAdsFree(boolean adsFree) {
        prefs.edit().putBoolean("ads_free", adsFree).apply();
    }
}
