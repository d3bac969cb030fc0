/*
 * Shows the international onboarding introduction screen and routes from it: the scan button
 * clears a pending reminder, runs two injected tasks and asks for the camera through a permission
 * fragment, while the security and later buttons log an action and open their screens. The capture
 * result returns through onActivityResult under REQUEST_CODE_CAPTURE, where its flag is stored in
 * the onboarding status and picks the next screen. While the activity is resumed, the alarm
 * button's visibility follows the inverse of the store's alarm-set stream; that subscription is
 * made in onResume and disposed in onPause.
 */
package net.dorviria.component.onboarding.ui

import app.actionlog.ActionLogger
import airship.AutoDisposeHost
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding4.view.visibility
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.domain.capture.CameraResult
import app.onboarding.OnboardingStatusStore
import app.action3.LoadConfigTask
import app.action3.LoadDataTask

class InternationalIntroduceActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(), AutoDisposeHost {
    @Inject
    lateinit var activityIntentResolver: NavigationIntents
    @Inject
    lateinit var onboadingStatus: OnboardingStatusStore
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var deletePhotoUseCase: LoadConfigTask

    @Inject
    lateinit var deleteOCRResultUseCase: LoadDataTask

    /**
     * Lazy so that the lookup runs after setContentView in onCreate; resolving it any earlier
     * would find no view.
     */
    private val alarmButton: View by lazy { findViewById<View>(R.id.alarm) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for this request code is handled; cancelled results and other
        // codes do nothing. A RESULT_OK capture is expected to carry a CameraResult under
        // KEY_CAMERA_RESULT.
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val cardResult = data!!.getParcelableExtra<CameraResult>("KEY_CAMERA_RESULT")
            onboadingStatus.isAutoCropped = cardResult!!.flag
            val autoCropOn = cardResult.flag

            // Example: flag true opens the confirm screen with frontPath and true, while flag
            // false skips confirmation and opens profile setting step 1.
            if (autoCropOn) {
                startActivity(InternationalCaptureConfirmActivity.newIntent(this, cardResult.frontPath, autoCropOn))
            } else {
                startActivity(InternationalProfileSetting1Activity.createIntent(this))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_international_introduce)

        findViewById<View>(R.id.scan).setOnClickListener { view -> onScanButtonClick(this, view) }
        findViewById<View>(R.id.textSecurity).setOnClickListener { onSecurityButtonClick(this, it) }
        alarmButton.setOnClickListener { view -> onLaterButtonClick(this, view) }
    }

    override fun onPause() {
        super.onPause()
        // Drops the visibility subscription made in onResume, so each resume holds exactly one
        // live subscription.
        dispose()
    }

    override fun onResume() {
        super.onResume()
        // The value is inverted so the button shows only while no alarm is set: false becomes
        // VISIBLE and true becomes GONE through RxBinding's visibility consumer.
        onboadingStatus
            .onAlarmSetObserved()
            .map { isAlarmSet -> !isAlarmSet }
            .subscribe(alarmButton.visibility())
            .autoDispose()
    }

    /**
     * Called from the scan handler. It cancels the reminder PendingIntent and its scheduled alarm,
     * records that no alarm is set, and clears a shown notification.
     */
    private fun cancelAlarm() {
        val pendingIntent = ProfileCardRemindNotificationReceiver.factory.createPendingIntent(this)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        pendingIntent.cancel()
        alarmManager.cancel(pendingIntent)
        onboadingStatus.isAlarmSet = false
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancel(123)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, InternationalIntroduceActivity::class.java)
        }

        @JvmStatic
        fun newIntent(context: Context): Intent = createIntent(context)

        /**
         * Handed to PermissionRequestFragment with the camera intent and matched again in
         * onActivityResult.
         */
        private const val REQUEST_CODE_CAPTURE = 123

        @JvmStatic
        private fun onSecurityButtonClick(activity: InternationalIntroduceActivity, view: View): Unit {
            activity.actionLogger.showStringResource(R.string.action_log_onboading_profile_card_instruction_about_security)
            activity.startActivity(Intent(activity, InternationalAboutSecurityActivity::class.java))
        }

        @JvmStatic
        private fun onLaterButtonClick(activity: InternationalIntroduceActivity, view: View): Unit {
            activity.actionLogger.showStringResource(R.string.action_log_onboading_profile_card_instruction_later)
            activity.startActivity(Intent(activity, ProfileCardRemindActivity::class.java))
        }

        /**
         * Steps run in this order: reminder cleanup, logging, the two injected tasks, then the
         * camera request, whose result comes back to onActivityResult. The view argument is not
         * used.
         */
        @JvmStatic
        private fun onScanButtonClick(activity: InternationalIntroduceActivity, view: View): Unit {
            activity.cancelAlarm()
            activity.actionLogger.showStringResource(R.string.action_log_onboading_profile_card_instruction_scan)

            activity.deleteOCRResultUseCase.execute()
            activity.deletePhotoUseCase.execute()

            val intent = activity.activityIntentResolver.memoIntents.getFirstProfileCardCameraIntent(true)
            PermissionRequestFragment.startFragmentForCamera(intent, activity.supportFragmentManager, REQUEST_CODE_CAPTURE)
        }
    }
}
