package app.exchange.token

import app.mapping2.PersonDataLoader
import app.mapping2.SmartExchangeUseCase
import android.content.Context
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId

class ExchangeRequest(
        val personId: Long,
        val smartExchangeUseCase: SmartExchangeUseCase,
        val peopleUseCase: PersonDataLoader
) {
    /**
     * Exchanges cards over [token] and emits, for each recorded result, the other person of the
     * exchange (the one who is not [personId]) with their name and company, loaded into the local
     * store first.
     */
    fun exchange(context: Context, token: SmartExchangeToken): Observable<Result> =
        smartExchangeUseCase.exchange(token.token, token.publishedAt)
            .map { ExchangeToken.parse(it) ?: throw IllegalStateException("invalid exchange token") }
            .concatMapIterable { it.results }
            .concatMap { result ->
                val otherId = if (result.publisherPersonId == personId) result.receiverPersonId else result.publisherPersonId
                peopleUseCase.loadEightCards(context, otherId)
                    .map { Result(result, PersonId(it.personId), it.firstCard.fullName, it.firstCard.companyName) }
            }

    data class Result(
            val result: ExchangeResult,
            val personId: PersonId,
            val personName: String,
            val personCompanyName: String
    )
}
