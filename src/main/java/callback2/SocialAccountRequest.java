/*
 * A POST (method 1) to the fixed social accounts endpoint. Subclasses supply the form-encoded body
 * through body2, and the headers add a form Content-Type on top of the inherited ones.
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

public abstract class SocialAccountRequest<T> extends BearerAuthRequest<T> {
  /**
   * Stays null until a subclass assigns it; while it is null, getBody returns null and no body is
   * sent.
   */
  public byte[] body2 = null;

  public SocialAccountRequest(Context context, EnvironmentConfig environmentConfig, Callback callback, ApiHeaders apiHeaders, NetworkClient networkClient, Response.Listener listener, Response.ErrorListener errorListener) {
    super(context, environmentConfig, callback, apiHeaders, networkClient, 1, "eight_api:///people/me/social_accounts.json", listener, errorListener);
  }

  @Override
  public final Map<String, String> getHeaders() throws AuthFailureError {
    HashMap hashMap = new HashMap(super.getHeaders());
    // Set after the inherited headers are copied, so it replaces any Content-Type they already
    // held.
    hashMap.put("Content-Type", "application/x-www-form-urlencoded");
    return hashMap;
  }

  @Override
  public final byte[] getBody() {
    return this.body2;
  }
}
