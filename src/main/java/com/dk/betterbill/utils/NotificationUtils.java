package com.dk.betterbill.utils;

import android.app.NotificationChannel;

public abstract class NotificationUtils {

    /**
     * NotificationChannel needs API level 26, so callers must check the SDK version first.
     */
    public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {

        return new NotificationChannel(channelId, name, importance);
    }

}
