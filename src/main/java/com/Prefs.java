package com;

import android.content.SharedPreferences;

/**
 * The app's SharedPreferences, as ScoreStore.openPrefs opens them.
 */
public final class Prefs {
    public final SharedPreferences preferences;

    public Prefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
