package app.mapping2

import com.fasterxml.jackson.databind.JsonNode
import io.realm.m0_2
import app.model5.RealmQueries
import net.dorviria.sync.EightApiMapper

class SaveProfileTransaction(
    private val json: JsonNode
) : (RealmQueries, m0_2) -> Unit {
    /**
     * Upserts only the "profile" child of the response.
     */
    override fun invoke(queries: RealmQueries, realm: m0_2) {
        EightApiMapper.upsertPersonDetail(realm, json["profile"])
    }
}
