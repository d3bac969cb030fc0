// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown.
package com.urbanairship.push.notifications;

public class AirshipNotificationProvider implements NotificationProvider {
    private String defaultNotificationChannel;

    public void setDefaultNotificationChannel(String channel) {
        defaultNotificationChannel = channel;
    }

    public String getDefaultNotificationChannel() {
        return defaultNotificationChannel;
    }
}
