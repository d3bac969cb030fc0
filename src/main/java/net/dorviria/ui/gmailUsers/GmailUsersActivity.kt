/*
 * Opens the Google sign-in screen and passes the tokens and mail address it returns to the account
 * connector, then closes once the connector reports a finished event. Control runs from onCreate,
 * which starts the sign-in screen only on a fresh create, to onActivityResult, which either starts
 * the connector or finishes. It then reaches handleResult through the connector's event stream,
 * which onCreate subscribes to and onDestroy disposes. handleResult logs and toasts on success,
 * maps the duplicate errors, and always finishes the activity.
 */
package net.dorviria.ui.gmailUsers

import app.account.link.ProviderAccountConnector
import app.actionlog.ActionLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import api.client.ApiException
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.di.ComponentHolder
import reactive.isFinished
import reactive.events
import app.image.glide.ImageLoader2
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.ui.settings.sns.GoogleAuthActivity
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.userstatus.SocialAccount
import app.dispatch5.UseCase.UseCaseEvent
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Google アカウントを登録するアクティビティ
 */
class GmailUsersActivity : EightBaseActivity(), AutoDisposable by AutoDisposeDelegate() {

    companion object {
        /**
         * Only results carrying this code are acted on in onActivityResult; results with other
         * request codes are ignored.
         */
        private const val REQUEST_CODE_GOOGLE_ACCOUNT = 0x27C // 636
        /**
         * Sent back to the caller when the server answers 400 with "duplicate_account"; 2 differs
         * from the platform's RESULT_OK (-1) and RESULT_CANCELED (0).
         */
        const val RESULT_ERROR_DUPLICATE = 2
    }

    @Inject lateinit var addSocialAccountUseCase: ProviderAccountConnector
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var eightImageLoader: ImageLoader2
    @Inject lateinit var sharedPreference: AppPreferences
    @Inject lateinit var activityIntentResolver: NavigationIntents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the subscription below and before onActivityResult, which both use the
        // connector it assigns.
        injectFromAppComponent()

        // Only on a fresh create, so that recreation does not launch the sign-in screen a second
        // time.
        if (savedInstanceState == null) {
            // Clears any stored token result before a new sign-in starts.
            sharedPreference.removeSetting(SharedKey.SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT)

            val intent = Intent(this, GoogleAuthActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_GOOGLE_ACCOUNT)
        }
        // Subscribed on every create, including recreation, so a use-case event that finishes
        // while the activity is rebuilt still closes it: each create builds a new connector, so
        // the events are matched by the connector's type.
        addSocialAccountUseCase.scope
            .events()
            .filter { it.useCase is ProviderAccountConnector && isHandledResult(it) }
            .subscribe { result ->
                handleResult(this, result)
            }
            .autoDispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // All three extras are required, and `!!` throws if any is missing. On cancel or with
            // no data the screen finishes without setting a result, so the caller sees
            // RESULT_CANCELED.
            REQUEST_CODE_GOOGLE_ACCOUNT -> if (resultCode == Activity.RESULT_OK && data != null) {
                val accessToken = data.getStringExtra("RECEIVE_KEY_ACCESS_TOKEN")!!
                val refreshToken = data.getStringExtra("RECEIVE_KEY_REFRESH_TOKEN")!!
                val mailAddress = data.getStringExtra("RECEIVE_KEY_MAIL_ADDRESS")!!
                addSocialAccountUseCase.executeWithProgress(
                    SocialAccount.SocialAccountType.GOOGLE,
                    mailAddress,
                    accessToken,
                    refreshToken
                )
            } else {
                finish()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the event subscription so that handleResult cannot run on a destroyed activity.
        dispose()
    }

    /**
     * Lets through only events that isFinished reports as done, so each connector run reaches
     * handleResult once it ends.
     */
    private fun isHandledResult(useCaseEvent: UseCaseEvent): Boolean = useCaseEvent.isFinished()

    /**
     * Every event that reaches here finishes the activity. A 400 error with "duplicate_service" is
     * only marked handled, while "duplicate_account" is also reported to the caller as
     * RESULT_ERROR_DUPLICATE. Other errors finish without being marked handled and with no result
     * set.
     */
    private fun handleResult(activity: GmailUsersActivity, useCaseEvent: UseCaseEvent) {
        if (useCaseEvent is UseCaseEvent.Success<*>) {
            activity.actionLogger.logIntCode(147010020)
            val message = activity.getString(
                R.string.v8_toast_success_connect_gmail_string
            )
            // Posting to the main looper shows the toast on the main thread whatever thread
            // delivered the event, even though finish() runs first.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        } else if (useCaseEvent is UseCaseEvent.Error) {
            val throwable = useCaseEvent.throwable
            if (throwable is ApiException && throwable.statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                when (throwable.message) {
                    "duplicate_service" -> {
                        useCaseEvent.handled = true
                    }
                    "duplicate_account" -> {
                        useCaseEvent.handled = true
                        activity.setResult(RESULT_ERROR_DUPLICATE)
                    }
                }
            }
        }
        activity.finish()
    }

    /**
     * Fills the injected fields from the app component: the Google account connector over the
     * social-account API, the action logger, image loader, preferences and intents of the graph.
     */
    private fun injectFromAppComponent() {
        val component = ComponentHolder.getComponent()
        addSocialAccountUseCase = ProviderAccountConnector(component.rxScheduler, component.socialAccountApi())
        actionLogger = component.actionLogger
        eightImageLoader = component.eightImageLoader()
        sharedPreference = AppPreferences(component.sharedPreferences, component.syncManager)
        activityIntentResolver = component.activityIntentResolver
    }
}
