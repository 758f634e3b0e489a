package androidx.fragment.app;

import android.app.FragmentManager;

/**
 * Stand-in for AndroidX's fragment manager (minified name); hands on to the platform one.
 */
public final class i0_2 {
    public final FragmentManager manager;

    public i0_2(FragmentManager manager) {
        this.manager = manager;
    }
}
