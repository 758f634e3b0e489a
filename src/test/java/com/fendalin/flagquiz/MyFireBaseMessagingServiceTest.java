/*
 * Feeds push messages to the app's messaging service the way the Firebase host would, then reads
 * what the notification manager holds. deliver() builds the message intent and starts the service.
 * tap() recovers the intent a notification opens, which is either a URL view or the main menu. The
 * tests cover a valid URL, data without a valid URL (including replacement of the earlier
 * notification) and a message with no data keys.
 */
package com.fendalin.flagquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFireBaseMessagingServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    /** Delivers a message as the messaging host does: a started service with the message's extras. */
    private void deliver(String... keysAndValues) {
        Bundle message = new Bundle();
        // Arguments come in key and value pairs; an odd count makes keysAndValues[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(message);
        // startCommand(0, 1) passes no flags and start id 1, handing the intent to the service as
        // one delivered message.
        Robolectric.buildService(MyFireBaseMessagingService.class, event).create().startCommand(0, 1);
    }

    private Intent tap(Notification notification) {
        // The content intent is a PendingIntent, and its shadow returns the Intent it was built
        // from.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void messageWithAUrlPostsANotificationThatOpensIt() {
        deliver("gcm.notification.title", "News", "gcm.notification.body", "New flags", "URL", "https://example.com/flags");
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("News", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New flags", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals(context.getColor(R.color.colorPrimaryDark), notification.color);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
        assertEquals(Intent.ACTION_VIEW, tap(notification).getAction());
        assertEquals(Uri.parse("https://example.com/flags"), tap(notification).getData());
        // The channel is looked up by the channelId string resource, so it exists only if the
        // service created it under that id.
        NotificationChannel channel = manager.getNotificationChannel(context.getString(R.string.channelId));
        assertEquals(context.getString(R.string.channelName), channel.getName().toString());
        assertEquals(context.getString(R.string.channelDescription), channel.getDescription());
    }

    @Test
    public void messageWithDataButNoValidUrlOpensTheMenuAndReplacesTheLast() {
        // A key such as topic counts as data. The gcm.notification keys and from do not, as the
        // last test shows, where only those keys post nothing.
        deliver("gcm.notification.title", "News", "gcm.notification.body", "New flags", "topic", "quiz");
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("News", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New flags", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainMenuActivity.class.getName(), tap(notification).getComponent().getClassName());

        deliver("gcm.notification.title", "Again", "gcm.notification.body", "More", "URL", "not a url");
        // Size 1 after the second message shows that it replaced the first instead of adding to
        // it; the text "not a url" also falls back to the menu.
        assertEquals(1, shadowOf(manager).size());
        notification = shadowOf(manager).getNotification(0);
        assertEquals("Again", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainMenuActivity.class.getName(), tap(notification).getComponent().getClassName());
    }

    @Test
    public void messageWithoutDataPostsNothing() {
        deliver("gcm.notification.title", "News", "gcm.notification.body", "New flags", "from", "sender");
        assertEquals(0, shadowOf(manager).size());
    }
}
