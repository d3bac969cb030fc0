/*
 * Creates a new PersonStatusSource for each requested id, passing the shared RealmProvider; no
 * source is reused between calls.
 */
package app.person3

import net.dorviria.domain.person.PersonId
import app.person6.PersonStatusFlow
import persondomain.PersonStatusFlowFactory
import app.model5.RealmProvider

internal class PersonSourceFactory(
    private val realmManager: RealmProvider
) : PersonStatusFlowFactory {
    override fun create(id: PersonId): PersonStatusFlow = PersonStatusSource(realmManager, id)
}
