/*
 * Looks up a card in the SQLite data source by the raw value of its id, always as CardKind.Eight,
 * returning whatever getCard returns.
 */
package app.card

import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.domain.card.CardId

class FindCardFunction(
    private val database: CardSqliteDataSource
) : Function1<CardId, Card?> {
    override fun invoke(cardId: CardId): Card? {
        return database.getCard(cardId.value, Card.CardKind.Eight)
    }
}
