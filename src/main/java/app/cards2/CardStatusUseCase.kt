/*
 * Changes a card's job status on the server, then refreshes the local card store, then fetches
 * remote data, all as one chained Single. Each step starts only after the previous one succeeds,
 * so a failed status change skips both the refresh and the fetch.
 */
package app.cards2

import api.client.ApiProvider
import api.client.MyCardApi
import app.card2.CardStoreHolder
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.mapping2.RemoteFetchUseCase
import app.profile.card.JobType
import app.rx.dispatch.ObservableExtensions
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import net.dorviria.domain.card.CardId
import io.reactivex.rxjava3.core.Single
import app.deeplink.JsonRequestBody
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

class CardStatusUseCase(
    override val scope: UseCaseDispatcher,
    val cardsApiObservableFactory: ApiProvider<MyCardApi>,
    val cardCache: CardStoreHolder,
    val cardsDataFetchUseCase: RemoteFetchUseCase,
) : TwoArgUseCase<CardId, JobType, Any> {

    override fun getSingle(
        cardId: CardId,
        status: JobType
    ): Single<Any> {
        // The body is a JSON object with the single field job_status, set to status.value, and it
        // is built only on subscription.
        val request = io.reactivex.rxjava3.core.Single.fromCallable { JsonNodeFactory.instance.objectNode().put("job_status", status.value) }
        // toSingleDefault(Unit) turns the completion-only API result into a Single so that the
        // chain can continue.
        val updated = SingleFlatMap<ObjectNode, Unit>(request) { value -> cardsApiObservableFactory.get().changeJobStatus(cardId.value, JsonRequestBody(value)).toSingleDefault(Unit) }
        val stored = SingleFlatMap<Unit, Unit>(updated) { _ -> cardCache.refresh() }
        // Only the first emission of the fetch is kept, and the chain fails if the fetch completes
        // without emitting.
        val fetched = SingleFlatMap<Unit, Any>(stored) { _ -> cardsDataFetchUseCase.fetch(null).firstOrError() }
        // The whole chain subscribes on the io scheduler before it is passed to toEvent.
        return ObservableExtensions.toEvent<Any>(fetched.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()))
    }
}
