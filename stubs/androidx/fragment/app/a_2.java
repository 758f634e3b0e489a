package androidx.fragment.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for AndroidX's fragment transaction (minified name); hands on to the platform one.
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(i0_2 manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    // op 1 is an add; container 0 adds the fragment without a view, as a dialog fragment is.
    public final void e(int container, m_2 fragment, String tag, int op) {
        transaction.add(container, fragment, tag);
    }

    public final void d(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
