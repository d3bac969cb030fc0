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

    /**
     * Airship custom events and screen tracking, as subscribeTopic (a custom event named by its
     * argument) and registerNotificationChannel (screen tracking) do.
     */
    fun trackEvent(eventName: String)
    fun track(eventName: String)
    fun sendButtonClickEvent(eventName: String)

    /**
     * The scan mode the user picked on the camera screen ("quick_scan", "manual_scan", "qr_scan"),
     * sent as a custom event of that name.
     */
    fun trackScanType(scanType: String)
    fun trackScreen(screen: AirshipScreen)
    fun sendScreenViewEvent(screen: AirshipScreen)
}
