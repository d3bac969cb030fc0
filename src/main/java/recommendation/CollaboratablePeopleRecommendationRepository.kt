package recommendation

import app.rx.Observable2
import com.fasterxml.jackson.databind.JsonNode

/**
 * Saves raw JSON and exposes the parsed recommendations as a stream.
 */
interface CollaboratablePeopleRecommendationRepository {
    fun save(node: JsonNode)
    fun read(): Observable2<List<CollaboratablePeopleRecommendation>>
}
