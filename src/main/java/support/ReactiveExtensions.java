package support;

import android.content.Context;
import android.content.pm.PackageManager;

import net.eightapp.R;

/**
 * The app's own identity as sent in the API request headers.
 */
public final class ReactiveExtensions {
    /** The application id of the store build; other ids are variants of it. */
    private static final String DEFAULT_APP_ID = "net.eightapp";

    private ReactiveExtensions() {
    }

    /** The installed version name, or "" when the package manager does not know it. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    /**
     * Whether captured card images are uploaded as JPEG rather than WEBP; a resource switch, so a
     * resource configuration can turn it on without code changes.
     */
    public static boolean isJpegUploadEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.jpeg_upload_enabled);
    }

    public static boolean usesDefaultAppId(Context context) {
        return DEFAULT_APP_ID.equals(getAppId(context));
    }
}
