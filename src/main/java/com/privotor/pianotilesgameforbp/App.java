/*
 * Keeps the default SharedPreferences in a static field filled in onCreate and offers static
 * helpers that write and read ints and booleans, which the activities use for saved scores, stars
 * and the ad consent flag. Every failure is logged and swallowed, and reads fall back to the
 * caller's default.
 */
package com.privotor.pianotilesgameforbp;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class App extends Application {
    /**
     * Null until onCreate runs; before that each helper hits an exception that its catch absorbs,
     * so reads return the default and writes are dropped.
     */
    private static SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    public static void saveInt(final String key, final int value) {
        try {
            // apply writes asynchronously, so this returns before the value reaches disk.
            prefs.edit().putInt(key, value).apply();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveBoolean(final String key, final boolean value) {
        try {
            prefs.edit().putBoolean(key, value).apply();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static int getInt(final String key, final int defaultValue) {
        try {
            // A key stored with another type makes getInt throw; the catch then returns the
            // default.
            return prefs.getInt(key, defaultValue);
        } catch (final Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static boolean getBoolean(final String key, final boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (final Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
