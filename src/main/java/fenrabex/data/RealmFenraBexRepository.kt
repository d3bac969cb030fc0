/*
 * Stores action logs as CounterRecord rows. updatedAt holds the job id, hits holds the route kind
 * value, misses holds the action kind value, and id holds the action id. getItems maps the rows
 * back to logs, addItem inserts one row, and setItems deletes the rows that match the given items.
 */
package fenrabex.data

import app.company.vp.ConnectionListStore
import app.tallarex.ActionKind
import app.tallarex.FenraBexActionLog
import app.tallarex.RouteKind
import app.model3.CounterRecord
import app.model5.RealmProvider
import net.dorviria.domain.fenraBex.FenraBexId

class RealmFenraBexRepository(private val realmManager: RealmProvider) :
    ConnectionListStore {
    override fun getItems(): List<FenraBexActionLog> {
        return realmManager.readQuery { realm ->
            val rs = realm.where(CounterRecord::class.java).findAll()
            rs.map {
                FenraBexActionLog(
                    FenraBexId(it.updatedAt),
                    RouteKind.values().firstOrNull { r -> r.value == it.hits }
                        ?: throw IllegalArgumentException("value is ${it.hits}"),
                    ActionKind.values().firstOrNull { a -> a.value == it.misses }
                        ?: throw IllegalArgumentException("value is ${it.misses}"),
                    it.id,
                )
            }
        }
    }

    override fun addItem(item: FenraBexActionLog) {
        realmManager.writeTransaction { realm ->
            realm.copyToRealm(CounterRecord().apply {
                id = item.actionId
                updatedAt = item.fenraBexId.value
                hits = item.routeKind.value
                misses = item.actionKind.value
            })
        }
    }

    override fun setItems(items: List<FenraBexActionLog>) {
        realmManager.writeTransaction { realm ->
            items.forEach {
                // Each item's actionId is matched against the key field. Items with no matching
                // row delete nothing.
                realm.where(CounterRecord::class.java).apply {
                    equalTo(CounterRecord::key.name, it.actionId)
                }.findAll().deleteAllFromRealm()
            }
        }
    }
}
