package api.client

import io.reactivex.rxjava3.core.Single

/** Loads the cards of the given card ids (CardListUseCase, card lookup by ids). */
interface CardsApi {
    fun getCards(ids: List<*>): Single<Any>
}
