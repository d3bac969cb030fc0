/*
 * Realm write step that parses each element of the event_reports array into an event report. It
 * gathers the results into one Collection2 and copies that into the realm.
 */
package app.welrinor.data

import app.card.getArray
import pickup.PickUpOrigin
import app.model2.Collection2
import app.model5.RealmQueries
import app.requirement.ActionLogCategory
import net.dorviria.sync.EightApiMapper
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

class SaveEventReports(
    private val reportsJson: JsonNode, private val kind: ActionLogCategory
) : (RealmQueries, Realm) -> Unit {
    override fun invoke(p1: RealmQueries, realm: Realm) {
        this.reportsJson
            .getArray("event_reports")
            .map { EightApiMapper.parseEventReport(realm, it) }
            .let { list ->
                Collection2()
                    .apply {
                        // With kind name K this id is welriNor_K_OTHER, the same id that
                        // WelriNorRepository.observeEvents queries for.
                        id = "welriNor_${kind.name}_${PickUpOrigin.OTHER.name}"
                        people.addAll(list)
                        realm.copyToRealmOrUpdate(this)
                    }
            }

    }
}
