/*
 * Turns a Picasso image load into a push notification for a received message. On success an image
 * notification is built from the message's data; on failure a text notification is built from the
 * data that MSFirebaseMessagingService exposes for the service.
 */
package app.background;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.firebase.messaging.RemoteMessage;
import com.bradenor.dalbetro.service.MSFirebaseMessagingService;
import com.bradenor.dalbetro.widget.ImageNotification;
import com.bradenor.dalbetro.widget.TextNotification;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso keeps only a weak reference to a Target, so the caller must keep this instance reachable
 * until one of the callbacks runs.
 */
public class BitmapNotificationTarget implements Target {
    public final MSFirebaseMessagingService service;
    public final RemoteMessage message;
    public final String tag;

    public BitmapNotificationTarget(MSFirebaseMessagingService service, RemoteMessage message, String tag) {
        this.service = service;
        this.message = message;
        this.tag = tag;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        e.printStackTrace();
        // The map must hold a FROM entry, because a missing one is cast to null and equals then
        // throws; an empty sender is replaced before the text notification is built.
        if (((String) MSFirebaseMessagingService.getNotificationData(service).get("FROM")).equals(""))
            MSFirebaseMessagingService.getNotificationData(service).put("FROM", "RANDOM NOTIFICATION");

        TextNotification.notify(service.getApplicationContext(), MSFirebaseMessagingService.getNotificationData(service),
                MSFirebaseMessagingService.getIntExtras(service));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The cta_button value is passed only when the key exists; otherwise the notification gets
        // null.
        ImageNotification.notify(service.getApplicationContext(),
                MSFirebaseMessagingService.getCampaignId(service), message.getData().get("mp_message"), bitmap, tag,
                message.getData().containsKey("cta_button") ? message.getData().get("cta_button") : null,
                7
        );
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
