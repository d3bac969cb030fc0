package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import zb.s_2

/**
 * Uses the s_2 wrapper where most other APIs here use m_2.
 */
interface PeopleRecommendationApi {
    @GET("/collaboratable_people_recommendations.json")
    fun getRecommendedPeople(): s_2<JsonNode>
}
