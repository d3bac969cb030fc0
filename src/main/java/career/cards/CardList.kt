/*
 * Declares a replaceable, ordered list of card ids, a call that moves a card between positions,
 * and a stream of from-to moves.
 */
package career.cards

import net.dorviria.domain.card.CardId
import io.reactivex.rxjava3.core.Observable

interface CardList {
    var cards: List<CardId>

    fun moves(): Observable<MoveEvent>
    fun moveCard(fromPosition: Int, toPosition: Int)

    data class MoveEvent(val from: Int, val to: Int)
}
