package app.company4

import api.client.ApiProvider
import api.client.HiringApi
import app.chat4.JsonNodeCallback
import app.deeplink.JsonRequestBody as ReactionPayload
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import hiring.ReplyIntent
import net.dorviria.domain.chat.RoomId

/**
 * Sends a reaction to the given chat room.
 *
 * @property scope The dispatch scope.
 * @property client The API provider.
 */
class RoomReactionSender(
    override val scope: UseCaseDispatcher,
    private val client: ApiProvider<HiringApi>,
    private val mapper: JsonNodeCallback,
) : TwoArgUseCase<RoomId, ReplyIntent, Unit> {

    /**
     * Builds a JSON body carrying the reaction kind and posts it to the room.
     */
    override fun getSingle(roomId: RoomId, reaction: ReplyIntent): Single<Unit> {
        val api = client.get()
        val roomValue = roomId.value
        val factory = JsonNodeFactory.instance
        val node = factory.objectNode()
        // The key must stay snake_case to match the request body; the numeric reaction value is
        // sent as a JSON number, not a string.
        node.set<JsonNode>("reaction_kind", factory.numberNode(reaction.value))

        // The room JSON of the reply goes to the callback (stored), then the reply is mapped to an
        // empty result.
        return api.createRoomReaction(roomValue, ReactionPayload(node))
            .doOnSuccess { mapper.accept(it) }
            .map { Unit }
    }
}
