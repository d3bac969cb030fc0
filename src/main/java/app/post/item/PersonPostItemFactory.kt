/*
 * Declares a lookup that maps a PersonId to a PostItemProvider.
 */
package app.post.item

import net.dorviria.domain.person.PersonId

interface PersonPostItemFactory {
    fun getDisplayName(personId: PersonId): PostItemProvider
}
