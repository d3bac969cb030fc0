/*
 * Read-only calls into a team network, each returning raw JSON. They cover contacts shared with
 * one person, a paged and sorted list of people, and a keyword search.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface TeamNetworkApi {

    @GET("/team_network/{team_id}/people/{person_id}/shared_contacts.json")
    fun getSharedContacts(@Path("team_id") teamId: Long, @Path("person_id") personId: Long): Single<JsonNode>

    /**
     * page and per_page set the paging window, and sort is an integer code passed through
     * unchanged.
     */
    @GET("/team_network/{teamId}/people.json")
    fun getTeamPeople(@Path("teamId") networkId: Long, @Query("page") page: Int, @Query("per_page") perPage: Int, @Query("sort") sort: Int): Single<JsonNode>

    @GET("/team_network/{teamId}/search.json")
    fun searchTeamNetwork(@Path("teamId") teamId: Long, @Query("keywords") keywords: String): Single<JsonNode>

}
