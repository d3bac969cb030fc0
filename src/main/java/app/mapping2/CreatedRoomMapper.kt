package app.mapping2

import app.card.getLong
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.chat.RoomId

/** Reads the id of a room from its JSON object (key "id", as RoomJsonMapper stores rooms). */
enum class CreatedRoomMapper : Function<JsonNode, RoomId> {
    ROOM_ID;

    override fun apply(json: JsonNode): RoomId = RoomId(json.getLong("id"))
}
