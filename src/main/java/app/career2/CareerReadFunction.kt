/*
 * Converts the first CountRecord in a Realm to UnreadBadgeCounts; CareerRepository passes it to
 * readQuery.
 */
package app.career2

import badge.UnreadBadgeCounts
import app.card.toUnreadBadgeCounts
import app.model.CountRecord
import app.model5.RealmQueries
import io.realm.Realm

internal class CareerReadFunction(
    private val repository: CareerRepository
) : (RealmQueries, Realm) -> UnreadBadgeCounts {

    override fun invoke(queries: RealmQueries, realm: Realm): UnreadBadgeCounts {
        // With no CountRecord stored, !! throws.
        return realm.where(CountRecord::class.java).findFirst()!!.toUnreadBadgeCounts()
    }
}
