package app.install;

import android.content.Context;

import androidx.annotation.NonNull;

import availability.ServiceAvailability;

/**
 * Reads the installer status code from the shared availability instance for the given context.
 */
public final class AppInstallHelper {
    public static int getInstallerCode(@NonNull Context context) {
        Object lock = ServiceAvailability.LOCK;
        return ServiceAvailability.INSTANCE.getStatus(context);
    }
}
