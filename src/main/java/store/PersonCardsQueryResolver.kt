package store

import net.dorviria.domain.person.PersonId

/** Looks up the cards held for one person (PersonCardsUseCase, lookup by person). */
interface PersonCardsQueryResolver {
    fun get(personId: PersonId): Any
}
