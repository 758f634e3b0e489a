package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for AndroidX's AppCompatActivity: a plain platform Activity whose fragment manager
 * hands on to the platform one.
 */
public class AppCompatActivity extends Activity {
    /**
     * Returns a new wrapper of the platform manager on each call, whereas AndroidX returns the
     * activity's own manager.
     */
    public final FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
