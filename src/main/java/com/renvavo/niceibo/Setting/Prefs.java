/*
 * Keeps one static SharedPreferences handle on the package-named file; init must run first, since
 * putString dereferences it and throws NullPointerException until then.
 */
package com.renvavo.niceibo.Setting;

import android.content.Context;
import android.content.SharedPreferences;

// The app's own preferences, kept apart from the file the themed views read.
public class Prefs {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply returns at once and saves in the background, while readers in this process see the
        // value immediately.
        preferences.edit().putString(key, value).apply();
    }
}
