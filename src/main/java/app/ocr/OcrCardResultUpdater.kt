/*
 * Updates the Session whose userId equals cardResultId, setting its profile from the JSON through
 * the API mapper and isAdmin to true; no match throws IllegalStateException.
 */
package app.ocr

import app.model.Session
import app.model5.RealmQueries
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import net.dorviria.sync.EightApiMapper as ApiMapper

class OcrCardResultUpdater(
    val repository: OcrCardResultRepository,
    val cardResultId: Long,
    val json: JsonNode
) : (RealmQueries, Realm) -> Unit {

    override fun invoke(queries: RealmQueries, realm: Realm) {
        realm.where(Session::class.java)
            .equalTo(Session::userId.name, cardResultId)
            .findFirst()
            ?.also {
                // A JSON null keeps the old profile, but isAdmin is still set.
                if (!json.isNull) it.profile = ApiMapper.upsertPersonDetail(realm, json)
                it.isAdmin = true
            }
            ?: throw IllegalStateException("OCRCardResult with id $cardResultId doesn't exist.")
    }
}
