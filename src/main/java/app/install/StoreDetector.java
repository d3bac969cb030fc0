/*
 * Answers two yes-or-no questions and caches each answer in a static Boolean: whether the Play
 * services class can be loaded, and whether a Play Store package is installed. Each check runs
 * only while its cache is null; later calls return the stored value without touching the package
 * manager again.
 */
package app.install;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class StoreDetector {

    public static Boolean cachedClassPresent;

    public static Boolean cachedStorePresent;

    public static boolean isClassAvailable() {
        if (cachedClassPresent == null) {
            try {
                // Keeps the ClassNotFoundException handler legal for the compiler.
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // If the class cannot be loaded at this point, the catch below caches false
                // instead.
                final int version = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                cachedClassPresent = true;
            } catch (final ClassNotFoundException | NoClassDefFoundError e) {
                cachedClassPresent = false;
            }
        }
        return cachedClassPresent;
    }

    public static boolean hasPlayStore(@NonNull final Context context) {
        if (cachedStorePresent == null) {
            boolean market;

            final boolean installed;

            boolean google;
            try {
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
                google = true;
            } catch (PackageManager.NameNotFoundException e) {
                google = false;
            }
            // The older package name is checked only when the first lookup fails, so either
            // package alone yields true. With neither package installed, the cached answer is
            // false.
            if (!google) {
                try {
                    context.getPackageManager().getPackageInfo("com.google.market", 0);
                    market = true;
                } catch (PackageManager.NameNotFoundException e) {
                    market = false;
                }
                installed = market;
            } else {
                installed = true;
            }
            cachedStorePresent = installed;
        }

        return cachedStorePresent;
    }
}
