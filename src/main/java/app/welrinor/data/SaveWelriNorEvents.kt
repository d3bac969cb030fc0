/*
 * Realm write step that stores a tab's held events. The onair_events and pickup_events arrays fill
 * two Group2 rows, and pickup_event_reports fills a Collection2. Each row gets an id built from
 * the tab kind and a status or origin name, and WelriNorRepository.observeHolder queries these
 * same three ids.
 */
package app.welrinor.data

import app.card.getArray
import realmjson.ReactiveExtensions as UseCaseHelpers
import pickup.PickUpOrigin
import pickup.PickUpStatus
import app.model2.Collection2
import app.model2.Group2
import app.model5.RealmQueries
import app.requirement.ActionLogCategory
import net.dorviria.sync.EightApiMapper
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

class SaveWelriNorEvents(
    private val kind: ActionLogCategory,
    private val json: JsonNode,
) : (RealmQueries, Realm) -> Unit {

    override fun invoke(p1: RealmQueries, realm: Realm) {
        // Local helper that fills a new group. It sets the group's id from the tab kind and the
        // status, stores each element of the named array through storeJson, and appends the
        // results to reports.
        fun Group2.saveEvent(status: PickUpStatus, fieldName: String) =
            apply {
                id = "welriNor_${kind.name}_${status.name}"
                json.getArray(fieldName)
                    .map { UseCaseHelpers.storeJson(realm, it) }
                    .also { reports.addAll(it) }
            }

        val onAirGroup = Group2().saveEvent(status = PickUpStatus.ONAIR, fieldName = "onair_events")
        val hiringGroup = Group2().saveEvent(status = PickUpStatus.PICK_UP, fieldName = "pickup_events")

        val hiringReports = Collection2().apply {
            id = "welriNor_${kind.name}_${PickUpOrigin.PICK_UP.name}"
            json.getArray("pickup_event_reports")
                .map { EightApiMapper.parseEventReport(realm, it) }
                .also { people.addAll(it) }
        }

        // The three rows are copied in only at the end, after every array has been read.
        realm.copyToRealmOrUpdate(onAirGroup)
        realm.copyToRealmOrUpdate(hiringGroup)
        realm.copyToRealmOrUpdate(hiringReports)
    }
}
