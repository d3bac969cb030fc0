package app.mapping2

import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import app.model5.RealmQueries
import net.dorviria.sync.EightApiMapper

class SaveProfileTransaction(
    private val json: JsonNode
) : (RealmQueries, Realm) -> Unit {
    /**
     * Upserts only the "profile" child of the response.
     */
    override fun invoke(queries: RealmQueries, realm: Realm) {
        EightApiMapper.upsertPersonDetail(realm, json["profile"])
    }
}
