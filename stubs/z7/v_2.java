package z7;

import android.os.Bundle;

import o.l_2;

import java.util.Map;

/**
 * Stand-in for Firebase's RemoteMessage (minified name) over the message bundle t: i() is the
 * notification part (gcm.notification.title and body) or null, f() the data, every key that is
 * not one of the messaging service's own.
 */
public final class v_2 {
    public final Bundle t;

    public v_2(Bundle t) {
        this.t = t;
    }

    public final Notification i() {
        String title = t.getString("gcm.notification.title");
        String body = t.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public final Map f() {
        l_2 data = new l_2();
        for (String key : t.keySet()) {
            if (!key.startsWith("gcm.") && !key.startsWith("google.") && !key.equals("from")
                    && !key.equals("collapse_key") && !key.equals("message_type")) {
                data.put(key, t.getString(key));
            }
        }
        return data;
    }

    public static final class Notification {
        public final String a;
        public final String b;

        public Notification(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
