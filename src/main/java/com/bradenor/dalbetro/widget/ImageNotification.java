/*
 * Posts a big-picture campaign notification. On Android O and later it first creates the channel.
 * One PendingIntent serves both the body tap and the optional call-to-action button, and a
 * separate broadcast for Dismiss carries the notification id. The notification is posted under tag
 * "Image" and notificationId, so a later post with the same pair replaces it.
 */
package com.bradenor.dalbetro.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bradenor.dalbetro.activity.StartActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.receiver.CancelNotificationReceiver;

/**
 * A campaign notification with a picture, posted under the tag "Image" that CancelNotificationReceiver
 * cancels: it opens the campaign's deep link (the app when there is none), and a call-to-action button
 * (when the campaign names one) does the same; its Dismiss button hands its id to that receiver.
 */
public class ImageNotification {
    public static final String CHANNEL_ID = "campaigns";

    public static void notify(Context context, int campaignId, String message, Bitmap picture, String deepLink,
                              String ctaButton, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a second channel, so this
            // can run on every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Campaigns",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A null or empty deep link opens StartActivity; any other string is opened as an
        // ACTION_VIEW URI.
        Intent intent = deepLink == null || deepLink.isEmpty() ? new Intent(context, StartActivity.class)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
        intent.putExtra("OPENED_FROM_NOTIFICATION", true);
        intent.putExtra("CAMPAIGN_ID", campaignId);
        // campaignId is the request code, so with FLAG_UPDATE_CURRENT a later notification for the
        // same campaign overwrites this intent's extras. Apps targeting Android 12 and later must
        // pass a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, campaignId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_bar)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setLargeIcon(picture)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (ctaButton != null) {
            builder.addAction(0, ctaButton, pendingIntent);
        }
        Intent cancel = new Intent(context, CancelNotificationReceiver.class).putExtra("notification_id", notificationId);
        // Using notificationId as the request code keeps each notification's Dismiss broadcast
        // separate, so each one carries its own id.
        builder.addAction(0, "Dismiss", PendingIntent.getBroadcast(context, notificationId, cancel,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify("Image", notificationId, builder.build());
    }
}
