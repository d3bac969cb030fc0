package app.card

import app.model.CardRecord
import com.fasterxml.jackson.databind.JsonNode
import extensions.toCardRecord
import io.realm.Realm

/**
 * The company network search's name for reading a contact node (see extensions.toCardRecord).
 */
object CompanyUtils {

    @JvmStatic
    fun toCardRecord(contactNode: JsonNode, realm: Realm): CardRecord = contactNode.toCardRecord(realm)
}
