/*
 * Requirement endpoints for posting JSON actions, fetching a requirement by its hash and creating
 * entries by id.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import app.deeplink.JsonRequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface RequirementApi {
  @retrofit2.http.POST("/requirements/actions.json")
  fun updateRequirementActions(
      @retrofit2.http.Body body: JsonRequestBody
  ): Completable

  /**
   * This path has no .json suffix, and the body arrives as a String rather than a JsonNode.
   */
  @retrofit2.http.GET("/requirements/{requirement_id_hash}")
  fun getRequirementByHash(@retrofit2.http.Path("requirement_id_hash") requirementIdHash: String): Observable<String>

  @retrofit2.http.POST("/requirements/{requirement_id}/entries.json")
  fun createRequirementEntries(
      @retrofit2.http.Path("requirement_id") requirementId: String
  ): Observable<JsonNode>
}
