package token

import net.dorviria.net.account.EightNewAccountManager

/**
 * Keeps the tokens of an OAuth sign-in (OAuthUseCase) until the account manager writes the
 * account from them (EightNewAccountManager.signInIfNotExists).
 */
class TokenStore(private val accountManager: EightNewAccountManager) {

    /**
     * The token type is not kept: requests always send the access token as a Bearer token
     * (AuthInterceptor).
     */
    fun storeSignIn(accessToken: String, tokenType: String, refreshToken: String) {
        synchronized(EightNewAccountManager.lock) {
            accountManager.signInAccessToken = accessToken
            accountManager.signInRefreshToken = refreshToken
        }
    }
}
