/*
 * Builds a news notification once ImageLoader2 finishes a load requested with channelId. On
 * success the notification is built with the loaded bitmap and the true flag. On a Volley error
 * the same title and body are used with no image, so a failed image still produces a text
 * notification.
 */
package app.view

import android.app.PendingIntent
import android.content.Context
import app.image.glide.ImageLoader2
import com.android.volley.VolleyError

class PostNotificationCallback(
    private val notifier: ImageLoader2,
    private val channelId: String,
    private val context: Context,
    private val intent: PendingIntent,
    private val title: String,
    private val body: String?
) : (NotificationHelper) -> Unit {

    override fun invoke(notification: NotificationHelper) {
        notifier.loadInto(channelId, object : ImageLoader2.ImageLoadCallback {
            override fun onImageResponse(response: ImageLoader2.ImageResponse, isImmediate: Boolean) {
                notification.buildNewsNotification(context, intent, title, body, true, response.bitmap)
            }

            override fun onErrorResponse(error: VolleyError) {
                notification.buildNewsNotification(context, intent, title, body)
            }
        })
    }
}
