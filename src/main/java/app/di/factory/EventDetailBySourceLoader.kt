/*
 * Adds a participant to an event with a JSON body that says where the request came from, then sets
 * the local reminder flag and reloads the event's details. Each EventDetailSource variant gives a
 * nullable name, and each variant's toJson goes through the same private builder, which turns that
 * name into the request body.
 */
package app.di.factory

import api.client.ApiProvider
import api.client.EventApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.requirement.ActionLogCategory
import app.requirement.company.EventRepository
import app.deeplink.JsonRequestBody as DeepLinkNode
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.EventId
import io.reactivex.rxjava3.core.Single

class EventDetailBySourceLoader(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<EventApi>,
    private val repository: EventRepository,
    private val loadEventDetailUseCase: LoadEventDetailUseCase,
) : TwoArgUseCase<EventId, EventDetailBySourceLoader.EventDetailSource, Unit> {
    override fun getSingle(
        eventId: EventId,
        source: EventDetailSource,
    ): Single<Unit> {
        // The reminder flag is set only after the server call completes, and any error skips both
        // the flag and the reload.
        return apiProvider.get().addParticipant(
            eventId = eventId.value,
            body = source.toJson(),
        )
            .doOnComplete {
                repository.setWillRemind(eventId, true)
            }
            .andThen(loadEventDetailUseCase.getSingle(eventId).map { Unit })
    }

    sealed interface EventDetailSource {
        val name: String?

        fun toJson(): DeepLinkNode
        object NoneSource : EventDetailSource {
            override val name: String? = null

            override fun toJson(): DeepLinkNode {
                return jsonNodeOf(this)
            }
        }

        /**
         * The name is read from the category once, when the PickUp is built, not each time toJson
         * runs.
         */
        data class PickUp(val welriNorKind: ActionLogCategory) : EventDetailSource {
            override val name = welriNorKind.actionLogSourceString

            override fun toJson(): DeepLinkNode {
                return jsonNodeOf(this)
            }
        }
    }
}

private object EventDetailSourceJson {
    fun toJsonNode(data : EventDetailBySourceLoader.EventDetailSource ): DeepLinkNode {
        val jNode = JsonNodeFactory.instance
        val objectNode = jNode.objectNode()
        // A null name adds no field, so NoneSource sends an empty object, while a source whose
        // name is "banner" sends {"source":"banner"}.
        data.name?.let {
            objectNode.set<JsonNode>("source", jNode.textNode(it))
        }
        return DeepLinkNode(objectNode)
    }
}

private fun jsonNodeOf(data: EventDetailBySourceLoader.EventDetailSource): DeepLinkNode {
    return EventDetailSourceJson.toJsonNode(data)
}
