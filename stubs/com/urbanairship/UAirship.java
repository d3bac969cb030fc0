// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown. Take-off completes at once and every part is a no-op.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.actions.DeepLinkListener;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contact.Contact;
import com.urbanairship.push.PushManager;

import java.util.ArrayList;

public class UAirship {
    /** Requests waiting for take-off; the stand-in flies at once, so they run at once. */
    public static final ArrayList<CancelableOperation> pendingAirshipRequests = new ArrayList<>();
    public static volatile boolean queuePendingAirshipRequests = false;
    private static volatile boolean isFlying = false;
    private static Application application;
    private static final UAirship INSTANCE = new UAirship();

    private final PushManager pushManager = new PushManager();
    private final UrlAllowList urlAllowList = new UrlAllowList();
    private final Contact contact = new Contact();
    private final Analytics analytics = new Analytics();
    private final AirshipChannel channel = new AirshipChannel();
    private DeepLinkListener deepLinkListener;

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    public static void takeOff(Application application, OnReadyCallback readyCallback) {
        UAirship.application = application;
        isFlying = true;
        if (readyCallback != null) {
            readyCallback.onAirshipReady(INSTANCE);
        }
    }

    public static UAirship shared() {
        return INSTANCE;
    }

    public static boolean isFlying() {
        return isFlying;
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static boolean isTakingOff() {
        return false;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public UrlAllowList getUrlAllowList() {
        return urlAllowList;
    }

    public Contact getContact() {
        return contact;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public DeepLinkListener getDeepLinkListener() {
        return deepLinkListener;
    }

    public void setDeepLinkListener(DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }
}
