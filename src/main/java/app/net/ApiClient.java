/*
 * Builds Google HTTP client requests against the configured API end point. The URL is the end
 * point plus a path, and a port from resources replaces the URL's own port unless it is -1. The
 * contract and GET requests get their headers, bearer token, timeout and retries from
 * EightRequestInitializer. The token request sets headers and timeout inline instead. All requests
 * come from one static transport, and each request is fully built and returned without being
 * executed.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import app.environment.EnvironmentConfig;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.util.Preconditions;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public final class ApiClient {
    /**
     * One transport shared by every instance; each builder makes a fresh request factory from it.
     */
    public static final NetHttpTransport JSON_FACTORY = new NetHttpTransport();
    public final Context context;
    public final ApiHeaders deviceInfo;
    public final EnvironmentConfig endpoints;

    public ApiClient(Context context, EnvironmentConfig environmentConfig, ApiHeaders apiHeaders) {
        this.context = context;
        this.endpoints = environmentConfig;
        this.deviceInfo = apiHeaders;
    }

    /**
     * Concatenates end point and path with no separator added, so the path must start with "/".
     * With resource port 8443 the URL's port becomes 8443, while -1 keeps whatever the end point
     * specifies. A malformed result is rethrown as IllegalArgumentException.
     */
    public final GenericUrl buildUrl(String str) {
        String str2 = this.endpoints.getApiEndPoint() + str;
        try {
            GenericUrl url = new GenericUrl(new URL(str2));
            int apiPort = this.deviceInfo.getApiPort();
            // A port of -1 is accepted (the end point's own port stays); smaller values fail the check.
            Preconditions.checkArgument(apiPort >= -1, "expected port >= -1");
            url.setPort(apiPort == -1 ? url.getPort() : apiPort);
            return url;
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The parameters are joined with "&" into a plain-text POST body, e.g. ["a=1", "b=2"] gives
     * "a=1&b=2", and sent to the fixed contract path.
     */
    public final HttpRequest buildContractRequest(String[] strArr) throws IOException {
        int timeout = this.deviceInfo.getTimeout();
        String join = TextUtils.join("&", strArr);
        NetHttpTransport transport = JSON_FACTORY;
        EightRequestInitializer eightRequestInitializer = new EightRequestInitializer(this, timeout);
        GenericUrl buildUrl = buildUrl("/contract/google_contracts.json");
        PlainTextBody plainTextBody = new PlainTextBody(join);
        // The request is created empty and filled in afterwards; the initializer runs before
        // method and body are set, and its header replacement leaves those two untouched.
        HttpRequest request = transport.createRequestFactory().buildRequest(null, null, null);
        request.setUrl(buildUrl);
        eightRequestInitializer.initialize(request);
        request.setRequestMethod("POST");
        request.setContent(plainTextBody);
        return request;
    }

    /**
     * Unlike buildUrl, this appends a query: a null array gives no "?", while any non-null array
     * adds "?" and the joined pairs, e.g. "/p" with ["q=1"] becomes end point + "/p?q=1". The port
     * override follows the same rule as buildUrl.
     */
    public final HttpRequest buildGetRequest(String str, String[] strArr) throws IOException {
        String join = strArr != null ? TextUtils.join("&", strArr) : null;
        int timeout = this.deviceInfo.getTimeout();
        NetHttpTransport transport = JSON_FACTORY;
        EightRequestInitializer eightRequestInitializer = new EightRequestInitializer(this, timeout);
        String str2 = this.endpoints.getApiEndPoint();
        StringBuilder sb = new StringBuilder(str2);
        sb.append(str);
        if (join != null) {
            sb.append('?');
            sb.append(join);
        }
        String sb2 = sb.toString();
        try {
            GenericUrl url = new GenericUrl(new URL(sb2));
            int apiPort = this.deviceInfo.getApiPort();
            Preconditions.checkArgument(apiPort >= -1, "expected port >= -1");
            url.setPort(apiPort == -1 ? url.getPort() : apiPort);
            HttpRequest request = transport.createRequestFactory().buildRequest(null, null, null);
            request.setUrl(url);
            eightRequestInitializer.initialize(request);
            request.setRequestMethod("GET");
            return request;
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Skips EightRequestInitializer and copies its steps except the Authorization header. A
     * negative timeout fails checkArgument with IllegalArgumentException, and the retry count of 2
     * matches the initializer's.
     */
    public final HttpRequest buildTokenRequest(String[] strArr) throws IOException {
        String join = TextUtils.join("&", strArr);
        NetHttpTransport transport = JSON_FACTORY;
        GenericUrl buildUrl = buildUrl("/oauth/token.json");
        PlainTextPayload plainTextPayload = new PlainTextPayload(join);
        HttpRequest request = transport.createRequestFactory().buildRequest(null, null, null);
        request.setUrl(buildUrl);
        // the token request carries the device headers but no bearer token
        request.setHeaders(this.deviceInfo.buildRequestHeaders());
        int timeout = this.deviceInfo.getTimeout();
        Preconditions.checkArgument(timeout >= 0);
        request.setConnectTimeout(timeout);
        request.setNumberOfRetries(2);
        request.setRequestMethod("POST");
        request.setContent(plainTextPayload);
        return request;
    }
}
