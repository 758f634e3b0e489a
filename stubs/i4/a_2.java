package i4;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads interstitial (minified name): no ad network. A load with an
 * ad unit id succeeds at once, one without fails; showing reports shown, then dismissed.
 */
public final class a_2 {
    public g6.a_2 callback;

    public static void a(Context context, String adUnitId, x3.f_2 request, b_2 loadCallback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            loadCallback.i(new x3.k_2("no ad unit id"));
        } else {
            loadCallback.j(new a_2());
        }
    }

    public final void b(g6.a_2 callback) {
        this.callback = callback;
    }

    public final void c(Activity activity) {
        if (callback != null) {
            callback.u();
            callback.t();
        }
    }
}
