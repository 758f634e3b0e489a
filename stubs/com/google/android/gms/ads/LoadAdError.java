package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads load error.
 */
public final class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
