package app.net;

import android.content.Context;
import android.text.TextUtils;

import app.environment.EnvironmentConfig;

import checks.ArgumentChecks;

import httpclient.RequestUrl;

import httptransport.UrlConnectionTransport;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public final class ApiClient {
    public static final UrlConnectionTransport JSON_FACTORY = new UrlConnectionTransport();
    public final Context context;
    public final ApiHeaders deviceInfo;
    public final EnvironmentConfig endpoints;

    public ApiClient(Context context, EnvironmentConfig environmentConfig, ApiHeaders apiHeaders) {
        this.context = context;
        this.endpoints = environmentConfig;
        this.deviceInfo = apiHeaders;
    }

    /**
     * The path is appended verbatim to apiEndPoint, so it should start with a slash.
     */
    public final RequestUrl buildUrl(String str) {
        String str2 = this.endpoints.getApiEndPoint() + str;
        try {
            RequestUrl url = new RequestUrl(new URL(str2));
            int apiPort = this.deviceInfo.getApiPort();
            // A port of -1 is accepted; smaller values fail the check.
            ArgumentChecks.requireArgumentWithMessage(apiPort >= -1, "expected port >= -1");
            url.port = apiPort;
            return url;
        } catch (MalformedURLException e) {
            // A malformed URL surfaces as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    public final com.google.api.client.http.a_2 buildContractRequest(String[] strArr) throws IOException {
        int timeout = this.deviceInfo.getTimeout();
        // Parameters must already be encoded "key=value" pairs; they are joined with "&", e.g.
        // {"a=1","b=2"} gives "a=1&b=2".
        String join = TextUtils.join("&", strArr);
        UrlConnectionTransport transport = JSON_FACTORY;
        EightRequestInitializer eightRequestInitializer = new EightRequestInitializer(this, timeout);
        RequestUrl buildUrl = buildUrl("/contract/google_contracts.json");
        PlainTextBody plainTextBody = new PlainTextBody(join);
        com.google.api.client.http.a_2 request = new com.google.api.client.http.a_2(transport);
        request.j = buildUrl;
        // Initialization sets headers, bearer token, timeout and retries, so it must run after the
        // URL is set and before the method and body.
        eightRequestInitializer.initialize(request);
        request.d("POST");
        request.g = plainTextBody;
        return request;
    }

    public final com.google.api.client.http.a_2 buildGetRequest(String str, String[] strArr) throws IOException {
        // With null parameters no "?" is appended; an empty array still appends a bare "?".
        String join = strArr != null ? TextUtils.join("&", strArr) : null;
        int timeout = this.deviceInfo.getTimeout();
        UrlConnectionTransport transport = JSON_FACTORY;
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
            RequestUrl url = new RequestUrl(new URL(sb2));
            int apiPort = this.deviceInfo.getApiPort();
            ArgumentChecks.requireArgumentWithMessage(apiPort >= -1, "expected port >= -1");
            url.port = apiPort;
            com.google.api.client.http.a_2 request = new com.google.api.client.http.a_2(transport);
            request.j = url;
            eightRequestInitializer.initialize(request);
            request.d("GET");
            return request;
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Unlike the other builders this skips EightRequestInitializer, repeating its timeout check
     * and two retries without an Authorization header.
     */
    public final com.google.api.client.http.a_2 buildTokenRequest(String[] strArr) throws IOException {
        String join = TextUtils.join("&", strArr);
        UrlConnectionTransport transport = JSON_FACTORY;
        RequestUrl buildUrl = buildUrl("/oauth/token.json");
        PlainTextPayload plainTextPayload = new PlainTextPayload(join);
        com.google.api.client.http.a_2 request = new com.google.api.client.http.a_2(transport);
        request.j = buildUrl;
        // the token request carries the device headers but no bearer token
        request.a = this.deviceInfo.buildRequestHeaders();
        int timeout = this.deviceInfo.getTimeout();
        ArgumentChecks.requireArgument(timeout >= 0);
        request.k = timeout;
        request.c = 2;
        request.d("POST");
        request.g = plainTextPayload;
        return request;
    }
}
