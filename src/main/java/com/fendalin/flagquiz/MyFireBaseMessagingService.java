/*
 * Turns incoming Firebase messages into a status-bar notification. onMessageReceived takes the
 * title and body from the message's notification part, if any, and calls showNotification only
 * when the data payload is non-empty, passing its URL entry when present. showNotification opens
 * that URL when it passes both URL checks and the main menu otherwise, and posts under the fixed
 * ID 0, so each new notification replaces the previous one.
 */
package com.fendalin.flagquiz;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFireBaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("MyFireBaseMessagingService", "From: " + remoteMessage.getFrom());
        String titleNotification = null;
        String bodyNotification = null;
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFireBaseMessagingService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            titleNotification = remoteMessage.getNotification().getTitle();
            bodyNotification = remoteMessage.getNotification().getBody();
        }
        // A message with a notification part but empty data posts nothing here.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFireBaseMessagingService", "Message data payload: " + remoteMessage.getData());
            // Title and body are still null at this point when the message had no notification
            // part.
            if (remoteMessage.getData().containsKey("URL"))
                showNotification(titleNotification, bodyNotification, remoteMessage.getData().getOrDefault("URL", null));
            else
                showNotification(titleNotification, bodyNotification, null);
        }
    }

    public final void showNotification(String title, String body, String URL) {
        Intent intent;
        // Both checks must accept the address, and a null, malformed or non-web URL falls back to
        // MainMenuActivity.
        if (null != URL && URLUtil.isValidUrl(URL) && Patterns.WEB_URL.matcher(URL).matches()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        } else {
            intent = new Intent(this, MainMenuActivity.class);
        }
        // CLEAR_TOP removes activities above an existing MainMenuActivity instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE stops the receiving side from altering the intent, and newer Android
        // versions require a mutability flag here.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        String channelID = getString(R.string.channelId);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this, channelID);
        mNotificationBuilder.mNotification.icon = R.mipmap.ic_launcher;
        // limitCharSequenceLength trims long text to the builder's length cap, and the body may be
        // null.
        mNotificationBuilder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(body);
        mNotificationBuilder.setAutoCancel(true);
        mNotificationBuilder.mNotification.sound = defaultSoundUri;
        // With the default stream, the audio attributes below decide how the sound plays.
        mNotificationBuilder.mNotification.audioStreamType = Notification.STREAM_DEFAULT;
        mNotificationBuilder.mNotification.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        mNotificationBuilder.mContentIntent = pendingIntent;
        mNotificationBuilder.mColor = getResources().getColor(R.color.colorPrimaryDark);
        // A null or blank title is left unset, so the notification shows only the body.
        if (title != null && !title.trim().isEmpty()) {
            mNotificationBuilder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs for every notification, and creating a channel with an ID that already
            // exists does not add a second channel.
            NotificationChannel channel = new NotificationChannel(channelID, getString(R.string.channelName), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.channelDescription));
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = mNotificationBuilder.build();
        notificationManager.notify(0, notification);
    }
}
