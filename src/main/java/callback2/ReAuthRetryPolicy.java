/*
 * A Volley retry policy that gives up immediately on any 5xx. On a 401 auth failure whose JSON
 * "message" is "expired", it refreshes the token and retries; other auth failures broadcast a
 * re-auth intent and give up. Everything else follows the normal DefaultRetryPolicy retry count.
 */
package callback2;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import app.deeplink.NetworkClient;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;

import net.dorviria.net.account.EightNewAccountManager;

public final class ReAuthRetryPolicy extends DefaultRetryPolicy {
  public final boolean authRetryable;
  public final Context context;
  public final NetworkClient intentFactory;

  public ReAuthRetryPolicy(Context context2, NetworkClient networkClient, int i, int i2, float f, boolean z) {
    super(i, i2, f);
    this.context = context2;
    this.authRetryable = z;
    this.intentFactory = networkClient;
  }

  @Override
  public final void retry(VolleyError volleyError) throws VolleyError {
    NetworkResponse networkResponse = volleyError.networkResponse;
    // For example, a 503 is thrown straight back with no retry attempt.
    if (networkResponse != null && networkResponse.statusCode >= 500 && networkResponse.statusCode < 600) {
      throw volleyError;
    }
    // When authRetryable is false, auth failures skip this branch and take the default retry path.
    if (volleyError instanceof AuthFailureError && this.authRetryable && networkResponse.statusCode == 401) {
      try {
        // A body that is not JSON raises an IOException, which is swallowed so control falls
        // through to the broadcast.
        JsonNode message = new ObjectMapper().readValue(networkResponse.data, JsonNode.class).get("message");
        if (message != null && message.asText().equals("expired")) {
          EightNewAccountManager.getInstance(this.context).refreshAuthToken();
          // super.retry counts this attempt and throws if the retry limit is already used up.
          super.retry(volleyError);
          return;
        }
      } catch (IOException unused) {
      }
      // Reached for a 401 whose message is not "expired", for example "invalid", or whose body
      // cannot be parsed; the broadcast goes out and the error is rethrown.
      this.context.sendBroadcast(this.intentFactory.createPackageIntent("net.dorviria.RE_AUTH"));
      throw volleyError;
    }
    super.retry(volleyError);
  }
}
