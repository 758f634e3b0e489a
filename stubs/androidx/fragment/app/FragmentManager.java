package androidx.fragment.app;

/**
 * Stand-in for AndroidX's FragmentManager; hands on to the platform one.
 */
public final class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
