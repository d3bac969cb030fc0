package net.dorviria.ui.splash

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.navigation3.NavigationIntents
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.net.account.EightNewAccountManager
import net.eightapp.R
import notification.type.NotificationType

/**
 * The launcher screen. Every entry into the app (launcher, notifications, "open these screens")
 * comes through here: without an account it opens the pre-login screen (sign up or log in), otherwise the main screen with
 * the initial view and notification kind it was given, or the screens it was asked to open (the main
 * screen first among them). It then finishes itself.
 */
class SplashActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var accountManager: EightNewAccountManager
    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        onReady(this, Unit)
    }

    private fun route() {
        // アカウントが無い場合はログイン前画面へ
        if (!accountManager.hasAccount()) {
            startActivity(activityIntentResolver.accountIntents.preLoginIntent())
            finish()
            return
        }
        val initialView = intent.getParcelableExtra<MainActivityInitialViewKind>(RECEIVE_KEY_INITIAL_VIEW)
            ?: MainActivityInitialViewKind.Home()
        val notificationKind = intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION_KIND) as NotificationType?
            ?: NotificationType.NONE
        val main = activityIntentResolver.companyIntents.createMainIntent(initialView, notificationKind)
        // The screens this app asked to open are opened as given: each caller puts the main screen first, so back returns to it.
        val openActivities = if (intent.getParcelableExtra<PendingIntent>(RECEIVE_KEY_OPEN_ACTIVITIES_TOKEN)?.creatorPackage == packageName) {
            intent.getParcelableArrayExtra(RECEIVE_KEY_OPEN_ACTIVITIES)?.filterIsInstance<Intent>()
        } else {
            null
        }
        if (openActivities.isNullOrEmpty()) {
            startActivity(main)
        } else {
            startActivities(openActivities.toTypedArray())
        }
        finish()
    }

    companion object {
        private const val RECEIVE_KEY_INITIAL_VIEW = "RECEIVE_KEY_INITIAL_VIEW"
        // Also written by the notification entry (AppIntentRouter.newSplashIntentForNotification).
        private const val RECEIVE_KEY_NOTIFICATION_KIND = "RECEIVE_KEY_NOTIFICATION_KIND"
        private const val RECEIVE_KEY_OPEN_ACTIVITIES = "RECEIVE_KEY_OPEN_ACTIVITIES"
        private const val RECEIVE_KEY_OPEN_ACTIVITIES_TOKEN = "RECEIVE_KEY_OPEN_ACTIVITIES_TOKEN"

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)

        @JvmStatic
        fun newIntent(context: Context, initialView: MainActivityInitialViewKind): Intent =
            newIntent(context).putExtra(RECEIVE_KEY_INITIAL_VIEW, initialView)

        /** With clearTask the app starts over: the screens already open are closed. */
        @JvmStatic
        fun createIntent(context: Context, clearTask: Boolean): Intent {
            val intent = newIntent(context)
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            return intent
        }

        /** Null entries are dropped when the screens are opened. */
        @JvmStatic
        fun newIntentForOpenActivities(context: Context, intents: Array<Intent?>?): Intent =
            newIntent(context).putExtra(RECEIVE_KEY_OPEN_ACTIVITIES, intents)
                .putExtra(RECEIVE_KEY_OPEN_ACTIVITIES_TOKEN, PendingIntent.getActivity(context, 0, newIntent(context), PendingIntent.FLAG_IMMUTABLE))

        /** Errors of the splash's background work are dropped; the screen routes on regardless. */
        @JvmStatic
        fun ignoreError(error: Throwable) = Unit

        /** The splash is ready: route to the next screen. */
        @JvmStatic
        fun onReady(activity: SplashActivity, unit: Unit) = activity.route()
    }
}
