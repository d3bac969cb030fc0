/*
 * Hiring endpoints for fetching requirements in bulk, reacting in rooms, reading a visit notice
 * and entering a requirement. JSON bodies come in prebuilt as JsonRequestBody.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import app.deeplink.JsonRequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface HiringApi {
  /**
   * Retrofit repeats the query parameter once per array element, so longArrayOf(3, 7) sends ids[]
   * twice, with 3 and 7. An empty array sends no ids[] at all.
   */
  @retrofit2.http.GET("/hiring/bulk_fetch_requirements.json")
  fun getBulkFetchRequirements(@retrofit2.http.Query("ids[]") requirementIds: LongArray): Single<JsonNode>

  @retrofit2.http.POST("/hiring/rooms/{roomId}/reactions.json")
  fun createRoomReaction(
      @retrofit2.http.Path("roomId") roomId: Long,
      @retrofit2.http.Body body: JsonRequestBody
  ): Single<JsonNode>

  /**
   * The Long id fills company_visit_notice_id in the path.
   */
  @retrofit2.http.GET("/hiring/company_visit_notices/{company_visit_notice_id}.json")
  fun getCompanyValviLia(@retrofit2.http.Path("company_visit_notice_id") companyValviLiaId: Long): Single<JsonNode>

  /**
   * This path has no .json suffix. companyId is a String while requirementId is a Long. The POST
   * carries no body.
   */
  @retrofit2.http.POST("/hiring/companies/{companyId}/requirements/{requirementId}/entries")
  fun createRequirementEntry(
      @retrofit2.http.Path("companyId") companyId: String,
      @retrofit2.http.Path("requirementId") requirementId: Long
  ): Completable
}
