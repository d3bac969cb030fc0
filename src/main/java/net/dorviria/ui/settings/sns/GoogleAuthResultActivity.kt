/*
 * Completes a Google sign-in from the authorization response carried in this activity's launch
 * intent: the response is exchanged for tokens, and the access token is then used to fetch the
 * user's email. onCreate runs the steps in a fixed order. Injection must fill the preference and
 * API fields before they are used, and receiveAuthorizationResponse must record the response in
 * authState before sendTokenRequest reads it back. Tokens reach receiveTokenResponse through an
 * AuthorizationService callback. On success the access token, refresh token and email are stored
 * as one JSON string in the app's preferences. A missing response, missing tokens or a failed
 * user-info call ends the activity without storing anything.
 */
package net.dorviria.ui.settings.sns

import android.os.Bundle
import android.text.TextUtils
import api.client.ApiProvider
import api.client.UserInfoApi
import auth.GmailAuthTokenResult
import security.decryptAes
import app.card.putString
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.rx.dispatch.ObservableExtensions
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.Collections
import javax.inject.Inject
import net.openid.appauth.internal.Logger
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.Preconditions
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.TokenRequest
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import org.json.JSONException

class GoogleAuthResultActivity : EightBaseActivity() {
    /**
     * Holds the authorization response and later the token response. It is created new with each
     * activity instance, so nothing carries over when the activity is recreated.
     */
    private val authState: AuthState = AuthState()

    @Inject
    lateinit var sharedPreference: AppPreferences

    @Inject
    lateinit var googleUserInfoApiProvider: ApiProvider<UserInfoApi>

    /**
     * Created on first use in sendTokenRequest. The call in onDestroy also creates it if it was
     * never used before.
     */
    private val authService by lazy { AuthorizationService(this) }

    companion object {

        /**
         * Returns null when the node has no "email" field or its value is not text, because path
         * yields a missing node instead of throwing.
         */
        private fun getEmail(node: JsonNode): String? = node.path("email").textValue()

        private fun finishWithEmail(activity: GoogleAuthResultActivity, accessToken: String?, refreshToken: String?, mailAddress: String?) =
                activity.finishWithResult(accessToken, refreshToken, mailAddress)

        /**
         * Ignores the error and only finishes, so a failed user-info call leaves the stored result
         * unchanged.
         */
        private fun finishOnTokenError(activity: GoogleAuthResultActivity, e: Throwable) = activity.finish()

        private fun handleTokenResponse(activity: GoogleAuthResultActivity, tokenResponse: TokenResponse?, authException: AuthorizationException?) =
                activity.receiveTokenResponse(tokenResponse, authException)
    }

    private fun finishWithResult(accessToken: String?, refreshToken: String?, mailAddress: String?) {
        // Writes the three values as one GmailAuthTokenResult JSON string and overwrites any
        // earlier result under the same key. The email may be null if the user-info reply lacked
        // it.
        val json = sharedPreference.toJson(GmailAuthTokenResult(accessToken, refreshToken, mailAddress), GmailAuthTokenResult::class.java)
        putString(sharedPreference.preferences, SharedKey.SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT.name, json)
        finish()
    }

    /**
     * Rebuilds AppAuth's response and exception from the string extras AppAuth uses for them. A
     * malformed extra throws IllegalArgumentException out of onCreate instead of finishing. With
     * no response the activity finishes and any exception extra is dropped; otherwise both go into
     * authState.
     */
    private fun receiveAuthorizationResponse() {
        val intent = this.intent
        Preconditions.checkNotNull(intent, "dataIntent must not be null")
        val authResponse: AuthorizationResponse? = if (intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
            try {
                AuthorizationResponse.jsonDeserialize(intent.getStringExtra("net.openid.appauth.AuthorizationResponse")!!)
            } catch (jsonEx: JSONException) {
                throw IllegalArgumentException("Intent contains malformed auth response", jsonEx)
            }
        } else {
            null
        }
        val intent2 = this.intent
        val authException: AuthorizationException? = if (intent2.hasExtra("net.openid.appauth.AuthorizationException")) {
            try {
                AuthorizationException.fromJson(intent2.getStringExtra("net.openid.appauth.AuthorizationException"))
            } catch (jsonEx: JSONException) {
                throw IllegalArgumentException("Intent contains malformed exception data", jsonEx)
            }
        } else {
            null
        }
        if (authResponse == null) {
            finish()
        } else {
            authState.update(authResponse, authException)
        }
    }

    private fun receiveTokenResponse(tokenResponse: TokenResponse?, authException: AuthorizationException?) {
        authState.update(tokenResponse, authException)
        val accessToken = tokenResponse?.accessToken
        val refreshToken = tokenResponse?.refreshToken
        // Both tokens are required. A response without a refresh token, or an error with a null
        // response, ends the activity with nothing stored.
        if (accessToken != null && refreshToken != null) {
            val userInfoApi: UserInfoApi = this@GoogleAuthResultActivity.googleUserInfoApiProvider.get()
            val userInfo = userInfoApi.getUserInfo(accessToken)
            // Both callbacks end the activity. Only the success path stores the tokens, with the
            // email read from the returned JSON node.
            userInfo.subscribe(
                    { node -> finishWithEmail(this@GoogleAuthResultActivity, accessToken, refreshToken, getEmail(node)) },
                    { e -> finishOnTokenError(this@GoogleAuthResultActivity, e) })
            return
        }
        finish()
    }

    private fun sendTokenRequest() {
        // The client secret is kept encrypted in a string resource and decrypted on each call. It
        // is sent as an extra client_secret form parameter on the token request.
        val clientSecret = decryptAes(getString(R.string.sns_google_client_secret))
        val additionalParams = HashMap<String, String>()
        additionalParams["client_secret"] = clientSecret
        // Null when receiveAuthorizationResponse found no response. In that case tokenRequest
        // stays null and finish is called a second time, because onCreate runs both steps either
        // way.
        val authResponse = authState.lastAuthorizationResponse
        var tokenRequest: TokenRequest? = null
        // Builds the authorization code exchange request, sending the client secret as an additional parameter
        if (authResponse != null) {
            // The checks below throw on a missing code, an empty client ID, a redirect URI without
            // a scheme, an invalid code verifier or a missing redirect URI. None of these
            // exceptions is caught, so they propagate out of onCreate.
            if (authResponse.authorizationCode == null) {
                throw IllegalStateException("authorizationCode not available for exchange request")
            }
            val request = authResponse.request
            val configuration = request.configuration
            val clientId = request.clientId
            Preconditions.checkNotEmpty(clientId, "clientId cannot be null or empty")
            Preconditions.checkNotEmpty("authorization_code", "grantType cannot be null or empty")
            val redirectUri = authResponse.request.redirectUri
            if (redirectUri != null) {
                Preconditions.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
            }
            val codeVerifier = authResponse.request.codeVerifier
            if (codeVerifier != null) {
                CodeVerifierUtil.checkCodeVerifier(codeVerifier)
            }
            val authorizationCode = authResponse.authorizationCode
            Preconditions.checkNullOrNotEmpty(authorizationCode, "authorization code must not be empty")
            Preconditions.checkNotNull(authorizationCode, "authorization code must be specified for grant_type = authorization_code")
            if (redirectUri == null) {
                throw IllegalStateException("no redirect URI specified on token request for code exchange")
            }
            // Builds the authorization_code grant from the original request's configuration,
            // client ID, redirect URI and code verifier, with the client secret added.
            tokenRequest = authResponse.createTokenExchangeRequest(additionalParams)
        }
        if (tokenRequest == null) {
            finish()
        } else {
            Logger.debug("Initiating code exchange request to %s", tokenRequest.configuration.tokenEndpoint)
            // The result goes to handleTokenResponse, which checks that exactly one of response and
            // exception is set.
            authService.performTokenRequest(tokenRequest) { response, ex -> handleTokenResponse(this, response, ex) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFromAppComponent()
        receiveAuthorizationResponse()
        sendTokenRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        authService.dispose()
    }
}

/**
 * Fills the fields from the app component, as AppComponentImpl (app/di2, another version's graph)
 * did: the app's preferences, and Google's user-info API on its own client (plain HTTP client of
 * the graph, no auth interceptor; base URL sns_google_userinfo_end_point).
 */
private fun GoogleAuthResultActivity.injectFromAppComponent() {
    val component = app.di.ComponentHolder.getComponent()
    sharedPreference = AppPreferences(component.sharedPreferences, component.syncManager)
    googleUserInfoApiProvider = ApiProvider(
        retrofit2.Retrofit.Builder()
            .baseUrl(getString(R.string.sns_google_userinfo_end_point))
            .client(component.okHttpClient())
            .addConverterFactory(api.client.ApiConverterFactory()),
        UserInfoApi::class.java,
        app.dispatch5.IgnoreErrorConsumer()
    )
}
