/*
 * Loads the virtual card through the API and builds a SmartExchangeUrl from the response's
 * qr_code_url and virtual_card_url strings. It then hands that value, wrapped in Some, to the
 * consumer and completes with Unit.
 */
package app.jobs

import api.client.ApiProvider
import api.client.VirtualCardApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.webview.ValueConsumer
import app.exchange.token.SmartExchangeUrl as AppEntity
import core.option.Option as ValueHolder
import app.card.getString
import app.exchange.token.SmartExchangeUrl
import core.option.Some
import io.reactivex.rxjava3.core.Single

class RepositoryLoadTask(
    override val scope: UseCaseDispatcher,
    private val dbProvider: ApiProvider<VirtualCardApi>,
    private val repository: ValueConsumer<ValueHolder<AppEntity>>
) : SingleUseCase<Unit> {

    /**
     * The consumer is called only on success; a failed load passes its error on and leaves the
     * consumer untouched.
     */
    override fun getSingle(): Single<Unit>
        = dbProvider.get()
            .getVirtualCard()
            .doOnSuccess { repository.accept(Some(SmartExchangeUrl(it.getString("qr_code_url"), it.getString("virtual_card_url")))) }
            .map { Unit }
}
