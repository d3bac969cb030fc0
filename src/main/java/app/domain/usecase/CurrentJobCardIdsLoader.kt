package app.domain.usecase

import career.cards.CardList
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import paging.CardDataSource

class CurrentJobCardIdsLoader(
    private val dispatcher: ScreenStateDispatcher,
    @JvmField val currentJobCardIdRepository: CardList,
    @JvmField val paging: CardDataSource
) : TwoArgUseCase<Int, Int, Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    /**
     * Loading is deferred until subscription, and both arguments go to the callable unchanged.
     */
    override fun getSingle(updatedTimestamp : Int, maximumMessageId : Int) : io.reactivex.rxjava3.core.Single<Unit> {
        return io.reactivex.rxjava3.core.Single.fromCallable(CurrentJobCardsCallable(this, updatedTimestamp, maximumMessageId)).map { Unit }
    }

    /**
     * Moves a card within the current-job id list; positions count current-job cards only (the drag-and-drop
     * reorder of the career screen).
     */
    fun move(fromPosition: Int, toPosition: Int) = currentJobCardIdRepository.moveCard(fromPosition, toPosition)
}
