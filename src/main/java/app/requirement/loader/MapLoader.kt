/*
 * Loads the user's social accounts, keyed by account type, as a one-shot use case run in the given
 * screen scope.
 */
package app.requirement.loader

import app.userstatus.SocialAccount
import api.client.ApiProvider
import api.client.SocialAccountApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.logging.ValueLogger
import app.webview.ValueConsumer
import io.reactivex.rxjava3.core.Single

internal class MapLoader(
        private val client: ScreenStateDispatcher,
        private val serviceProvider: ApiProvider<SocialAccountApi>,
        private val mapper: ValueConsumer<SocialAccount>,
        private val logger: ValueLogger
) : SingleUseCase<Map<SocialAccount.SocialAccountType, SocialAccount>> {

    /**
     * Each response passes through logger.onGet, and its return value replaces the response. The
     * resulting Single is handed to mapper.bind, and what bind returns is the use case's result. A
     * response stream with no item or several items fails at singleOrError.
     */
    override fun getSingle(): Single<Map<SocialAccount.SocialAccountType, SocialAccount>> =
            mapper.bind(
                    serviceProvider.get()
                            .getMySocialAccounts()
                            .map { logger.onGet(it) }
                            .singleOrError()
            )

    override val scope: ScreenStateDispatcher get() = client
}
