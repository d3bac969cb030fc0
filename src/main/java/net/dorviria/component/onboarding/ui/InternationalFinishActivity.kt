package net.dorviria.component.onboarding.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.actionlog.ActionLogger
import app.deeplink.saveLastDisplayActivity
import app.navigation3.NavigationIntents
import app.onboarding.OnboardingStatusStore
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.eightapp.R
import onboarding.profile.OnboardingStep

/**
 * Last international onboarding step: tells the user the account is ready; "got it" ends
 * onboarding and opens the main screen.
 */
class InternationalFinishActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var onboadingStatus: OnboardingStatusStore

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_international_finish)

        findViewById<View>(R.id.button).setOnClickListener { view -> onGotItClicked(this, view) }

        // Records this step so onboarding resumes here until the user taps "got it".
        onboadingStatus.saveLastDisplayActivity(OnboardingStep.FinishActivity)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, InternationalFinishActivity::class.java)

        @JvmStatic
        fun newIntent(context: Context): Intent = createIntent(context)

        @JvmStatic
        fun onGotItClicked(activity: InternationalFinishActivity, view: View) {
            activity.actionLogger.showStringResource(R.string.action_log_onboading_finish_got_it)
            // Onboarding is over, so no step is resumed on the next start.
            activity.onboadingStatus.saveLastDisplayActivity(OnboardingStep.None)
            activity.startActivity(activity.activityIntentResolver.mainIntents.newSplashIntentForInitialView(MainActivityInitialViewKind.Contacts))
            activity.finish()
        }
    }
}
