package app.view

import airship.AirshipScreen
import android.app.Application
import android.content.Context
import app.userstatus.UserStatusRepository
import com.google.firebase.messaging.RemoteMessage

/**
 * Push setup and delivery, from token refresh through shown notification.
 */
interface PushMessagingService {

    /**
     * Needs the user status repository at setup time.
     */
    fun setupFirebase(app: Application, userStatusRepository: UserStatusRepository)
    fun initialize()
    fun registerNotificationChannel(screen: AirshipScreen)
    fun subscribeTopic(topicName: String)
    fun showNotification(context: Context)
    fun onTokenRefresh(token: String)
    fun onMessageReceived(context: Context, message: RemoteMessage)
}
