/*
 * Stores incoming unread badge counts by updating the single existing CountRecord inside a write
 * transaction.
 */
package app.career2

import badge.UnreadBadgeCounts
import badge.UnreadBadgeCountsListener
import app.model.CountRecord
import app.model5.RealmProvider

internal class CareerWriter(private val realm: RealmProvider) : UnreadBadgeCountsListener {

    override fun onUnreadBadgeCounts(counts: UnreadBadgeCounts) {
        realm.writeTransaction { realm ->
            realm.where(CountRecord::class.java).findFirst()!!.apply {
                total = counts.feedUnreadNum
                unread = counts.newsUnreadNum
                seen = counts.talkUnreadNum
            }
        }
    }
}
