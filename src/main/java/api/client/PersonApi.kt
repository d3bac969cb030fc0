/*
 * Reads a person and their timeline by a string identifier, and follows or unfollows them by
 * numeric id. It also reads a person within a team network. The timeline comes as two overloads:
 * without a cursor for the first page, and with a cursor for later pages.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface PersonApi {
  @retrofit2.http.GET("/p/{identifier}.json")
  fun getPerson(@retrofit2.http.Path("identifier") identifier: String): Observable<JsonNode>

  /**
   * A later page is fetched by passing the cursor for the page to continue from. The cursor is
   * non-null, so use the two-argument overload for the first page.
   */
  @retrofit2.http.GET("/p/{identifier}/timeline.json")
  fun getPersonTimeline(
      @retrofit2.http.Path("identifier") identifier: String,
      @retrofit2.http.Query("limit") limit: Int,
      @retrofit2.http.Query("cursor") cursor: String
  ): Observable<JsonNode>

  /** The first page of the timeline (no cursor). */
  @retrofit2.http.GET("/p/{identifier}/timeline.json")
  fun getPersonTimeline(
      @retrofit2.http.Path("identifier") identifier: String,
      @retrofit2.http.Query("limit") limit: Int
  ): Observable<JsonNode>

  /**
   * Follow and unfollow share this path. POST creates the follow, and DELETE on the same path
   * removes it.
   */
  @retrofit2.http.POST("/p/{person_id}/follow.json")
  fun createFollow(@retrofit2.http.Path("person_id") personId: Long): Completable

  @retrofit2.http.DELETE("/p/{person_id}/follow.json")
  fun deleteFollow(@retrofit2.http.Path("person_id") personId: Long): Completable

  /**
   * Both Long ids fill path segments. For example, team 5 and person 9 give
   * /team_network/5/people/9.json.
   */
  @retrofit2.http.GET("/team_network/{team_id}/people/{person_id}.json")
  fun getTeamNetworkPerson(@retrofit2.http.Path("team_id") teamId: Long, @retrofit2.http.Path("person_id") personId: Long): Single<JsonNode>
}
