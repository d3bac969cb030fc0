package listeners

import app.webview.ValueConsumer
import core.option.Option
import net.dorviria.domain.card.CardId

/**
 * Told which card the card pager of a profile shows; passes its id on as the selected card (the
 * value the profile state reads to pick the card whose details it shows).
 */
class CardSelectionHandler(private val selectedCardId: ValueConsumer<Option<CardId>>) {
    fun onCardSelected(cardId: CardId) = selectedCardId.accept(Option.of(cardId))
}
