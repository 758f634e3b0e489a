package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads full-screen content callback: reports a dismissal and a show.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
