/*
 * Realm write step that passes one event report JSON node, together with the open realm, to
 * EightApiMapper.parseEventReport.
 */
package app.welrinor.data

import app.model5.RealmQueries
import net.dorviria.sync.EightApiMapper
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

class SaveEventReport(private val json: JsonNode)
    : (RealmQueries, Realm) -> Unit {

    override fun invoke(p1: RealmQueries, realm: Realm) {
        EightApiMapper.parseEventReport(realm, json)
    }
}
