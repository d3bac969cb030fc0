/*
 * Exchanges a social provider's access token for this app's tokens, stores them, makes sure a
 * local account exists, then refreshes through the invitation use case. Any failure signs the
 * account out and reaches callers as a LoginError.
 */
package net.dorviria.domain.usecase

import android.content.Context
import api.client.ApiProvider
import api.client.OAuthApi
import app.dispatch5.IgnoreErrorConsumer
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.environment.EnvironmentConfig as Settings
import app.mapping2.InvitationResponseUseCase
import net.dorviria.net.account.EightNewAccountManager
import token.TokenStore
import app.userstatus.SocialAccount.SocialAccountType
import io.reactivex.rxjava3.core.Single

class OAuthUseCase(
    val context: Context,
    val loginProvider: ApiProvider<OAuthApi>,
    val accountApi: InvitationResponseUseCase,
    val accountManager: EightNewAccountManager,
    val settings: Settings,
    val tokenStore: TokenStore,
    override val scope: ScreenStateDispatcher
) : TwoArgUseCase<SocialAccountType, String, Unit> {
    /**
     * Single error type that callers see, whatever the underlying cause.
     */
    class LoginError(cause: Throwable) : RuntimeException(cause)

    /**
     * Passes the provider value, the given token, the configured OAuth id and key, and the fixed
     * strings "password" and "all". The token type is read with path, so a missing field yields
     * text instead of a lookup on null. Errors are wrapped only after the sign-out check, so every
     * raw failure signs out, while an error that is already a LoginError skips sign-out and is
     * passed on unchanged.
     */
    override fun getSingle(provider: SocialAccountType, accessToken: String): Single<Unit> =
        loginProvider.get()
            .requestTokenByProvider(
                provider.value,
                accessToken,
                settings.oAuthId,
                settings.oAuthKey,
                "password",
                "all"
            )
            .map { node ->
                tokenStore.storeSignIn(node["access_token"].asText(), node.path("token_type").asText(), node["refresh_token"].asText())
            }
            .flatMap { accountManager.signInIfNotExists(context) }
            .map { Unit }
            .doOnSuccess { accountApi.refresh(context) }
            .doOnError { error -> if (error !is LoginError) accountManager.signOut(context) }
            .onErrorResumeNext { error -> Single.error(if (error is LoginError) error else LoginError(error)) }
}
