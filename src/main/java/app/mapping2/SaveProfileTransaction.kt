package app.mapping2

import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import app.model5.RealmQueries
import net.dorviria.sync.EightApiMapper

class SaveProfileTransaction(
    private val json: JsonNode
) : (RealmQueries, Realm) -> Unit {
    /**
     * Upserts only the "profile" child of the response, as the own person (SavePersonProfileTransaction).
     */
    override fun invoke(queries: RealmQueries, realm: Realm) {
        SavePersonProfileTransaction(json["profile"]).invoke(queries, realm)
    }
}
