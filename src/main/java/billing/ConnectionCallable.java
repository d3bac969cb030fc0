/*
 * Runs after the service connects and finds which billing API versions the service accepts. It
 * probes subs support, then inapp support, from version 17 down to 3, and records the highest
 * inapp version on the client. From that version it sets the feature flags and then the connection
 * state. Finally it reports success or failure to the listener.
 */
package billing;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.g_2;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ConnectionCallable implements Callable {
  public final BillingServiceConnection connection;

  public ConnectionCallable(BillingServiceConnection connection) {
    this.connection = connection;
  }

  @Override
  public final Object call() {
    // The connected flag is read under the same lock BillingServiceConnection uses for its
    // callbacks.
    synchronized (this.connection.lock) {
      if (this.connection.connected) {
        return null;
      }
    }
    Bundle bundle = null;
    if (!TextUtils.isEmpty(null)) {
      bundle = new Bundle();
      bundle.putString("accountName", null);
    }
    // Starting at 3 means an exception thrown before any probe still reports failure.
    int result = 3;

    try {
      String packageName = this.connection.billingClient.e.getPackageName();
      // Highest API version that supports subscriptions, 0 when none does
      int subsVersion = 17;
      while (true) {
        // If the service accepts subs only up to 12, versions 17 to 13 fail and the loop stops at
        // 12. If none accept, it reaches 2 and stores 0.
        if (subsVersion < 3) {
          subsVersion = 0;
          break;
        }
        if (bundle == null) {
          result = this.connection.billingClient.f.l(subsVersion, packageName, "subs");
        } else {
          result = this.connection.billingClient.f.Q(subsVersion, packageName, "subs", bundle);
        }
        if (result == 0) {
          break;
        }
        subsVersion--;
      }
      Objects.requireNonNull(this.connection.billingClient);
      // h becomes true only when some subs version from 3 to 17 was accepted.
      this.connection.billingClient.h = subsVersion >= 3;
      if (subsVersion < 3) {
        int ignored = u3.i_2.a;
        Log.isLoggable("BillingClient", 2);
      }
      // client.i is only written on an accepted version. If none is accepted, result keeps the
      // non-zero answer for version 3.
      for (int inappVersion = 17; inappVersion >= 3; inappVersion--) {
        if (bundle == null) {
          result = this.connection.billingClient.f.l(inappVersion, packageName, "inapp");
        } else {
          result = this.connection.billingClient.f.Q(inappVersion, packageName, "inapp", bundle);
        }
        if (result == 0) {
          this.connection.billingClient.i = inappVersion;
          break;
        }
      }

      // For example, an accepted inapp version of 15 leaves p and o false and sets n, m, l, k and
      // j true.
      b_2 client = this.connection.billingClient;
      int apiVersion = client.i;
      boolean atLeast17 = apiVersion >= 17;
      client.p = atLeast17;
      boolean atLeast16 = apiVersion >= 16;
      client.o = atLeast16;
      boolean atLeast15 = apiVersion >= 15;
      client.n = atLeast15;
      boolean atLeast14 = apiVersion >= 14;
      client.m = atLeast14;
      boolean atLeast10 = apiVersion >= 10;
      client.l = atLeast10;
      boolean atLeast9 = apiVersion >= 9;
      client.k = atLeast9;
      boolean atLeast6 = apiVersion >= 6;
      client.j = atLeast6;
      if (apiVersion < 3) {
        int ignored = u3.i_2.a;
        Log.isLoggable("BillingClient", 5);
      }
      // result here comes from the inapp loop alone, so subs support has no effect on success.
      if (result == 0) {
        this.connection.billingClient.a = 2;
      } else {
        this.connection.billingClient.a = 0;
        this.connection.billingClient.f = null;
      }
    } catch (Exception e) {
      int ignored = u3.i_2.a;
      Log.isLoggable("BillingClient", 5);
      this.connection.billingClient.a = 0;
      this.connection.billingClient.f = null;
    }
    // The listener gets g_2.i on success and g_2.a otherwise.
    if (result == 0) {
      this.connection.notifyListener(g_2.i);
    } else {
      this.connection.notifyListener(g_2.a);
    }
    return null;
  }
}
