/*
 * Links a social account: the API's add call receives the provider's value, an address and two
 * tokens, and its first result becomes Unit.
 */
package app.account.link

import api.client.ApiProvider
import api.client.SocialAccountApi
import app.dispatch5.ProgressUseCase
import app.dispatch5.ScreenStateDispatcher
import app.userstatus.SocialAccount
import io.reactivex.rxjava3.core.Single

class ProviderAccountConnector constructor(
    private val source: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<SocialAccountApi>
) : ProgressUseCase<SocialAccount.SocialAccountType, String, String, String, Unit>{
    override val scope: ScreenStateDispatcher get() {
        return source
    }

    /**
     * firstOrError fails on an empty stream, and cache() shares one subscription, so every
     * subscriber to the returned Single sees the outcome of a single request.
     */
    override fun createSingle(
        provider: SocialAccount.SocialAccountType,
        address: String,
        accessToken: String,
        refreshToken: String
    ): Single<Unit> = apiProvider
        .get()
        .addSocialAccount(provider.value, address, accessToken, refreshToken)
        .firstOrError()
        .map { Unit }
        .cache()
}
