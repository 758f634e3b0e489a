/*
 * Wraps the default shared preferences of the given context, so every instance in the app reads
 * and writes one store of int values by key.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preferences helper: the context and the app's default SharedPreferences.
 */
public final class AppPreferences {
    public final Context context;
    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        this.context = context;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns defaultValue when the key was never stored, which is how SelectLevelActivity's -1
     * means nothing completed yet.
     */
    public final int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public final void putInt(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getInt right after this call already sees the new value.
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
