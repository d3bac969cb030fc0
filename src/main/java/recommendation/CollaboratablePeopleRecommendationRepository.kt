/*
 * Declares saving recommendations from a JSON node and observing them as a list stream.
 */
package recommendation

import io.reactivex.rxjava3.core.Observable
import com.fasterxml.jackson.databind.JsonNode

interface CollaboratablePeopleRecommendationRepository {
    fun save(node: JsonNode)
    fun read(): Observable<List<CollaboratablePeopleRecommendation>>
}
