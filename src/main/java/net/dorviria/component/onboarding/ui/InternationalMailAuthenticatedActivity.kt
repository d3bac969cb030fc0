/*
 * Shows the screen reached once the mail address is confirmed and decides where onboarding
 * resumes. On creation it subscribes to a push topic, runs the injected authentication-time call
 * and saves the last onboarding step: temporary users keep this screen as their step, and others
 * save None. Its button logs an action, sends temporary users to profile setting step 1 and
 * everyone else to the main screen on Contacts, then finishes this activity.
 */
package net.dorviria.component.onboarding.ui

import app.actionlog.ActionLogger
import airship.AutoDisposeHost
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.ApiCall
import dagger.android.support.DaggerAppCompatActivity
import app.deeplink.saveLastDisplayActivity
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.domain.main.MainActivityInitialViewKind
import app.onboarding.OnboardingStatusStore
import onboarding.profile.OnboardingStep
import app.view.PushMessagingService
import app.userstatus.UserStatusRepository

class InternationalMailAuthenticatedActivity : DaggerAppCompatActivity(), AutoDisposeHost {
    @Inject
    lateinit var activityIntentResolver: NavigationIntents
    @Inject
    lateinit var onboadingStatus: OnboardingStatusStore
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var saveFirstAuthenticationTimeUseCase: ApiCall
    @Inject
    lateinit var airshipUtil: PushMessagingService
    @Inject
    lateinit var userStatusStore: UserStatusRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_international_mail_authenticated)

        // Runs on every onCreate, including when the activity is recreated.
        airshipUtil.subscribeTopic("first_activation")

        findViewById<View>(R.id.button).setOnClickListener { view -> onVerifiedButtonClick(this, view) }

        // 「メールアドレス確認済み」になるタイミング
        saveFirstAuthenticationTimeUseCase.execute()

        // ゲストとしてログイン中？
        if (userStatusStore.value.isTemporaryUser) {
            onboadingStatus.saveLastDisplayActivity(OnboardingStep.MailAuthenticatedActivity)
        } else {
            onboadingStatus.saveLastDisplayActivity(OnboardingStep.None)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, InternationalMailAuthenticatedActivity::class.java)

            return intent
        }

        @JvmStatic
        fun newIntent(context: Context): Intent = createIntent(context)

        /**
         * Reads isTemporaryUser again at click time instead of reusing the value from onCreate, so
         * the target follows the store's current state.
         */
        @JvmStatic
        private fun onVerifiedButtonClick(activity: InternationalMailAuthenticatedActivity, view: View): Unit {
            activity.actionLogger.showStringResource(R.string.action_log_onboading_account_verified_ok)
            activity.startActivity(
                if (activity.userStatusStore.value.isTemporaryUser)
                    InternationalProfileSetting1Activity.createIntent(activity)
                else
                    activity.activityIntentResolver.companyIntents.createMainIntent(MainActivityInitialViewKind.Contacts)
            )
            // Finishing removes this screen from the back stack, so Back from the next screen does
            // not return here.
            activity.finish()
        }
    }
}
