package card.view

import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource

/**
 * Lets through the card changes that can touch the profile cards: a reset (all cards) or an update
 * of Profile cards.
 */
internal object CardChangeFilter : Predicate<CardSqliteDataSource.CardSourceEvent> {
    override fun test(event: CardSqliteDataSource.CardSourceEvent): Boolean =
        event !is CardSqliteDataSource.CardSourceUpdate || event.kind == Card.CardKind.Profile
}
