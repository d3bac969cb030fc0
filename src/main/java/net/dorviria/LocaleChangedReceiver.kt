/*
 * Listens for the system locale-change broadcast and creates the notification channels again, so
 * that they match the new language.
 */
package net.dorviria

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.view.NotificationChannels

/**
 * 言語を切り替えた時にNotificationChannelも再生成
 */
class LocaleChangedReceiver: BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    // Any other action, or a null context or intent, is ignored.
    if ( Intent.ACTION_LOCALE_CHANGED == intent?.action && context != null) {
      val notificationManager = context.getSystemService(NotificationManager::class.java)
      // Only recreate when the channels have already been created once
      if (notificationManager.getNotificationChannel(NotificationChannels.ChannelId.GENERAL.value) != null) {
        NotificationChannels.createChannels(context)
      }
    }
  }
}
