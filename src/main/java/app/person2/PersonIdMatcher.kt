/*
 * Tells whether a PersonId's value equals the raw Long currently held by the injected repository.
 */
package app.person2

import net.dorviria.domain.person.PersonId

class PersonIdMatcher constructor(private val personIdRawValueRepository: PersonIdRawValueRepository) {

    fun matches(personId: PersonId) =
        personId.value == personIdRawValueRepository.value
}
