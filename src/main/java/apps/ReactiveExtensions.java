package apps;

import android.content.Context;

/**
 * Package helpers of AccountHelper. getPackageName gives the package of the companion card app:
 * this app's package with "app" replaced by "card" (as UseCaseHelpers.getAppCardPackage does).
 */
public final class ReactiveExtensions {
    private ReactiveExtensions() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName().replace("app", "card");
    }
}
