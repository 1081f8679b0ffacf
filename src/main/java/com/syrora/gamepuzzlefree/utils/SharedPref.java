/*
 * Lazily created singleton over the private "prefs" preference file that stores and reads long
 * values by key.
 */
package com.syrora.gamepuzzlefree.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private static SharedPref instance;
    private final SharedPreferences preferences;

    private SharedPref(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static SharedPref getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so that no activity is held statically; later calls
            // ignore their context.
            instance = new SharedPref(context.getApplicationContext());
        }
        return instance;
    }

    public long getLongPref(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void savePref(String key, long value) {
        // apply updates memory at once, so a read right after sees the value.
        preferences.edit().putLong(key, value).apply();
    }
}
