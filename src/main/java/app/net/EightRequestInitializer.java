/*
 * Prepares a Google HTTP client request with the device headers, a bearer token when one is
 * stored, a connect timeout and a retry count.
 */
package app.net;

import android.text.TextUtils;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.util.Preconditions;

import com.google.api.client.http.HttpHeaders;

import net.dorviria.net.account.EightNewAccountManager;

public final class EightRequestInitializer {
    public final ApiClient client;
    public final int retries;
    public final int timeout;

    public EightRequestInitializer(ApiClient apiClient, int i) {
        this.client = apiClient;
        this.timeout = i;
        // Fixed at two retries for every request this initializer prepares.
        this.retries = 2;
    }

    public final void initialize(HttpRequest request) {
        HttpHeaders headers = this.client.deviceInfo.buildRequestHeaders();
        EightNewAccountManager manager = EightNewAccountManager.getInstance(this.client.context);
        String authorization;
        // The token is read while holding the account manager's shared lock, so code that changes
        // the token under the same lock cannot interleave with the read.
        synchronized (EightNewAccountManager.lock) {
            String authToken = manager.getAuthToken();
            authorization = "";
            if (!TextUtils.isEmpty(authToken)) {
                authorization = "Bearer " + authToken;
            }
        }
        // A null or empty token adds no Authorization header at all, rather than a bare "Bearer "
        // prefix.
        if (!TextUtils.isEmpty(authorization)) {
            headers.setAuthorization(authorization);
        }
        // Replaces the request's whole header set, so any header set on the request before this
        // call is dropped.
        request.setHeaders(headers);
        int i = this.timeout;
        Preconditions.checkArgument(i >= 0);
        request.setConnectTimeout(i);
        int i2 = this.retries;
        Preconditions.checkArgument(i2 >= 0);
        request.setNumberOfRetries(i2);
    }
}
