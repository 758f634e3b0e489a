package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads entry point: with no ad network there is nothing to start.
 */
public final class MobileAds {
    public static void a(Context context, c4.b_2 listener) {
    }
}
