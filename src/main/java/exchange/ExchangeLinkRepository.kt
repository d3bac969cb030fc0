package exchange

import api.client.ApiException
import api.client.ApiProvider
import api.client.VirtualCardConnectApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person4.PersonDetailSyncer
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import net.dorviria.datasource.sqlite.SQLitePerson.PersonKind
import io.reactivex.rxjava3.core.Single
import net.dorviria.common.domain.usecase.onlineExchange.OnlineExchangeException

class ExchangeLinkRepository(
    override val scope: ScreenStateDispatcher,
    private val repositoryProvider: ApiProvider<VirtualCardConnectApi>,
    private val exchangeApi: PersonDetailSyncer,
    private val dao: PersonDao
) : OneArgUseCase<String, PersonInfoState> {

    override fun getSingle(exchangeCode: String): Single<PersonInfoState> =
        repositoryProvider.get()
            .getEightConnect(exchangeCode)
            // A 400 is one's own QR code, a 404 an invalid one; any other error is Other.
            .onErrorResumeNext { e ->
                Single.error(when ((e as? ApiException)?.statusCode) {
                    400 -> OnlineExchangeException.MyQrCode
                    404 -> OnlineExchangeException.InvalidQrCode
                    else -> OnlineExchangeException.Other
                })
            }
            .map { state ->
                val personInfo = PersonInfoState.PersonInfo(PersonId(state.get("person_id").asLong()), state.get("name").asText(), state.get("organization").asText())
                // Maps the numeric exchange status: 10 resolves, 20 or 30 stays pending, and any
                // other value, including unknown ones, fails.
                when (state.get("exchange_status").asInt()) {
                    ExchangeStatus.ALREADY_LINKED.status -> PersonInfoState.ResolvedState(personInfo)
                    ExchangeStatus.EXCHANGE_NOW.status,
                    ExchangeStatus.SAVE_AS_FRIEND.status -> PersonInfoState.PendingState(personInfo)
                    else -> PersonInfoState.FailedState(personInfo)
                }
            }
            .flatMap { personInfoState -> exchangeApi.loadPerson(storedKindOf(personInfoState), personInfoState.info.personId.value).map { personInfoState } }

    /**
     * The connected person is fetched into the local store before the state is handed on: as an
     * Eight user once linked or exchanging, as a friend card otherwise (ResolveExchangeCodeUseCase
     * reports the failed state as saved as friend).
     */
    private fun storedKindOf(state: PersonInfoState): PersonKind =
        if (state is PersonInfoState.FailedState) PersonKind.Friend else PersonKind.Eight

    /**
     * These numbers must match the status values the connect API returns.
     */
    enum class ExchangeStatus(val status: Int) {
        ALREADY_LINKED(10),
        EXCHANGE_NOW(20),
        SAVE_AS_FRIEND(30);

        companion object
    }
}
