package locale;

import android.content.Context;

import java.util.Locale;

/**
 * The locale the app's resources are shown in: the first of the configuration's locales.
 */
public final class LocaleProvider {
    private LocaleProvider() {
    }

    public static Locale getLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale != null ? locale : Locale.getDefault();
    }

    public static Locale localeOf(Context context) {
        return getLocale(context);
    }
}
