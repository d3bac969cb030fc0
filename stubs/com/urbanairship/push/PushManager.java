// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown. No push is received or shown.
package com.urbanairship.push;

import com.urbanairship.push.notifications.AirshipNotificationProvider;
import com.urbanairship.push.notifications.NotificationProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PushManager {
    /** Runs incoming pushes. */
    public static final ExecutorService PUSH_EXECUTOR = Executors.newSingleThreadExecutor();

    private boolean userNotificationsEnabled;
    private final NotificationProvider notificationProvider = new AirshipNotificationProvider();

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public NotificationProvider getNotificationProvider() {
        return notificationProvider;
    }
}
