/*
 * Returns a new DeleteMemoEvents for each person id, handing it the shared RealmProvider and
 * UserStatusRepository. Nothing is cached, so two calls for one id give separate objects.
 */
package app.person3

import net.dorviria.domain.person.PersonId
import persondomain.PersonUserStatusFlow
import persondomain.PersonUserStatusFlowFactory
import app.model5.RealmProvider
import app.userstatus.UserStatusRepository

internal class PersonUserStatusSourceFactory(
    private val realmManager: RealmProvider,
    private val userStatusStore: UserStatusRepository
) : PersonUserStatusFlowFactory {
    override fun getFlow(personId: PersonId): PersonUserStatusFlow =
        DeleteMemoEvents(personId, realmManager, userStatusStore)
}
