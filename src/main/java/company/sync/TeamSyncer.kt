/*
 * Replaces all stored team stamps with the team ids from a company JSON. onJsonReceived turns each
 * team entry's team_id into an unmanaged StampRecord. TeamWriteTransaction then deletes every
 * existing StampRecord before inserting the new ones.
 */
package company.sync

import app.card.getLong
import app.company.vp.CompanyJsonListener
import app.model5.RealmProvider
import app.model5.RealmQueries
import com.fasterxml.jackson.databind.JsonNode
import app.model.StampRecord
import io.realm.Realm
import io.realm.RealmList

class TeamSyncer(private val database: RealmProvider) : CompanyJsonListener {
    override fun onJsonReceived(json: JsonNode) {
        database.writeTransaction(
            TeamWriteTransaction(
                json["team"]?.let { list ->
                    RealmList<StampRecord>().apply {
                        addAll(list.map { node -> StampRecord().apply { stamp = node.getLong("team_id") } })
                    }
                },
            ),
        )
    }

    class TeamWriteTransaction(private val teams: RealmList<StampRecord>?) : Function2<RealmQueries, Realm, Unit> {
        override fun invoke(queries: RealmQueries, realm: Realm) {
            // Deletion runs even when the JSON has no team field, so a missing field clears all
            // stamps.
            realm.delete(StampRecord::class.java)

            teams?.let{
                realm.insert(it)
            }
        }
    }
}
