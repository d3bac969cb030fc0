/*
 * Two single-argument use cases around card exchange. ExchangeCodeUseCase asks the people API for
 * a person's friend card and turns it into a CardId with both optional parts empty.
 * ResolveExchangeCodeUseCase looks up an exchange code, maps the person state to an
 * OnlineCytaTiaStatus, replaces errors with a status from CaseMapper, reports the status to the
 * listener and completes with Unit.
 */
package app.mapping2

import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.cytatia.OnlineExchangeStatusListener
import exchange.ExchangeLinkRepository
import exchange.PersonInfoState
import app.person2.CardIdFactory
import core.option.None
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus
import net.dorviria.domain.card.CardId

class ExchangeCodeUseCase(
    override val scope: ScreenStateDispatcher,
    private val peopleApi: ApiProvider<PeopleApi>,
    private val cardIdFactory: CardIdFactory
) : OneArgUseCase<Long, CardId> {

    override fun getSingle(param: Long): io.reactivex.rxjava3.core.Single<CardId> =
        loadPerson(param)

    /**
     * firstOrError keeps only the first card the API emits and fails the Single if the stream
     * completes empty.
     */
    fun loadPerson(personIdAsLong: Long): io.reactivex.rxjava3.core.Single<CardId> =
        peopleApi.get()
            .run {
                getFriendCard(
                    personIdAsLong
                )
                    .map { cardIdFactory.create(it, None, None) }
                    .firstOrError()
            }
}

class ResolveExchangeCodeUseCase(
    override val scope: ScreenStateDispatcher,
    private val onlineExchangeRepository: ExchangeLinkRepository,
    private val onlineExchangeStatusListener: OnlineExchangeStatusListener
) : OneArgUseCase<String, Unit> {

    override fun getSingle(exchangeCode: String): io.reactivex.rxjava3.core.Single<Unit> {
        val resolved = onlineExchangeRepository.getSingle(exchangeCode)
        // All three states map to a Success status with the person id; a failed state still
        // succeeds, as save-as-friend.
        val status = io.reactivex.rxjava3.internal.operators.single.SingleMap(resolved) { state: PersonInfoState ->
            when (state) {
                is PersonInfoState.ResolvedState -> OnlineCytaTiaStatus.Success.ALREADY_LINKED(state.info.personId)
                is PersonInfoState.PendingState -> OnlineCytaTiaStatus.Success.EXCHANGE(state.info.personId)
                is PersonInfoState.FailedState -> OnlineCytaTiaStatus.Success.SAVE_AS_FRIEND(state.info.personId)
            }
        }
        // Errors from the lookup or the mapping become the status
        // CaseMapper.exchangeStatusFromError derives, so the listener hears about failures too.
        val recovered = io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn(status, CaseMapper.exchangeStatusFromError, null)
        // The listener runs after recovery, so it sees mapped and recovered statuses alike.
        val handled = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(recovered) { onlineExchangeStatusListener.onStatus(it as OnlineCytaTiaStatus) }
        // The cast is unchecked because the internal operators are used raw; the mapped value is
        // always Unit.
        @Suppress("UNCHECKED_CAST")
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(handled) { Unit } as io.reactivex.rxjava3.core.Single<Unit>
    }
}
