/*
 * Function object giving a PersonId's value as text, used as a joinToString transform.
 */
package app.label

import net.dorviria.domain.person.PersonId

/**
 * PersonIdを文字列に変換する
 */
object PersonIdStringMapper: (PersonId) -> String {
    override fun invoke(it: PersonId): String = it.value.toString()
}
