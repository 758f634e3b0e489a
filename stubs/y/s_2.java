package y;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for AndroidX's NotificationCompat.Builder (minified name): s is the notification being
 * built, e the title, f the text, g the content intent, o the colour; a() builds it through the
 * platform builder.
 */
public final class s_2 {
    public final Context context;
    public final String channelId;
    public final Notification s = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int o;

    public s_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence b(CharSequence text) {
        return text;
    }

    public final void c(boolean autoCancel) {
        if (autoCancel) {
            s.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            s.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
    }

    public final Notification a() {
        Notification notification = new Notification.Builder(context, channelId).setSmallIcon(s.icon)
                .setContentTitle(e).setContentText(f).setContentIntent(g).setColor(o)
                .setSound(s.sound, s.audioAttributes).build();
        notification.flags |= s.flags;
        return notification;
    }
}
