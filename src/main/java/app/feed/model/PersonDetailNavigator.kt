/*
 * Lets a caller open a person's detail view for a given share scope.
 */
package app.feed.model

import net.dorviria.domain.person.PersonId
import app.model4.ShareScope

interface PersonDetailNavigator {
    fun openPersonDetail(personId: PersonId, scope: ShareScope)
}
