package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads entry point: with no ad network there is nothing to start.
 */
public final class MobileAds {
    /**
     * The listener is never called here; the real SDK calls it when setup finishes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
