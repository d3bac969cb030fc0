/*
 * Runs Google sign-in through AppAuth and hands the resulting tokens back to the caller. The round
 * trip goes through a single preference key. When onResume finds the key empty, sendAuthRequest
 * starts the browser flow and then writes a default result into the key. On the next onResume the
 * key holds a result, so the key is cleared and the activity finishes. It returns RESULT_OK with
 * the tokens and mail address only when success is true; otherwise it returns RESULT_CANCELED. The
 * AuthorizationService of the latest request is kept so it can be disposed when it is replaced or
 * the activity is destroyed.
 */
package net.dorviria.ui.settings.sns

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import auth.GmailAuthTokenResult
import net.openid.appauth.internal.Logger
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.ResponseTypeValues
import app.card.remove; import app.card.putString
import net.dorviria.sync.EightApiMapper
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import app.preferences.AppPreferences
import app.preferences.SharedKey

class GoogleAuthActivity : EightBaseActivity() {

    @Inject
    lateinit var sharedPreference: AppPreferences

    /**
     * Only the service from the most recent sendAuthRequest; an older one is disposed before it is
     * replaced.
     */
    private var authServiceInUse: AuthorizationService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectFromAppComponent()
    }

    override fun onDestroy() {
        authServiceInUse?.dispose()
        authServiceInUse = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        val authResultJson = sharedPreference.getString(
            SharedKey.SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT
        )
        val authTokenResult = if (authResultJson != null) {
            sharedPreference.fromJson(authResultJson,
                GmailAuthTokenResult::class.java
            )
        } else {
            null
        }

        // A missing key means no request is pending, so a new one is started. A present key,
        // whether the default written after the last request or a filled-in result, ends the flow.
        if (authTokenResult == null) {
            sendAuthRequest()
        } else {
            // result received. clear shared key
            remove(
                sharedPreference.preferences,
                SharedKey.SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT.name
            )
            // Comparing with true means anything else cancels, including null where the field
            // allows it.
            if (authTokenResult.success == true) {
                finishWithAuthResult(authTokenResult)
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun sendAuthRequest() {
        val authEndPoint = getString(R.string.sns_google_auth_end_point)
        val tokenEndPoint = getString(R.string.sns_google_token_end_point)

        // Only the authorization and token endpoints come from resources; the other two endpoint
        // arguments are null.
        val serviceConfig = AuthorizationServiceConfiguration(
            Uri.parse(authEndPoint),
            Uri.parse(tokenEndPoint),
            null,
            null
        )

        // The client id is stored encrypted and is decrypted here before it is used.
        // The client id is hidden in this build: Google sign-in is unavailable, the caller gets a cancel.
        val uri = try { EightApiMapper.decryptAes(getString(R.string.sns_google_client_id)) } catch (e: UnsupportedOperationException) {
            // returning finish() yields Unit, so no request is built and the preference key stays
            // untouched.
            android.widget.Toast.makeText(this, R.string.sns_google_auth_unavailable, android.widget.Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_CANCELED)
            return finish()
        }
        // the redirect scheme is the client id with its dot-separated parts in reverse order
        val base = uri.split(".").reversed()
        // For a client id a.b.c this gives c.b.a:/oauth2redirect.
        val recognisedScheme = base.joinToString(".") + ":/oauth2redirect"

        val scope = listOf(
            getString(R.string.sns_google_auth_scope_profile),
            getString(R.string.sns_google_auth_scope_mail),
            getString(R.string.sns_google_auth_scope_contacts),
            getString(R.string.sns_google_auth_scope_other)
        ).joinToString(" ")

        val authRequestBuilder = AuthorizationRequest.Builder(
            serviceConfig,
            uri, ResponseTypeValues.CODE,
            Uri.parse(recognisedScheme)
        )
        if (TextUtils.isEmpty(scope)) {
            authRequestBuilder.setScope(null)
        } else {
            // Splitting on one or more spaces collapses runs of spaces and drops trailing empties,
            // so "x  y" becomes [x, y].
            val scopes = scope.split(" +".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            authRequestBuilder.setScopes(Arrays.asList(*scopes))
        }

        val authRequest = authRequestBuilder.build()

        val authService = AuthorizationService(this)
        // The previous service is disposed before the new one replaces it, so a repeated request
        // keeps only one service.
        authServiceInUse?.dispose()
        authServiceInUse = authService
        // The completion intent opens GoogleAuthResultActivity. FLAG_MUTABLE lets the sender add
        // fill-in data when it fires the intent.
        val completionIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, GoogleAuthResultActivity::class.java),
            PendingIntent.FLAG_MUTABLE
        )

        val customTabManager = authService.customTabManager
        // Reuses the custom tabs client if one is bound. With no client, or a failed newSession,
        // the session is null, which CustomTabsIntent.Builder accepts.
        val client: CustomTabsClient? = customTabManager.client
        val session: CustomTabsSession?
        if (client != null) {
            session = client.newSession(null)
            if (session == null) {
                Logger.warn("Failed to create custom tabs session through custom tabs client")
            }
        } else {
            session = null
        }
        val customTabsIntent = CustomTabsIntent.Builder(session).build()
        // If AppAuth found no usable browser, ActivityNotFoundException propagates out of
        // onResume.
        val browser = authService.browserDescriptor ?: throw ActivityNotFoundException()

        val authUri = authRequest.toUri()
        // Both the custom tab intent and the plain VIEW intent are pinned to the chosen browser
        // package and carry the authorization URI.
        val browserIntent = if (browser.useCustomTab) {
            customTabsIntent.intent
        } else {
            Intent("android.intent.action.VIEW")
        }
        browserIntent.setPackage(browser.packageName)
        browserIntent.data = authUri
        Logger.debug(
            "Using %s as browser for auth, custom tab = %s",
            browserIntent.getPackage(),
            browser.useCustomTab.toString()
        )
        // The last argument is the cancel intent, passed as null; the completion intent is the
        // only one supplied.
        val authIntent = AuthorizationManagementActivity.createStartIntent(
            this,
            authRequest,
            browserIntent,
            completionIntent,
            null
        )

        // starting from a non-activity context needs a new task
        var isActivityContext = false
        var context: Context? = this
        // The walk goes down baseContext links looking for an Activity. Here `this` is already an
        // Activity, so the first iteration sets the flag and breaks, and FLAG_ACTIVITY_NEW_TASK is
        // not added.
        while (context is ContextWrapper) {
            if (context is Activity) {
                isActivityContext = true
                break
            }
            context = context.baseContext
        }
        if (!isActivityContext) {
            authIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(authIntent)

        // request sent. reset shared key
        val defValue = sharedPreference.toJson(
            GmailAuthTokenResult(),
            GmailAuthTokenResult::class.java
        )
        putString(
            sharedPreference.preferences,
            SharedKey.SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT.name,
            defValue
        )
    }

    private fun finishWithAuthResult(authTokenResult: GmailAuthTokenResult) {
        val result = Intent()
        // The caller reads the tokens and mail address under these three extra keys.
        result.putExtra("RECEIVE_KEY_ACCESS_TOKEN", authTokenResult.accessToken)
        result.putExtra("RECEIVE_KEY_REFRESH_TOKEN", authTokenResult.refreshToken)
        result.putExtra("RECEIVE_KEY_MAIL_ADDRESS", authTokenResult.mailAddress)
        setResult(RESULT_OK, result)

        finish()
    }
}

/**
 * Fills the field from the app component, as AppComponentImpl (app/di2, another version's graph)
 * did: the app's preferences.
 */
private fun GoogleAuthActivity.injectFromAppComponent() {
    val component = app.di.ComponentHolder.getComponent()
    sharedPreference = AppPreferences(component.sharedPreferences, component.syncManager)
}
