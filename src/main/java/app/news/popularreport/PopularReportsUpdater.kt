package app.news.popularreport

import app.json.arrayElements
import app.mapper.ReportMapper
import app.model5.RealmQueries
import app.requirement.WelriNorReport
import app.requirement.toWelriNorReport
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import kotlin.jvm.internal.Ref

class PopularReportsUpdater(
    private val listHolder: Ref.ObjectRef<List<WelriNorReport>>,
    private val eventsNode: JsonNode
) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        // Only the elements of the "event_reports" array are mapped.
        val nodes = eventsNode.arrayElements("event_reports")
        val accounts = nodes.map { reportNode ->
            ReportMapper.toReport(realm, reportNode)
        }
        val events = accounts.map { account -> account.toWelriNorReport() }
        // The result is handed back through the shared reference, since invoke returns Unit.
        listHolder.element = events
    }
}
