package app.cards2

import api.client.ApiProvider
import api.client.MyCardApi
import app.card2.CardStoreHolder
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.mapping2.RemoteFetchUseCase
import app.profile.card.JobType
import app.rx.dispatch.ObservableExtensions
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap as j_2
import net.dorviria.domain.card.CardId
import io.reactivex.rxjava3.core.Single

class CardStatusUseCase(
    override val scope: UseCaseDispatcher,
    val cardsApiObservableFactory: ApiProvider<MyCardApi>,
    val cardCache: CardStoreHolder,
    val cardsDataFetchUseCase: RemoteFetchUseCase,
) : TwoArgUseCase<CardId, JobType, Any> {

    /**
     * Steps run strictly in order: update status remotely, store the response in the card cache,
     * then refetch card data from the stored result.
     */
    override fun getStream(
        cardId: CardId,
        status: JobType
    ): Single<Any> {
        val request = io.reactivex.rxjava3.core.Single.fromCallable { status }
        // Each step is chained on the previous one, so a failure in any step stops the later ones.
        val updated = j_2(request) { value -> cardsApiObservableFactory.get().updateStatus(cardId, value) }
        val stored = j_2(updated) { response -> cardCache.store(response) }
        val fetched = j_2(stored) { result -> cardsDataFetchUseCase.fetchData(result) }
        // The final stream is converted to an event stream after its scheduler is applied.
        return ObservableExtensions.toEvent(fetched.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()))
    }
}
