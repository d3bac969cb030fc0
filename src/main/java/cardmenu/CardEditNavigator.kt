/*
 * Pairs an optional ActionLogger with a callback that opens a card's edit screen.
 */
package cardmenu

import app.actionlog.ActionLogger
import net.dorviria.domain.card.CardId

class CardEditNavigator(
  val store: ActionLogger?,
  val actions: CardEditActions
) {
  interface CardEditActions {
    fun openCardEdit(cardId: CardId)
  }
}
