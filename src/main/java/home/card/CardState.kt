/*
 * Either a card to show, with its id, image URL and primary, entry and activation details, or
 * CardHidden, which carries nothing.
 */
package home.card

import app.profile.card.EntryStatus
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage

sealed class CardState {

    data class Card(
        val cardId: CardId,
        val cardImage: CardImage.Url,
        val isPrimary: Boolean,
        val entryStatus: EntryStatus,
        val isActivated: Boolean
    ) : CardState()

    object CardHidden : CardState()
}
