package query

import net.dorviria.datasource.sqlite.Card

/** Looks up the cards of one card kind (PersonCardsUseCase, lookup by card kind). */
interface CardKindQueryResolver {
    fun get(cardKind: Card.CardKind): Any
}
