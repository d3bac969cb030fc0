package cct.transport

import app.chat2.CreateRoomWithPersons
import app.chat2.SaveRoomListJson
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer

/**
 * Stores the room the create-room call answers with (the same upsert a renamed room gets), so the
 * new room is in the local store before its id is handed on. kind is the dispatch number its
 * caller passes (16); it selects nothing else.
 */
class RoomCreatedConsumer(private val useCase: CreateRoomWithPersons, val kind: Int) : Consumer<JsonNode> {
    override fun accept(json: JsonNode) {
        useCase.personStore.writeTransaction(SaveRoomListJson(json))
    }
}
