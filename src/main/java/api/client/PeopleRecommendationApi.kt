package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

/**
 * Uses the Single wrapper where most other APIs here use m_2.
 */
interface PeopleRecommendationApi {
    @GET("/collaboratable_people_recommendations.json")
    fun getRecommendedPeople(): Single<JsonNode>
}
