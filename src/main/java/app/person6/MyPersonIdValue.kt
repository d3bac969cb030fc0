/*
 * Holds the user's id read once at construction; any exception from the repository surfaces then,
 * and later changes are not picked up.
 */
package app.person6

import app.person2.PersonIdRawValueRepository
import app.person2.PersonIdSource
import net.dorviria.domain.person.PersonId

/**
 * 自身のユーザーIDの値を取得します。
 */

class MyPersonIdValue(myPersonIdRawValueRepository: PersonIdRawValueRepository) : PersonIdSource {
    
    private val personId = PersonId(myPersonIdRawValueRepository.value)
    
    override fun getValue(): PersonId = personId
    
}
