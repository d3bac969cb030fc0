package app.mapping2

import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.cytatia.OnlineExchangeStatusListener
import exchange.ExchangeLinkRepository
import app.dispatch.ResponseMapper
import app.person2.CardIdFactory
import rx.CommonMappers

/**
 * Use case that fetches a friend's card by person id and turns the response into a card id.
 */
class ExchangeCodeUseCase(
    override val dispatcher: ScreenStateDispatcher,
    private val peopleApi: ApiProvider<PeopleApi>,
    private val cardIdFactory: CardIdFactory
) : OneArgUseCase<Long, Unit> {

    override fun getSingle(param: Long): io.reactivex.rxjava3.core.Single<*> =
        loadPerson(param)

    /**
     * The person id is passed as a raw Long; the result type is left unbound.
     */
    fun loadPerson(personIdAsLong: Long): io.reactivex.rxjava3.core.Single<*> =
        peopleApi.get()
            .run {
                getFriendCard(
                    personIdAsLong
                )
                    .w { cardIdFactory.create(it) }
                    .I()
            }
}

/**
 * Resolves an exchange code and reports the resulting status to [onlineExchangeStatusListener].
 */
class ResolveExchangeCodeUseCase(
    override val dispatcher: ScreenStateDispatcher,
    private val onlineExchangeRepository: ExchangeLinkRepository,
    private val onlineExchangeStatusListener: OnlineExchangeStatusListener
) : OneArgUseCase<String, Unit> {

    override fun getSingle(exchangeCode: String): io.reactivex.rxjava3.core.Single<*> {
        val resolved = onlineExchangeRepository.resolveExchangeCode(exchangeCode)
        val status = io.reactivex.rxjava3.internal.operators.single.SingleMap(resolved, ResponseMapper.EXCHANGE_STATUS)
        // Errors are mapped to a status value, so the listener still receives a status when
        // resolution fails.
        val recovered = io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn(status, ExchangeStatusMappers.ERROR_STATUS, null)
        val handled = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(recovered) { onlineExchangeStatusListener.onStatus(it) }
        // Callers get only completion, never the status itself.
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(handled, CommonMappers.TO_UNIT)
    }
}
