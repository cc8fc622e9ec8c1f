package com.dk.betterbill.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dk.betterbill.R;

/**
 * Posts the app's notifications on its one channel (id and name: strings notification_channel_id
 * and notification_channel), each under the id given to the constructor, so a later one with the
 * same id replaces the earlier. Tapping a notification fires its PendingIntent and clears it.
 */
public class NotificationUtils {

    private final Context context;
    private final int notificationId;

    public NotificationUtils(Context context, int notificationId) {
        this.context = context;
        this.notificationId = notificationId;
    }

    public void showNotification(PendingIntent pendingIntent, int smallIcon, String ticker, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getString(R.string.notification_channel_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(createChannel(channelId,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(notificationId, new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }

    /**
     * NotificationChannel needs API level 26, so callers must check the SDK version first.
     */
    public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {

        return new NotificationChannel(channelId, name, importance);
    }

}
