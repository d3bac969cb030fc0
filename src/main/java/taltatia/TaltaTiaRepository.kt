package taltatia

import card.view.CardRepository
import career.cards.CardList
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardId

/**
 * The career history (taltaTia) as the reorder screen edits it: the own cards in the order of the
 * current-job and past-job id lists the user drags.
 */
class TaltaTiaRepository(
    private val cardRepository: CardRepository,
    private val currentJobCardIds: CardList,
    private val pastJobCardIds: CardList,
) {
    /** The own cards of [cardIds], in that order; ids with no stored card are left out. */
    fun get(cardIds: List<CardId>): List<Card> {
        val cards = cardRepository.getCards().associateBy { it.cardId }
        return cardIds.mapNotNull { cards[it.value] }
    }

    /**
     * Drops [cardIds] from the edited id lists once they are saved: a list left empty is filled
     * again from the stored cards when the screen next loads it.
     */
    fun clear(cardIds: List<CardId>) {
        val saved = cardIds.map { it.value }.toSet()
        currentJobCardIds.cards = currentJobCardIds.cards.filterNot { it.value in saved }
        pastJobCardIds.cards = pastJobCardIds.cards.filterNot { it.value in saved }
    }
}
