/*
 * Derives the app's request identity from a Context: device, app-version, locale and time-zone
 * headers and a user agent. It also reads the API port and the connect timeout from integer
 * resources. Two builders produce the same header set, one as a plain map and one as an
 * HttpHeaders for the Google HTTP client. Every value is read again on each call.
 */
package app.net;

import android.content.Context;
import android.os.Build;

import com.google.api.client.http.HttpHeaders;

import java.util.HashMap;
import java.util.TimeZone;

import app.locale.LocaleHelper;

import net.eightapp.R;

import support.ReactiveExtensions;

public final class ApiHeaders {
    public final Context context;

    public ApiHeaders(Context context) {
        this.context = context;
    }

    /**
     * All values are strings here, so the integer API version goes through String.valueOf. Locale
     * and time zone are read at call time, so a change shows up on the next call.
     */
    public final HashMap<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-EIGHT-DEVICETYPE", "Android");
        headers.put("X-EIGHT-REQUEST", "api");
        headers.put("X-EIGHT-APPVERSION", ReactiveExtensions.getAppVersion(this.context));
        headers.put("X-EIGHT-APIVERSION", String.valueOf(this.context.getResources().getInteger(R.integer.api_ver)));
        headers.put("X-EIGHT-DEVICEMODELNAME", Build.MODEL);
        headers.put("X-EIGHT-DEVICEVERSION", Build.VERSION.RELEASE);
        headers.put("X-EIGHT-LANGUAGE", LocaleHelper.currentLocale(this.context).getLanguage());
        headers.put("X-EIGHT-TIMEZONE", TimeZone.getDefault().getID());
        headers.put("X-EIGHT-APPID", ReactiveExtensions.getAppId(this.context));
        headers.put("X-EIGHT-DEVICEBRAND", Build.BRAND);
        headers.put("X-EIGHT-DEVICEMANUFACTURER", Build.MANUFACTURER);
        headers.put("User-Agent", buildUserAgent());
        return headers;
    }

    /**
     * With the default app id the version follows the fixed prefix directly, with no space;
     * otherwise the result is the prefix, a space, the app id, a space and the version.
     */
    public final String buildUserAgent() {
        if (ReactiveExtensions.usesDefaultAppId(this.context)) {
            StringBuilder builder = new StringBuilder("Android Eight");
            builder.append(ReactiveExtensions.getAppVersion(this.context));
            return builder.toString();
        }
        StringBuilder builder2 = new StringBuilder("Android Eight ");
        builder2.append(ReactiveExtensions.getAppId(this.context));
        builder2.append(" ");
        builder2.append(ReactiveExtensions.getAppVersion(this.context));
        return builder2.toString();
    }

    /**
     * Carries the same entries as buildHeaders except that the API version stays an Integer and
     * the user agent goes through setUserAgent; a header added to one builder has to be added to
     * the other to keep them in step.
     */
    public final HttpHeaders buildRequestHeaders() {
        HttpHeaders headerMap = new HttpHeaders();
        headerMap.set("X-EIGHT-DEVICETYPE", "Android");
        headerMap.set("X-EIGHT-REQUEST", "api");
        headerMap.set("X-EIGHT-APPVERSION", ReactiveExtensions.getAppVersion(this.context));
        headerMap.set("X-EIGHT-APIVERSION", this.context.getResources().getInteger(R.integer.api_ver));
        headerMap.setUserAgent(buildUserAgent());
        headerMap.set("X-EIGHT-DEVICEMODELNAME", Build.MODEL);
        headerMap.set("X-EIGHT-DEVICEVERSION", Build.VERSION.RELEASE);
        headerMap.set("X-EIGHT-LANGUAGE", LocaleHelper.currentLocale(this.context).getLanguage());
        headerMap.set("X-EIGHT-TIMEZONE", TimeZone.getDefault().getID());
        headerMap.set("X-EIGHT-APPID", ReactiveExtensions.getAppId(this.context));
        headerMap.set("X-EIGHT-DEVICEBRAND", Build.BRAND);
        headerMap.set("X-EIGHT-DEVICEMANUFACTURER", Build.MANUFACTURER);
        return headerMap;
    }

    /**
     * A value of -1 tells ApiClient to keep the URL's own port, and any value below -1 makes its
     * port check throw.
     */
    public final int getApiPort() {
        return this.context.getResources().getInteger(R.integer.api_port);
    }

    /**
     * Used as a connect timeout in milliseconds by both HTTP stacks; a negative resource value
     * makes those callers throw IllegalArgumentException.
     */
    public final int getTimeout() {
        return this.context.getResources().getInteger(R.integer.default_timeout);
    }
}
