package app.exchange.token

import app.mapping2.PersonDataLoader
import app.mapping2.SmartExchangeUseCase
import net.dorviria.domain.person.PersonId

class ExchangeRequest(
        val personId: Long,
        val smartExchangeUseCase: SmartExchangeUseCase,
        val peopleUseCase: PersonDataLoader
) {
    data class Result(
            val result: ExchangeResult,
            val personId: PersonId,
            val personName: String,
            val personCompanyName: String
    )
}
