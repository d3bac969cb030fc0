/*
 * Adds a retry policy that can refresh the auth token, and puts a Bearer Authorization header on
 * requests to internal URLs.
 */
package callback2;

import android.content.Context;

import com.android.volley.AuthFailureError;

import java.util.HashMap;
import java.util.Map;

import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.net.ApiHeaders;

import com.android.volley.Response;

import net.eightapp.R;
import net.dorviria.net.account.EightNewAccountManager;

public abstract class BearerAuthRequest<T> extends BaseApiRequest<T> {
  public BearerAuthRequest(Context context, EnvironmentConfig environmentConfig, Callback callback, ApiHeaders apiHeaders, NetworkClient networkClient, int method, String str, Response.Listener listener, Response.ErrorListener errorListener) {
    super(context, environmentConfig, callback, apiHeaders, method, str, listener, errorListener);
    // Computed once from the URL given at construction and fixed into the policy, while getHeaders
    // checks the URL again on every call.
    boolean requiresAuth = requiresAuth();
    // The timeout comes from resources, with one retry and a backoff multiplier of 1.0, so the
    // retry keeps the same timeout.
    this.setRetryPolicy(new ReAuthRetryPolicy(context, networkClient, context.getResources().getInteger(R.integer.default_timeout), 1, 1.0f, requiresAuth));
  }

  @Override
  public Map<String, String> getHeaders() throws AuthFailureError {
    if (!requiresAuth()) {
      return super.getHeaders();
    }
    // The token is read on each header build, so a retry after a refresh sends the new token.
    HashMap hashMap = new HashMap(super.getHeaders());
    hashMap.put("Authorization", "Bearer " + EightNewAccountManager.getInstance(this.context).getAuthToken());
    return hashMap;
  }
}
