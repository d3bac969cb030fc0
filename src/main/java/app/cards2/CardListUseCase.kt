/*
 * Serves one of two lookups through the single-argument use-case contract, picked by which
 * constructor runs: cards fetched through the API provider, or a word found in the word store.
 * Each constructor sets kind and stores its source untyped, and getSingle casts both the argument
 * and the source back to match that kind.
 */
package app.cards2

import api.client.ApiProvider
import api.client.CardsApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import store.WordStore
import io.reactivex.rxjava3.core.Single

class CardListUseCase : OneArgUseCase<Any, Any> {
    // 0: cards are loaded through the API provider, 1: a word is looked up in the word store
    val kind: Int
    override val scope: UseCaseDispatcher
    val source: Any

    constructor(scope: UseCaseDispatcher, wordStore: WordStore) {
        kind = 1
        this.scope = scope
        source = wordStore
    }

    constructor(scope: UseCaseDispatcher, cardsObservableFactory: ApiProvider<CardsApi>) {
        kind = 0
        this.scope = scope
        source = cardsObservableFactory
    }

    /**
     * Every kind other than 0 takes the word-store path. The argument cast throws at this call,
     * and find runs only on subscription, with no scheduler set here.
     */
    override fun getSingle(arg: Any): Single<Any> =
        when (kind) {
            0 -> getCards(arg as List<*>)
            else -> {
                val word = arg as String
                io.reactivex.rxjava3.core.Single.fromCallable { (source as WordStore).find(word) }
            }
        }

    /**
     * Wrapping the list in fromCallable defers ApiProvider.get() until subscription.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCards(cards: List<*>): Single<Any> =
        Single.fromCallable { cards }
            .flatMap { ids -> (source as ApiProvider<CardsApi>).get().getCards(ids) }
}
