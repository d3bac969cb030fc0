/*
 * Builds a news notification from a custom RemoteViews layout and posts it through the system
 * NotificationManager. buildNewsNotification fills the layout and wraps it in a decorated builder
 * on the general channel. It then calls showNotification itself, so building and posting happen in
 * one call.
 */
package app.view

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import net.eightapp.R

object NotificationHelper {

    fun showNotification(context: Context, notification: Notification) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (nm == null) return

        // The id is a fixed resource value, so each post replaces the previous notification with
        // that id.
        nm.notify(context.resources.getInteger(R.integer.notification_id_nikkei_notification), notification)
    }

    fun buildNewsNotification(
        context: Context,
        intent: PendingIntent,
        title: String,
        body: String?,
        showImage: Boolean = false,
        image: Bitmap? = null,
    ) {
        val rv = RemoteViews(context.packageName, R.layout.notification_news_articles)
        rv.setTextViewText(R.id.notification_title, title)
        if (body != null) {
            rv.setTextViewText(R.id.notification_body, body)
        }
        // The bitmap is set even when showImage is false, and the view is then hidden. With
        // showImage true and no bitmap, the view stays visible with its layout content.
        if (image != null) {
            rv.setImageViewBitmap(R.id.notification_image, image)
        }
        if (!showImage) {
            rv.setViewVisibility(R.id.notification_image, View.GONE)
        }
        val b = NotificationCompat.Builder(context, NotificationChannels.ChannelId.GENERAL.value)
            .setSmallIcon(R.drawable.notification_icon)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(context.getString(R.string.app_name_string))
            .setCustomContentView(rv)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setAutoCancel(true)
            .setContentIntent(intent)
        val notification = b.build()
        showNotification(context, notification)
    }
}
