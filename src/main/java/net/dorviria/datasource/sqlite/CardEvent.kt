/*
 * Sealed set of card change events, three carrying the affected PersonId, two parameter-free
 * singletons.
 */
package net.dorviria.datasource.sqlite

import net.dorviria.domain.person.PersonId

sealed class CardEvent {
    object Initial: CardEvent()

    data class Created(val personId: PersonId) : CardEvent()

    data class Updated(val personId: PersonId) : CardEvent()

    data class ExchangeDate(val personId: PersonId) : CardEvent()

    object Removed : CardEvent()
}
