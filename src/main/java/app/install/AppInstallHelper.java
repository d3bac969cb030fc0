/*
 * Returns the Google Play services availability status code that GoogleApiAvailabilityLight
 * reports for the given context.
 */
package app.install;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class AppInstallHelper {
    public static int getInstallerCode(@NonNull Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        return availability.isGooglePlayServicesAvailable(context);
    }
}
