package config;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;

/**
 * What the application needs to set AppsFlyer up: the context whose dev key and android id are
 * used, and the listener that receives the install's conversion data.
 */
public final class AppsFlyerConfig {
    public final Context context;
    public final AppsFlyerConversionListener conversionListener;

    public AppsFlyerConfig(final Context context, final AppsFlyerConversionListener conversionListener) {
        this.context = context;
        this.conversionListener = conversionListener;
    }
}
