package career.cards

import net.dorviria.domain.card.CardId
import zb.Observable2

interface CardList {
    var cards: List<CardId>

    /**
     * Emits a MoveEvent for card reorders.
     */
    fun moves(): Observable2<MoveEvent>
    fun moveCard(fromPosition: Int, toPosition: Int)

    data class MoveEvent(val from: Int, val to: Int)
}
