/*
 * Receives JSON nodes through the callback interface and saves each one with RoomJsonMapper, using
 * one Realm write transaction per node.
 */
package app.chat.room2

import app.chat4.JsonNodeCallback
import app.job.mapping.RoomJsonMapper
import app.model5.RealmProvider
import com.fasterxml.jackson.databind.JsonNode

internal class JsonStorageAdapter(
    private val realmManager: RealmProvider
) : JsonNodeCallback {
    override fun accept(jsonNode: JsonNode) {
        realmManager.writeTransaction {
            RoomJsonMapper.instance.save(it, jsonNode)
        }
    }
}
