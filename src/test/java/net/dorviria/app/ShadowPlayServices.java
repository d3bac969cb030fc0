package net.dorviria.app;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play services is an app of the device (com.google.android.gms, signed by Google), which
 * Robolectric's device lacks. Here the device has it: the library's availability check answers
 * SUCCESS (0), as on a device with Play services, so screens that check it before their job
 * (the login screen) go on. Set for every test in robolectric.properties.
 */
@Implements(className = "com.google.android.gms.common.GooglePlayServicesUtilLight", isInAndroidSdk = false)
public class ShadowPlayServices {

    @Implementation
    protected static int isGooglePlayServicesAvailable(final Context context, final int minApkVersion) {
        return 0;
    }
}
