package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preferences helper, filed by the minifier under a Google package. u is the context and
 * v the app's SharedPreferences; kind 13 is the only one the app builds.
 */
public final class o4_2 {
    public final Object u;
    public final Object v;

    public o4_2(Context context, int kind) {
        this.u = context;
        this.v = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final int I(String key, int defaultValue) {
        return ((SharedPreferences) v).getInt(key, defaultValue);
    }

    public final void V(String key, int value) {
        ((SharedPreferences) v).edit().putInt(key, value).apply();
    }
}
