package net.dorviria.ui.settings.sns

import android.os.Bundle
import android.text.TextUtils
import api.client.ApiProvider
import api.client.UserInfoApi
import auth.GmailAuthTokenResult
import app.card.getJsonString
import app.card.putPreference
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.rx.dispatch.ObservableExtensions
import com.fasterxml.jackson.databind.JsonNode
import injection.Injector
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions
import java.util.Collections
import javax.inject.Inject
import logging.AuthLogger
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import oauth.AdditionalParams
import oauth.AuthResponse
import oauth.Checks
import oauth.CodeVerifiers
import oauth.TokenExchangeRequest
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import operators.MapOperator
import org.json.JSONException
import security.decryptAes

class GoogleAuthResultActivity : EightBaseActivity() {
    private val authState: AuthState = AuthState()

    @Inject
    lateinit var sharedPreference: AppPreferences

    @Inject
    lateinit var googleUserInfoApiProvider: ApiProvider<UserInfoApi>

    private val authService by lazy { AuthorizationService(this) }

    companion object {

        private fun getEmail(node: JsonNode): String? = getJsonString(node, "email")

        private fun finishWithEmail(activity: GoogleAuthResultActivity, accessToken: String?, refreshToken: String?, mailAddress: String?) =
                activity.finishWithResult(accessToken, refreshToken, mailAddress)

        private fun finishOnTokenError(activity: GoogleAuthResultActivity, e: Throwable) = activity.finish()

        private fun handleTokenResponse(activity: GoogleAuthResultActivity, tokenResponse: TokenResponse?, authException: AuthorizationException?) =
                activity.receiveTokenResponse(tokenResponse, authException)
    }

    /**
     * Stores the tokens and email as JSON under SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT, then closes;
     * callers read the result from preferences, not from an activity result.
     */
    private fun finishWithResult(accessToken: String?, refreshToken: String?, mailAddress: String?) {
        val json = sharedPreference.toJson(GmailAuthTokenResult(accessToken, refreshToken, mailAddress), GmailAuthTokenResult::class.java)
        sharedPreference.preferences.putPreference(SharedKey.SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT.name, json)
        finish()
    }

    /**
     * Reads the AppAuth response and exception extras from the launching intent into authState. A
     * malformed JSON extra throws IllegalArgumentException instead of finishing quietly.
     */
    private fun receiveAuthorizationResponse() {
        val intent = this.intent
        Checks.checkNotNull(intent, "dataIntent must not be null")
        val authResponse: AuthResponse? = if (intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
            try {
                AuthResponse.parse(intent.getStringExtra("net.openid.appauth.AuthorizationResponse"))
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
        // A missing response finishes the activity whether or not an exception extra is present,
        // so the exception branch below is only reached past the argument check.
        if (authResponse == null) {
            finish()
        } else {
            Checks.checkArgument(authException == null, "exactly one of authResponse or authException should be non-null")
            if (authException != null) {
                if (authException.type == 1) {
                    authState.authorizationException = authException
                }
            } else {
                authState.lastAuthorizationResponse = authResponse
                authState.authorizationException = null
            }
        }
    }

    private fun receiveTokenResponse(tokenResponse: TokenResponse?, authException: AuthorizationException?) {
        // Exactly one of the two must be non-null; both null or both set throws.
        Checks.checkArgument((tokenResponse != null) xor (authException != null), "exactly one of tokenResponse or authException should be non-null")
        // A leftover authorization error is logged and cleared so this token result replaces it.
        val previousException = authState.authorizationException
        if (previousException != null) {
            AuthLogger.warn("AuthState.update should not be called in an error state (%s), call updatewith the result of the fresh authorization response first",
                    previousException)
            authState.authorizationException = null
        }
        if (authException != null) {
            // Only exceptions of type 2 are kept on authState; other types are dropped and the
            // flow falls through to finish.
            if (authException.type == 2) {
                authState.authorizationException = authException
            }
        }
        val accessToken = tokenResponse?.accessToken
        val refreshToken = tokenResponse?.refreshToken
        // Both tokens are required; a response missing either one finishes without storing
        // anything.
        if (accessToken != null && refreshToken != null) {
            val userInfoApi: UserInfoApi = this@GoogleAuthResultActivity.googleUserInfoApiProvider.get()
            val userInfo = userInfoApi.getUserInfo(accessToken)
            // The email is taken from the "email" field of the user-info JSON and may be null,
            // which is still passed on and stored.
            ObservableExtensions.onAssembly(MapOperator(userInfo) { node: JsonNode -> getEmail(node) })
                    .subscribe(LambdaObserver<String?>(
                            { mailAddress -> finishWithEmail(this@GoogleAuthResultActivity, accessToken, refreshToken, mailAddress) },
                            { e -> finishOnTokenError(this@GoogleAuthResultActivity, e) },
                            RxFunctions.EMPTY_ACTION, RxFunctions.emptyConsumer()))
            // Returns so the activity is not finished before the asynchronous lookup delivers its
            // result.
            return
        }
        finish()
    }

    private fun sendTokenRequest() {
        // The client secret is stored encrypted in resources and decrypted just before it is added
        // to the token request parameters.
        val clientSecret = decryptAes(getString(R.string.sns_google_client_secret))
        val additionalParams = HashMap<String, String>()
        additionalParams["client_secret"] = clientSecret
        val authResponse = authState.lastAuthorizationResponse
        var tokenRequest: TokenExchangeRequest? = null
        // Builds the authorization code exchange request, sending the client secret as an additional parameter
        if (authResponse != null) {
            // A response without an authorization code cannot be exchanged and throws rather than
            // finishing.
            if (authResponse.authorizationCode == null) {
                throw IllegalStateException("authorizationCode not available for exchange request")
            }
            val request = authResponse.request
            val configuration = request.configuration
            val clientId = request.clientId
            Checks.checkNotEmpty(clientId, "clientId cannot be null or empty")
            Checks.checkNotEmpty("authorization_code", "grantType cannot be null or empty")
            val redirectUri = authResponse.request.redirectUri
            if (redirectUri != null) {
                Checks.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
            }
            val codeVerifier = authResponse.request.codeVerifier
            if (codeVerifier != null) {
                CodeVerifiers.check(codeVerifier)
            }
            val authorizationCode = authResponse.authorizationCode
            Checks.checkNullOrNotEmpty(authorizationCode, "authorization code must not be empty")
            val checkedParams = AdditionalParams.check(additionalParams, TokenExchangeRequest.BUILT_IN_PARAMS)
            val nonce = authResponse.request.nonce
            // An empty nonce is sent as null so it is left out of the request.
            val requestNonce = if (TextUtils.isEmpty(nonce)) null else nonce
            Checks.checkNotNull(authorizationCode, "authorization code must be specified for grant_type = authorization_code")
            // Code exchange needs a redirect URI; without one this throws instead of finishing.
            if (redirectUri == null) {
                throw IllegalStateException("no redirect URI specified on token request for code exchange")
            }
            tokenRequest = TokenExchangeRequest(configuration, clientId, requestNonce, "authorization_code", redirectUri,
                    authorizationCode, codeVerifier, Collections.unmodifiableMap(checkedParams))
        }
        // Null only when there was no authorization response, in which case the activity just
        // closes.
        if (tokenRequest == null) {
            finish()
        } else {
            // Throws if the service was already disposed in onDestroy.
            authService.checkNotDisposed()
            AuthLogger.debug("Initiating code exchange request to %s", tokenRequest.configuration.tokenEndpoint)
            val clientConfiguration = authService.clientConfiguration
            // The task posts its result to handleTokenResponse, which checks that exactly one of
            // response and exception is set.
            AuthorizationService.TokenRequestTask(tokenRequest, clientConfiguration.connectionBuilder,
                    { response, ex -> handleTokenResponse(this, response, ex) }, clientConfiguration.skipIssuerHttpsCheck)
                    .execute()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        // Runs before the token request because sendTokenRequest reads
        // authState.lastAuthorizationResponse, which only receiveAuthorizationResponse sets; if no
        // response was parsed, the exchange step finds nothing and finishes.
        receiveAuthorizationResponse()
        sendTokenRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the lazily created service, so it is created here if it was never used.
        authService.dispose()
    }
}
