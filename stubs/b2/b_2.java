package b2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Stand-in for AndroidX's notification channel helpers (minified name): f makes a channel of
 * default importance.
 */
public final class b_2 {
    // The helper that keeps the platform class checks apart; nothing is needed here.
    public static void l() {
    }

    public static NotificationChannel f(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
