package app.card2

import api.client.ApiProvider
import api.client.MyCardApi
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single

/**
 * Holds the user's own cards (GET /my_cards.json) as last loaded: refresh() reloads them from the
 * API, store() keeps a response that already carries them (e.g. after a card's status changed).
 */
class CardStoreHolder(private val apiProvider: ApiProvider<MyCardApi>) {

    @Volatile
    var cards: JsonNode? = null
        private set

    fun refresh(): Single<Unit> = apiProvider.get().getCards().firstOrError().flatMap { store(it) }

    fun store(response: JsonNode): Single<Unit> = Single.fromCallable { cards = response }
}
