package app.welrinor.data

import app.realm.WelriNorRealmQueries
import net.dorviria.sync.EightApiMapper
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

/**
 * Only parses the report into Realm; parseEventReport is relied on to store it.
 */
class SaveEventReport(private val json: JsonNode)
    : (WelriNorRealmQueries, Realm) -> Unit {

    override fun invoke(p1: WelriNorRealmQueries, realm: Realm) {
        EightApiMapper.parseEventReport(realm, json)
    }
}
