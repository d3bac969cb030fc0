/*
 * Serves unread badge counts from the stored CountRecord, both as a value read on demand and as a
 * stream of updates.
 */
package app.career2

import app.card.toUnreadBadgeCounts
import badge.UnreadBadgeCounts
import badge.UnreadBadgeCountsSource
import app.model.CountRecord
import app.model5.RealmProvider
import app.model5.asChangesetObservable

class CareerRepository(private val realm: RealmProvider) : UnreadBadgeCountsSource {

    /**
     * Each Realm changeset over all CountRecords yields the counts of the first record; share()
     * lets every subscriber reuse one upstream subscription.
     */
    private val changes =
        realm.asChangesetObservable({ realm -> realm.where(CountRecord::class.java).findAll() })
            .map { it.collection.first()!!.toUnreadBadgeCounts() }
            .share()

    override val value: UnreadBadgeCounts
        get() = realm.readQuery(CareerReadFunction(this))

    override fun observeChanges() = changes
}
