package app.domain.usecase

import career.cards.CardList
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import paging.CardDataSource

class PastJobCardIdsLoader(
    private val dispatcher: ScreenStateDispatcher,
    @JvmField val pastJobCardIdRepository: CardList,
    @JvmField val paging: CardDataSource
) : TwoArgUseCase<Int, Int, Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    /**
     * Loading is deferred until subscription, and both arguments go to the callable unchanged.
     */
    override fun getSingle(updatedTimestamp : Int, maximumMessageId : Int) : io.reactivex.rxjava3.core.Single<Unit> {
        return io.reactivex.rxjava3.core.Single.fromCallable(PastJobCardsCallable(this, updatedTimestamp, maximumMessageId)).map { Unit }
    }

    /**
     * Moves a card within the past-job id list; positions count past-job cards only (the drag-and-drop
     * reorder of the career screen).
     */
    fun move(fromPosition: Int, toPosition: Int) = pastJobCardIdRepository.moveCard(fromPosition, toPosition)
}
