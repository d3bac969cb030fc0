/*
 * Bridges Custom Tabs service callbacks to a CustomTabsHolder. On connect it warms up the browser,
 * publishes the client in clientRef and releases connectedLatch. On disconnect it clears clientRef
 * and also releases the latch, so a waiting thread wakes either way and must check clientRef for
 * null.
 */
package app.security;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import logging.Logger;

public final class CustomTabsConnection extends CustomTabsServiceConnection
{
  public final CustomTabsHolder owner;

  public CustomTabsConnection(final CustomTabsHolder owner)
  {
    super();
    this.owner = owner;
  }

  @Override
  public final void onCustomTabsServiceConnected(final ComponentName name,
      final CustomTabsClient client)
  {
    Logger.log("CustomTabsService is connected");
    client.warmup(0L);
    this.owner.clientRef.set(client);
    this.owner.connectedLatch.countDown();
  }

  @Override
  public final void onServiceDisconnected(final ComponentName name)
  {
    Logger.log("CustomTabsService is disconnected");
    this.owner.clientRef.set(null);
    this.owner.connectedLatch.countDown();
  }
}
