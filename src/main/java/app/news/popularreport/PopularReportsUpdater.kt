/*
 * Parses each report JSON node into a record inside the given Realm. It hands the wrapped reports
 * back through the shared reference because the transaction function returns Unit.
 */
package app.news.popularreport

import app.model5.RealmQueries
import app.requirement.WelriNorReport
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import kotlin.jvm.internal.Ref
import net.dorviria.sync.EightApiMapper

class PopularReportsUpdater(
    private val listHolder: Ref.ObjectRef<List<WelriNorReport>>,
    private val nodes: List<JsonNode>
) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        // Each report as GET /onair/event_reports/{id}.json answered it.
        val accounts = nodes.map { reportNode ->
            EightApiMapper.parseEventReport(realm, reportNode)
        }
        // Keeps the order of the nodes, with one report per node, and an empty node list gives an
        // empty list.
        val events = accounts.map { account -> WelriNorReport(account) }
        listHolder.element = events
    }
}
