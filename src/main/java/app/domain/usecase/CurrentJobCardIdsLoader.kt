package app.domain.usecase

import career.cards.CardList
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import paging.CardDataSource

class CurrentJobCardIdsLoader(
    private val dispatcher: ScreenStateDispatcher,
    private val currentJobCardIdListRepository: CardList,
    private val paging: CardDataSource
) : TwoArgUseCase<Int, Int, Unit> {

    override fun getScope(): ScreenStateDispatcher = dispatcher

    /**
     * Loading is deferred until subscription, and both arguments go to the callable unchanged.
     */
    override fun getSingle(updatedTimestamp : Int, maximumMessageId : Int) : zb.s_2<Unit> {
        return zb.s_2.l(CurrentJobCardsCallable(this, updatedTimestamp, maximumMessageId))
    }
}
