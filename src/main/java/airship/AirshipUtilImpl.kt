/*
 * Implements the push messaging service on top of Airship by turning setup, named-user changes,
 * screen views and custom events into small action objects. Each action is queued through
 * operateAirship onto one background thread and runs against UAirship.shared(), so callers return
 * at once and the actions take effect in call order. setupFirebase must run first, because it
 * stores the user status repository that event actions read, starts Airship and queues the
 * configuration action. Incoming FCM messages and showNotification go straight to PushDispatcher
 * without using the queue.
 */
package airship

import android.app.Application
import android.content.Context
import app.userstatus.UserStatusRepository
import app.view.NotificationChannels
import app.view.PushMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship
import com.urbanairship.actions.DeepLinkListener
import com.urbanairship.json.JsonValue
import com.urbanairship.push.notifications.AirshipNotificationProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import net.dorviria.net.account.EightNewAccountManager
import push.PushDispatcher
import com.urbanairship.analytics.CustomEvent
import java.math.BigDecimal

internal class AirshipUtilImpl(
    private val lifecycleCallbacks: AirshipLifecycleCallbacks,
    private val accountManager: EightNewAccountManager,
    private val context: Context
) : PushMessagingService {

    /**
     * Configures push, the URL allow list and deep-link handling; it is queued once, at the end of
     * setupFirebase.
     */
    private object ConfigureAirshipAction : (AirshipUtilImpl, UAirship) -> Unit {
        override fun invoke(util: AirshipUtilImpl, airship: UAirship) {
            airship.also { abcAirship ->
                abcAirship.pushManager.also { pushManager ->
                    pushManager.userNotificationsEnabled = true
                    // Asks Airship to update the channel registration after notifications are
                    // switched on. The cast below throws ClassCastException if the provider is not
                    // an AirshipNotificationProvider.
                    abcAirship.channel.updateRegistration()

                    (pushManager.notificationProvider as AirshipNotificationProvider).defaultNotificationChannel = NotificationChannels.ChannelId.GENERAL.value
                }

                // Each pattern is added as a separate allow-list entry, and both the bare host and
                // its subdomains are listed where needed.
                abcAirship.urlAllowList.also { urlAllowList ->
                    @Suppress("SpellCheckingInspection")
                    listOf(
                        "https://*.cardservice.example/*",
                        "https://cardservice.example/*",
                        "https://play.google.com/*",
                        "https://apps.apple.com/*",
                        "https://*.entryform.example/*",
                        "https://entryform.example/*",
                        "https://helpcenter.example/*",
                        "https://*.shortlinks.example/*",
                        "https://shortlinks.example/*",
                        "https://*.cardservice-jp.example/*",
                        "https://cardservice-jp.example/*"
                    ).forEach { pattern ->
                        urlAllowList.addEntry(pattern)
                    }
                }

                abcAirship.deepLinkListener = DeepLinkListener { deepLink ->
                    PushDispatcher.handleDeepLink(util.context, deepLink)
                    // Returning true reports the deep link as handled, so Airship does not run its
                    // own handling for it.
                    true
                }
            }
        }
    }

    override fun initialize() {
        // Resets the Airship contact so that no named user stays associated with this device.
        operateAirship(this, ClearNamedUserAction)
    }

    private object ClearNamedUserAction : (AirshipUtilImpl, UAirship) -> Unit {
        override fun invoke(util: AirshipUtilImpl, airship: UAirship) {
            airship.contact.reset()
        }
    }

    override fun onTokenRefresh(namedUserId: String) {
        operateAirship(
            this,
            SetNamedUserAction(namedUserId)
        )
    }

    private class SetNamedUserAction(private val namedUserId: String) : (AirshipUtilImpl, UAirship) -> Unit {
        override fun invoke(util: AirshipUtilImpl, airship: UAirship) {
            // Calls identify only when the id differs, so a repeated refresh with the same id
            // makes no new identify call.
            if (airship.contact.namedUserId != namedUserId) {
                airship.contact.identify(namedUserId)
            }
        }
    }

    /**
     * Handled synchronously on the caller's thread; the Airship queue is not involved.
     */
    override fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        PushDispatcher.processFcmMessage(context, remoteMessage)
    }

    /**
     * Only records a screen view, exactly as trackScreen does; no notification channel is touched
     * here.
     */
    override fun registerNotificationChannel(screenName: AirshipScreen) {
        operateAirship(
            this,
            TrackScreenAction(screenName)
        )
    }

    private class TrackScreenAction(private val screen: AirshipScreen) : (AirshipUtilImpl, UAirship) -> Unit {
        override fun invoke(util: AirshipUtilImpl, airship: UAirship) {
            airship.analytics.trackScreen(screen.rawValue)
        }
    }

    /**
     * Sends a custom event named after the given string, through the same path as trackEvent.
     */
    override fun subscribeTopic(s: String) {
        operateAirship(
            this,
            TrackEventAction(s)
        )
    }

    /**
     * Builds one custom event with value 1 plus login, temporary-use, premium, person id and
     * company premium properties. It reads userStatusStore, so setupFirebase must have assigned it
     * before the action runs; otherwise the lateinit access throws on the worker thread.
     */
    private class TrackEventAction(private val eventName: String) : (AirshipUtilImpl, UAirship) -> Unit {
        override fun invoke(util: AirshipUtilImpl, airship: UAirship) {
            CustomEvent.Builder(eventName).also { builder ->
                builder.setEventValue(BigDecimal(1))
                builder.addProperty("is_logged_in", util.accountManager.hasAccount())
                // Reads userStatusStore.value separately for each property, so each value reflects
                // whatever the repository holds at that read.
                builder.addProperty("is_temporary_use", util.userStatusStore.value.isTemporaryUser)
                builder.addProperty("is_premium_user", util.userStatusStore.value.isPremium())

                // The person id is wrapped with JsonValue.wrapOpt rather than passed as it is.
                builder.addProperty("my_person_id", JsonValue.wrapOpt(util.userStatusStore.value.personId))
                builder.addProperty("is_company_premium_user", util.userStatusStore.value.isEightTeamMember)

                airship.analytics.addEvent(builder.build())
            }
        }
    }

    override fun setupFirebase(application: Application, userStatusStore: UserStatusRepository) {
        // Assigned first, so that event actions queued from this point on find it set.
        this.userStatusStore = userStatusStore

        // The lifecycle callbacks are registered inside the takeOff ready block, so they are added
        // only once Airship is ready.
        UAirship.takeOff(application) {
            application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks)
        }
        // Queued after takeOff, so configuration runs on the Airship thread in order with any
        // later actions.
        operateAirship(this, ConfigureAirshipAction)
    }

    private lateinit var userStatusStore: UserStatusRepository

    /**
     * A single thread backs this dispatcher, which is what serializes every operateAirship action.
     */
    private val airshipDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Runs the action in GlobalScope without waiting, so callers return before Airship is touched;
     * actions run one at a time in the order they were requested.
     */
    private fun <T> operateAirship(o: T, action: (T, UAirship) -> Unit) {
        GlobalScope.launch(airshipDispatcher) {
            // UAirship.shared() is fetched when the action runs, not when it is queued.
            action(o, UAirship.shared())
        }
    }

    /**
     * Passes a null deep link to PushDispatcher on the caller's thread, bypassing the Airship
     * queue.
     */
    override fun showNotification(context: Context) {
        PushDispatcher.handleDeepLink(context, null)
    }

    override fun trackEvent(eventName: String) {
        operateAirship(this, TrackEventAction(eventName))
    }

    /**
     * track, sendButtonClickEvent and trackScanType all reduce to trackEvent, so each produces the
     * same custom event for the given name.
     */
    override fun track(eventName: String) = trackEvent(eventName)

    override fun sendButtonClickEvent(eventName: String) = trackEvent(eventName)

    override fun trackScanType(scanType: String) = trackEvent(scanType)

    override fun trackScreen(screen: AirshipScreen) {
        operateAirship(this, TrackScreenAction(screen))
    }

    /**
     * Alias for trackScreen.
     */
    override fun sendScreenViewEvent(screen: AirshipScreen) = trackScreen(screen)
}
