/*
 * Creates a new PersonExistsSource for each id, all sharing the factory's RealmProvider, so each
 * one keeps its own loaded flag.
 */
package app.person3

import net.dorviria.domain.person.PersonId
import app.model.PersonRecord
import persondomain.PersonRecordFactory
import app.model5.RealmProvider

internal class PersonRecordSourceFactory(
    private val realmManager: RealmProvider
) : PersonRecordFactory {
    override fun create(id: PersonId): PersonRecord = PersonExistsSource(realmManager, id)
}
