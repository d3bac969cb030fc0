/*
 * Shows a reminder notification that opens InternationalIntroduceActivity when this receiver gets
 * a broadcast, and supplies the PendingIntent that sends that broadcast. Each receipt first clears
 * the store's isAlarmSet flag, then posts the notification.
 */
package net.dorviria.component.onboarding.ui

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import app.onboarding.OnboardingStatusStore

import dagger.android.DaggerBroadcastReceiver

import app.view.NotificationHelper2

import javax.inject.Inject

import net.eightapp.R

class ProfileCardRemindNotificationReceiver : DaggerBroadcastReceiver() {
    @Inject
    lateinit var onboadingStatus: OnboardingStatusStore

    override fun onReceive(context: Context, intent: Intent?) {
        // Dagger performs injection in super.onReceive, so it must run before onboadingStatus is
        // read, or the lateinit field throws.
        super.onReceive(context, intent)
        onboadingStatus.apply {
            isAlarmSet = false
        }
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 123, and CLEAR_TOP
        // brings back an existing activity instance, closing activities above it.
        val pIntent = PendingIntent.getActivity(
            context,
            123,
            InternationalIntroduceActivity.createIntent(context)
                .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) },
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val message = context.getString(R.string.v8_service_profile_card_remind_notification_message)
        // The notification is posted under id 123, so a new reminder replaces one still shown.
        val notification: Notification = NotificationHelper2.buildDefaultNotification(context, pIntent, message)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.notify(
            123,
            notification
        )
    }

    class PendingIntentFactory {
        fun createPendingIntent(context: Context): PendingIntent {
            val intent = Intent(context, ProfileCardRemindNotificationReceiver::class.java)
            // Request code 0 and an intent without extras mean repeated calls yield matching
            // PendingIntents for this receiver.
            return PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    companion object {
        val factory: PendingIntentFactory = PendingIntentFactory()
    }
}
