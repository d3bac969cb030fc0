/*
 * Supplies, when invoked, a text naming a person id, built from the id's toString.
 */
package exchange

import net.dorviria.domain.person.PersonId

/**
 * personIdを表すメッセージを返す
 */
class PersonIdMessage(private val personId: PersonId) : () -> Any {
    override fun invoke(): String {
        return "personId = $personId"
    }
}
