package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for AndroidX's fragment host (minified name): y is the host's context, c() its
 * fragment manager, taken from the platform activity.
 */
public final class s_2 {
    public final Context y;

    public s_2(Context y) {
        this.y = y;
    }

    public final i0_2 c() {
        return new i0_2(((Activity) y).getFragmentManager());
    }
}
