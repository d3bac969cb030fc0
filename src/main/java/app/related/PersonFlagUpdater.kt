/*
 * Writes a person's link state into the Realm-backed store inside one write transaction.
 */
package app.related

import app.person2.PersonLinkStateUpdater
import net.dorviria.domain.person.PersonId
import app.model5.RealmProvider

class PersonFlagUpdater(
    val realmManager: RealmProvider,
) : PersonLinkStateUpdater {

    override fun setLinked(personId: PersonId, linked: Boolean) {
        realmManager.writeTransaction {
            // The linked flag is stored in the person's blocked field, looked up by the raw id
            // value.
            requirePersonById(it, personId.value).blocked = linked
        }
    }
}
