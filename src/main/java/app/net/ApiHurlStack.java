/*
 * Opens each Volley connection through Firebase Performance instrumentation, turns off automatic
 * redirects and applies the configured connect timeout. It adds the app user agent only for URLs
 * the environment counts as internal. URL rewriting happens in the superclass through the rewriter
 * passed to the constructor.
 */
package app.net;

import app.environment.EnvironmentConfig;

import com.android.volley.toolbox.HurlStack;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApiHurlStack extends HurlStack {
    public final EnvironmentConfig endpoints;
    public final ApiHeaders deviceInfo;

    public ApiHurlStack(HurlStack.UrlRewriter urlRewriter, EnvironmentConfig environmentConfig, ApiHeaders apiHeaders) {
        super(urlRewriter);
        this.endpoints = environmentConfig;
        this.deviceInfo = apiHeaders;
    }

    @Override // com.android.volley.toolbox.HurlStack
    public final HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        // A 3xx response comes back on this connection as it is, and no redirect target is
        // fetched.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setConnectTimeout(this.deviceInfo.getTimeout());
        // only the app's own endpoints receive the app user agent
        if (this.endpoints.isInternalUrl(url.toString())) {
            httpURLConnection.setRequestProperty("User-Agent", this.deviceInfo.buildUserAgent());
        }
        return httpURLConnection;
    }
}
