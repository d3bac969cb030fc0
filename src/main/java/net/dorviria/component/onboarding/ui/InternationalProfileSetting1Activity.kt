/*
 * Runs the first profile setup step of international onboarding, where the user sets a profile
 * photo and a headline. A PhotoPresenter attached in onCreate draws the view and calls back
 * through changePhoto and next. changePhoto adds a TakeProfilePhotoFragment, and next saves the
 * headline in the onboarding preferences and opens the second step. onCreate also records this
 * step as the last displayed one, and onDestroy disposes the tracked subscriptions.
 */
package net.dorviria.component.onboarding.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import app.actionlog.ActionLogger
import app.card.putString
import app.image.glide.ImageLoader2
import app.onboarding.OnboardingStatusStore
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import airship.AutoDisposeHost
import net.eightapp.R
import net.dorviria.common.ui.fragments.TakeProfilePhotoFragment
import net.dorviria.domain.store.profile.MyProfile
import onboarding.profile.OnboardingStep
import onboarding.profile.PhotoPresenter
import app.deeplink.saveLastDisplayActivity
import useroption.BitmapStream

class InternationalProfileSetting1Activity : DaggerAppCompatActivity(), PhotoPresenter.PhotoListener, AutoDisposable by AutoDisposeDelegate(), AutoDisposeHost {
    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var myProfile: MyProfile

    @Inject
    lateinit var eightImageLoader: ImageLoader2

    @Inject
    lateinit var myProfileIconStore: BitmapStream

    @Inject
    lateinit var onboadingStatus: OnboardingStatusStore

    override fun changePhoto() {
        actionLogger.showStringResource(R.string.action_log_onboading_account_setup_profile_picture)
        // Each call adds a new fragment instance under an empty tag, with no check for one already
        // added.
        supportFragmentManager
            .beginTransaction()
            .add(TakeProfilePhotoFragment(), "")
            .commit()
    }

    override fun next(headLine: String) {
        // Editing the headline is logged only when it is non-empty, while the next action is
        // always logged.
        if (headLine.isNotEmpty()) {
            actionLogger.showStringResource(R.string.action_log_onboading_account_setup_edit_headline)
        }
        actionLogger.showStringResource(R.string.action_log_onboading_account_setup_next)
        // Stored even when empty, replacing any earlier headline under the same key.
        putString(onboadingStatus.prefs, "KEY_HEAD_LINE", headLine)
        startActivity(InternationalProfileSetting2Activity.createIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_international_profile_setting1)

        val view = findViewById<View>(android.R.id.content)
        val presenter = PhotoPresenter(view, myProfile, eightImageLoader, this, myProfileIconStore)
        addChild(presenter)
        // Runs on every creation, recreation included, so the step is recorded whenever this
        // screen is rebuilt.
        onboadingStatus.saveLastDisplayActivity(OnboardingStep.ProfileSetting1Activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, InternationalProfileSetting1Activity::class.java)

        @JvmStatic
        fun newIntent(context: Context): Intent = createIntent(context)
    }
}
