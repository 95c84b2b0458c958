/*
 * Every subclass's base context passes through LocaleHelper.wrap before AppCompatActivity attaches
 * it.
 */
package com.example.junaid.mirrorapp;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: shows the language chosen in the language dialog.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }
}
