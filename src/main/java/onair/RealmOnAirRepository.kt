/*
 * Stores and observes on-air events in Realm. observeDetail reacts to changesets of the id query
 * by re-reading the event through EventByIdReader on the io scheduler, keeping only the latest
 * value under backpressure. cacheSnapshot and both flag setters each run inside one
 * writeTransaction, and queryEventById is shared by both readers.
 */
package onair

import com.fasterxml.jackson.databind.JsonNode
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.requirement.company.EventRepository
import app.requirement.Event
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.domain.onAir.EventId
import core.option.Option
import realmjson.ReactiveExtensions
import app.model2.Reminder
import app.model2.Schedule
import io.reactivex.rxjava3.core.Flowable

class RealmOnAirRepository(private val realmManager: RealmProvider) : EventRepository {

    override fun observeDetail(eventId: EventId): Flowable<Option<Event>> {
        // The changeset contents are not used; each emission triggers a fresh readQuery, so
        // downstream receives the current lookup result.
        return realmManager.asChangesetObservable({ realm -> queryEventById(realm, eventId) })
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .map { realmManager.readQuery(EventByIdReader(eventId)) }
            .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
    }

    override fun cacheSnapshot(data: JsonNode) {
        realmManager.writeTransaction { realm -> ReactiveExtensions.storeJson(realm, data) }
    }

    /**
     * Writes isLiked into isDeleted of the first Schedule with that id; when nothing matches,
     * nothing is written.
     */
    override fun setLiked(eventId: EventId, isLiked: Boolean) {
        realmManager.writeTransaction { realm ->
            with(realm.where(Schedule::class.java)) {
                equalTo("id", eventId.value)
                findFirst()?.apply {
                    isDeleted = isLiked
                }
            }
        }
    }

    /**
     * Same lookup as setLiked, storing willRemind in isEnabled.
     */
    override fun setWillRemind(eventId: EventId, willRemind: Boolean) {
        realmManager.writeTransaction { realm ->
            with(realm.where(Schedule::class.java)) {
                equalTo("id", eventId.value)
                findFirst()?.apply {
                    isEnabled = willRemind
                }
            }
        }
    }

    companion object {
        /**
         * Returns every Reminder with that id; EventByIdReader uses only the first.
         */
        fun queryEventById(realm: Realm, eventId: EventId): RealmResults<Reminder> {
            val query = realm.where(Reminder::class.java)
            return query.equalTo("id", eventId.value).findAll()
        }
    }
}
