package careersave

import api.client.ApiProvider
import api.client.MyCardApi
import app.card2.CardStoreHolder
import app.deeplink.JsonRequestBody
import app.mapping2.RemoteFetchUseCase
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import io.reactivex.rxjava3.core.Single
import net.dorviria.datasource.sqlite.Card

/**
 * Saves the career history (the order of the own cards, current jobs first) to the server and
 * reloads what depends on it.
 */
class TaltaTiaSaveRepository(
    private val apiProvider: ApiProvider<MyCardApi>,
    private val cardStore: CardStoreHolder,
    private val profileFetch: RemoteFetchUseCase,
) {
    /**
     * PUT /my_cards/history.json with the cards in the given order, each with its id and job
     * status ("my_cards": [{"id", "job_status"}], the keys of the my-card endpoints).
     */
    fun save(cards: List<Card>): Single<Unit> {
        val body = JsonNodeFactory.instance.objectNode()
        val list = body.putArray("my_cards")
        cards.forEach { card -> list.addObject().put("id", card.cardId).put("job_status", card.jobStatus.value) }
        return apiProvider.get().updateHistory(JsonRequestBody(body)).toSingleDefault(Unit)
    }

    /** Reloads the own cards, then the own profile (as a card's job status change does). */
    fun refresh(): Single<Unit> =
        cardStore.refresh()
            .flatMap { profileFetch.fetch(null).firstOrError() }
            .map { Unit }
}
