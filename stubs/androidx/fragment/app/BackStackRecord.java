package androidx.fragment.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for AndroidX's fragment transaction; hands on to the platform one.
 */
public final class BackStackRecord {
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    // opcmd 1 is an add; container 0 adds the fragment without a view, as a dialog fragment is.
    public final void doAddOp(int containerViewId, DialogFragment fragment, String tag, int opcmd) {
        // opcmd is ignored here, so every call is an add, whatever opcmd holds.
        transaction.add(containerViewId, fragment, tag);
    }

    public final void commitInternal(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
