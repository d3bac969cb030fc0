/*
 * Fetches the list of CSV downloads, passes it to the consumer, and completes with Unit.
 */
package app.requirement.loader

import api.client.ApiProvider
import api.client.ExportApi
import app.card.edit.ActionConsumer
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import io.reactivex.rxjava3.core.Single

class SessionLoader(
        private val client: ScreenStateDispatcher,
        private val serviceProvider: ApiProvider<ExportApi>,
        private val cache: ActionConsumer
) : SingleUseCase<Unit> {

    /**
     * The response stream must hold exactly one item, or singleOrError fails.
     */
    override fun getSingle(): Single<Unit> =
            serviceProvider.get().getCsvDownloads()
                    .map { cache.accept(it) }
                    .singleOrError()

    override val scope: ScreenStateDispatcher get() = client

}
