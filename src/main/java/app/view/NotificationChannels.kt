package app.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import net.eightapp.R

/**
 * The app's notification channels. They are created at start and again when the locale changes, so
 * their user-visible names follow the language.
 */
object NotificationChannels {
    enum class ChannelId(val value: String, @StringRes val nameRes: Int, val importance: Int) {
        GENERAL("general", R.string.notification_channel_general, NotificationManager.IMPORTANCE_DEFAULT),
        START_EVENT("start_event", R.string.notification_channel_start_event, NotificationManager.IMPORTANCE_HIGH),
        OTHERS("others", R.string.notification_channel_others, NotificationManager.IMPORTANCE_LOW),
    }

    @JvmStatic
    fun register(context: Context) = createChannels(context)

    /** Creates (or renames) every channel; channels exist from Android O on. */
    @JvmStatic
    fun createChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannels(ChannelId.values().map {
            NotificationChannel(it.value, context.getString(it.nameRes), it.importance)
        })
    }
}
