/*
 * Thin wrapper over one private SharedPreferences file, reached through the singleton sInstance.
 * Each call fetches the file through LannoRiaApp.getInstance, so it works only after the
 * application's onCreate has set that instance.
 */
package com.lannoria.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannoria.platform.LannoRiaApp;

/**
 * The app's one SharedPreferences file.
 */
public class BasePrefsUtils {
    private static final BasePrefsUtils sInstance = new BasePrefsUtils();

    public static BasePrefsUtils getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        return LannoRiaApp.getInstance().getSharedPreferences("lannoria_prefs", Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public void saveBoolean(String key, boolean value) {
        // apply writes to disk asynchronously, but getBoolean sees the new value at once.
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
