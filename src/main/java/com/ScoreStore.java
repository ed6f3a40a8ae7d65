package com;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved values. Keys: "SEFSBDFHDFGDFGF" the balance, "WESFNDSHFDSF" the blocked flag,
 * "none" the consent answer, "EKMSGSDFSF" the link. Each activity sets store when it is created.
 */
public final class ScoreStore {

    public static PrefsStore store;

    public static Prefs openPrefs(Context context) {
        return new Prefs(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE));
    }

    /** The value stored under key, typed like defaultValue (an int, a boolean or a String), or defaultValue. */
    public static Object get(Object defaultValue, String key) {
        SharedPreferences preferences = store.prefs.preferences;
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        }
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }

    public static void save(Object value, String key) {
        SharedPreferences.Editor editor = store.prefs.preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
