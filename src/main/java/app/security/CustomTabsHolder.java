/*
 * Shared state for a Custom Tabs connection, filled in by CustomTabsConnection callbacks. The
 * context is held weakly so the holder does not keep it alive, and the client sits in an
 * AtomicReference. The latch has a count of one, so it opens on the first connect or disconnect
 * and later count-downs have no effect.
 */
package app.security;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class CustomTabsHolder
{
  @NonNull
  public final WeakReference<Context> contextRef;
  @NonNull
  public final AtomicReference<CustomTabsClient> clientRef;
  @Nullable
  public CustomTabsConnection connection;

  @NonNull
  public final CountDownLatch connectedLatch;

  public CustomTabsHolder(@NonNull final Context context)
  {
    super();
    this.contextRef = new WeakReference<>(context);
    this.clientRef = new AtomicReference<>();
    this.connectedLatch = new CountDownLatch(1);
  }
}
