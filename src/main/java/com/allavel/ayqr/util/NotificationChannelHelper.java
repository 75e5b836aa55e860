/*
 * Static helpers that only construct a NotificationChannel or NotificationChannelGroup from the
 * given id, name and importance and return it, without registering anything with the system.
 */
package com.allavel.ayqr.util;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;

import androidx.annotation.NonNull;

public final class NotificationChannelHelper {

    /**
     * The importance value is passed through unchecked, so callers must supply a valid level.
     */
    public static NotificationChannel createNotificationChannel(@NonNull String id,
                                                                @NonNull CharSequence name,
                                                                int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannelGroup createNotificationChannelGroup(@NonNull String id, @NonNull CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }

    public static void reserved(){}

    public static void reservedOverload(){}
}
