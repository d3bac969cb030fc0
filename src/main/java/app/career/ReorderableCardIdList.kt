/*
 * Keeps an ordered, mutable list of card ids and publishes each move as a MoveEvent to subscribers
 * of moves().
 */
package app.career

import career.cards.CardList
import com.jakewharton.rxrelay3.PublishRelay
import net.dorviria.domain.card.CardId
import io.reactivex.rxjava3.core.Observable

class ReorderableCardIdList : CardList {

    private var cardIds = arrayListOf<CardId>()

    override var cards: List<CardId>
        get() {
            return cardIds
        }
        set(value) {
            cardIds = ArrayList(value)
        }

    /**
     * Removes before inserting, so to indexes the shortened list, e.g. [a, b, c] from 0 to 2 gives
     * [b, c, a]; a bad index throws before any event is sent.
     */
    override fun moveCard(from: Int, to: Int) {
        val card = cardIds.removeAt(from)
        cardIds.add(to, card)
        changeRelay.accept(CardList.MoveEvent(from, to))
    }

    private val changeRelay = PublishRelay.create<CardList.MoveEvent>()
    override fun moves(): Observable<CardList.MoveEvent> {
        return changeRelay.hide()
    }
}
