package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for AndroidX's NotificationCompat.Builder: mNotification is the notification being
 * built, with its title, text, content intent and colour; build() builds it through the platform
 * builder.
 */
public final class NotificationCompat {
    public static final class Builder {
        public final Context context;
        public final String channelId;
        public final Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        public int mColor;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        /**
         * Returns the text as given here; AndroidX cuts it to 5120 characters.
         */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text;
        }

        /**
         * Returns nothing here, whereas AndroidX's setAutoCancel returns the builder for chaining.
         */
        public final void setAutoCancel(boolean autoCancel) {
            if (autoCancel) {
                mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                mNotification.flags &= ~Notification.FLAG_AUTO_CANCEL;
            }
        }

        public final Notification build() {
            Notification notification = new Notification.Builder(context, channelId).setSmallIcon(mNotification.icon)
                    .setContentTitle(mContentTitle).setContentText(mContentText).setContentIntent(mContentIntent)
                    .setColor(mColor).setSound(mNotification.sound, mNotification.audioAttributes).build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
