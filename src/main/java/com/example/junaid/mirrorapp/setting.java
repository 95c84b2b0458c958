/*
 * Activity whose whole content is a preference fragment built from the preferences XML resource.
 */
package com.example.junaid.mirrorapp;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.mw.hd.mobile.mirror.pro.R;

/**
 * Settings screen with the two switches the camera reads: switch_preference_sound (shutter tone)
 * and switch_preference_flip (keep captures unmirrored).
 */
public class setting extends BaseActivity {
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The preference library stores the switch values in the default shared preferences,
            // under the keys the XML gives.
            setPreferencesFromResource(R.xml.preferences, rootKey);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
