/*
 * A Volley request base that never caches, sends an optional UTF-8 JSON body, adds headers only
 * for URLs that EnvironmentConfig reports as internal, and passes parsed results to a listener.
 * Errors reach the Volley error listener first; then, while retryEnabled is true, they are also
 * routed to one of three Callback methods.
 */
package callback2;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import app.environment.EnvironmentConfig;
import app.net.ApiHeaders;

import com.android.volley.VolleyLog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;

public abstract class BaseApiRequest<T> extends Request<T> {
  /**
   * Built once as "application/json; charset=utf-8" and returned by both content-type methods.
   */
  public static final String CONTENT_TYPE = String.format("application/json; charset=%s", new Object[]{"utf-8"});
  /**
   * This constructor always sets it to null, so getBody yields null unless a subclass overrides
   * it.
   */
  public final String body;
  public Context context;
  public final EnvironmentConfig authChecker;
  public final ApiHeaders headerProvider;
  public final Callback errorHandler;
  public final Response.Listener<T> responseListener;
  /**
   * This flag gates only the Callback notifications in deliverError, not Volley's own retries.
   */
  public boolean retryEnabled = true;

  public BaseApiRequest(Context context2, EnvironmentConfig environmentConfig, Callback callback, ApiHeaders apiHeaders, int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
    super(i, str, errorListener);
    this.context = context2;
    // With caching off, every dispatch goes to the network instead of Volley's response cache.
    setShouldCache(false);
    this.responseListener = listener;
    this.body = null;
    this.authChecker = environmentConfig;
    this.errorHandler = callback;
    this.headerProvider = apiHeaders;
  }

  @Override
  public final void deliverError(VolleyError volleyError) {
    // The super call runs first, so the ErrorListener is notified before any Callback method.
    super.deliverError(volleyError);
    if (this.retryEnabled) {
      NetworkResponse networkResponse = volleyError.networkResponse;
      // A 503 response maps to onServerMaintenance; a timeout maps to onNoInternetConnection; every other
      // error, including a missing response, maps to onServerError.
      if (networkResponse == null || networkResponse.statusCode != 503) {
        if (volleyError instanceof TimeoutError) {
          this.errorHandler.onNoInternetConnection();
        } else if (volleyError instanceof ServerError) {
          this.errorHandler.onServerError();
        } else if (volleyError instanceof NetworkError) {
          this.errorHandler.onServerError();
        } else {
          this.errorHandler.onServerError();
        }
      } else {
        this.errorHandler.onServerMaintenance();
      }
    }
  }

  @Override
  public byte[] getBody() {
    try {
      // A null body means the request is sent without a body.
      if (this.body == null) {
        return null;
      }
      return this.body.getBytes("utf-8");
    } catch (UnsupportedEncodingException unused) {
      // Java guarantees UTF-8 support, so in practice this branch is not reached.
      Log.wtf("Volley", String.format("Unsupported Encoding while trying to get the bytes of %s using %s", this.body, "utf-8"));
      return null;
    }
  }

  @Override
  public final String getBodyContentType() {
    return CONTENT_TYPE;
  }

  @Override
  public final byte[] getPostBody() {
    return getBody();
  }

  @Override
  public final String getPostBodyContentType() {
    return CONTENT_TYPE;
  }

  @Override
  public Map<String, String> getHeaders() throws AuthFailureError {
    if (requiresAuth()) {
      return this.headerProvider.buildHeaders();
    }
    // Each call returns a new mutable map, so subclasses can copy it and add entries.
    return new HashMap();
  }

  @Override
  public final void addMarker(String str) {
    super.addMarker(str);
  }

  /**
   * The check runs against the current URL each time it is called, and both the headers and the
   * subclass retry policy depend on it.
   */
  public final boolean requiresAuth() {
    return this.authChecker.isInternalUrl(getUrl());
  }

  @Override
  public void deliverResponse(T t) {
    this.responseListener.onResponse(t);
  }
}
