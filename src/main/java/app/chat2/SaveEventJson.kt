/*
 * Write step that maps a visitor reply node into a participant record via ParticipantJsonMapper;
 * FetchRoomUseCase runs it inside writeTransaction.
 */
package app.chat2

import app.job.mapping.ParticipantJsonMapper
import app.model5.RealmQueries
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

internal class SaveEventJson(
    private val node: JsonNode
) : (RealmQueries, Realm) -> Unit {

    override fun invoke(
        queries: RealmQueries,
        realm: Realm
    ) {
        ParticipantJsonMapper.instance.toParticipant(realm, node)
    }
}
