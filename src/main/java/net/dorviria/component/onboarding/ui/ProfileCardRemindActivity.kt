/*
 * Lets the user pick a reminder delay of 1, 2, 6 or 24 hours. It schedules a wake-up alarm that
 * fires ProfileCardRemindNotificationReceiver's pending intent and records in
 * OnboardingStatusStore that an alarm is set. It then shows a confirmation dialog, and the
 * dialog's positive button closes the screen.
 */
package net.dorviria.component.onboarding.ui

import android.app.AlarmManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.actionlog.ActionLogger
import dagger.android.AndroidInjection
import airship.AutoDisposeHost
import java.util.Calendar
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import app.onboarding.OnboardingStatusStore

class ProfileCardRemindActivity : EightBaseActivity(), AutoDisposeHost, AlertDialogFragment.DialogCallbacks {

    lateinit var actionLogger: ActionLogger
    lateinit var onboadingStatus: OnboardingStatusStore

    companion object {
        private const val DIALOG_KEY_ALARM_SET = "DIALOG_KEY_ALARM_SET"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the lateinit logger and status store before any button listener can read
        // them.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_profile_card_remind)
        // These four delays are the only ones getDialogMessage and getActionLog accept; any other
        // value throws IllegalArgumentException.
        findViewById<View>(R.id.button_1h).setOnClickListener { setAlarm(hour = 1) }
        findViewById<View>(R.id.button_2h).setOnClickListener { setAlarm(hour = 2) }
        findViewById<View>(R.id.button_6h).setOnClickListener { setAlarm(hour = 6) }
        findViewById<View>(R.id.button_tomorrow).setOnClickListener { setAlarm(hour = 24) }
    }

    override fun onDialogCancelled(tag: String?, extraData: Bundle?) {
        // no-op
    }

    override fun onDialogClicked(tag: String?, extraData: Bundle?, which: Int, isChecked: Boolean) {
        // Only the positive button of the confirmation dialog closes the screen. Cancelling leaves
        // it open, but the alarm is already scheduled.
        if (DIALOG_KEY_ALARM_SET == tag && which == DialogInterface.BUTTON_POSITIVE) {
            finish()
        }
    }

    private fun setAlarm(hour: Int) {
        // The log resource is resolved first, so an unsupported hour throws before any alarm is
        // scheduled or state is changed.
        actionLogger.showStringResource(getActionLog(hour))
        val pendingIntent =
            ProfileCardRemindNotificationReceiver.factory.createPendingIntent(this)
        val calendar =
            Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                // The delay is relative to the tap, so "tomorrow" means 24 hours from now: a tap
                // at 21:30 fires at 21:30 the next day.
                add(Calendar.HOUR, hour)
            }
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP uses wall-clock time and wakes the device, and setAndAllowWhileIdle lets the
        // alarm fire during Doze.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent,
        )
        // Set after scheduling on every tap; another tap schedules again with the same
        // factory-made pending intent.
        onboadingStatus.isAlarmSet = true
        AlertDialogFragment
            .Builder()
            .apply {
                titleId = R.string.v8_activity_profile_card_remind_dialog_title
                messageId = getDialogMessage(hour)
                positiveTextId = R.string.v8_activity_profile_card_remind_dialog_button
            }
            .build()
            .show(supportFragmentManager, DIALOG_KEY_ALARM_SET)
    }

    private fun getDialogMessage(hour: Int) =
        when (hour) {
            1 -> R.string.v8_activity_profile_card_remind_dialog_message_1h
            2 -> R.string.v8_activity_profile_card_remind_dialog_message_2h
            6 -> R.string.v8_activity_profile_card_remind_dialog_message_6h
            24 -> R.string.v8_activity_profile_card_remind_dialog_message_tomorrow
            else -> throw IllegalArgumentException("hour is $hour")
        }

    private fun getActionLog(hour: Int) =
        when (hour) {
            1 -> R.string.action_log_onboading_let_us_remind_you_1
            2 -> R.string.action_log_onboading_let_us_remind_you_2
            6 -> R.string.action_log_onboading_let_us_remind_you_6
            24 -> R.string.action_log_onboading_let_us_remind_you_tomorrow
            else -> throw IllegalArgumentException("hour is $hour")
        }
}
