/*
 * Maps the current user's realm profile to a Reference2 status, emitting it on each profile change
 * and caching the latest; getValue falls back to a direct realm read when nothing is cached.
 */
package app.person6

import app.model.PersonProfile
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.person2.PersonIdRawValueRepository
import app.person2.PersonStatusSource
import person.gender.Reference2
import io.reactivex.rxjava3.core.Observable

class PersonStatusFlow(
    private val realmManager: RealmProvider,
    private val myPersonIdSource: PersonIdRawValueRepository
) : PersonStatusSource {
    
    /**
     * Cleared by the asChangesetObservable callback, which makes getValue go back to realm.
     */
    private var status: Reference2? = null
    
    private val statusFlow: Observable<Reference2> = realmManager
        .asChangesetObservable({
            // The user id is read from myPersonIdSource inside the query, so a failing id lookup
            // surfaces in this stream.
            it.where(PersonProfile::class.java)
                .equalTo("personIdRaw", myPersonIdSource.value)
                .findAll()
        }) { status = null }
        .map { it.collection.first()!! }
        .map { it.toStatus() }
        .doOnNext { status = it }
    
    override fun observeChanges(): Observable<Reference2> = statusFlow.hide()
    
    override fun getValue(): Reference2 = status ?: realmManager.readQuery {
        requireMe(it).toStatus()
    }
    
    /**
     * Order matters: an unpinned profile is Unspecified even when deleted, a pinned deleted one is
     * Pending, and a null starred counts as false and gives Linked.
     */
    private fun PersonProfile.toStatus(): Reference2 = when {
        !isPinned -> Reference2.Unspecified()
        isDeleted -> Reference2.Pending(subtitle)
        starred ?: false -> Reference2.Identified(subtitle)
        else -> Reference2.Linked(subtitle)
    }
    
}
