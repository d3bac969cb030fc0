/*
 * Reads a card's companyId, which may be null.
 */
package app.card

import net.dorviria.datasource.sqlite.Card

object GetCardFieldFunction : Function1<Card, String?> {
    override fun invoke(card: Card): String? {
        return card.companyId
    }
}
