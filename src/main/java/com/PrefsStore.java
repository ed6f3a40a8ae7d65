package com;

/**
 * Reads what the app saved. "EKMSGSDFSF" holds the link the menu shows.
 */
public final class PrefsStore {
    public final Prefs prefs;

    public PrefsStore(Prefs prefs) {
        this.prefs = prefs;
    }

    /** The value stored under key, or null when there is none. */
    public final Object get(String key) {
        return prefs.preferences.getAll().get(key);
    }

    public final boolean hasSavedLink() {
        Object link = get("EKMSGSDFSF");
        return link instanceof String && !((String) link).isEmpty();
    }
}
