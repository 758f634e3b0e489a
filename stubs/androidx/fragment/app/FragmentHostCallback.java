package androidx.fragment.app;

import android.content.Context;

/**
 * Stand-in for AndroidX's fragment host: mContext is the host's context.
 */
public final class FragmentHostCallback {
    public final Context mContext;

    public FragmentHostCallback(Context context) {
        this.mContext = context;
    }
}
