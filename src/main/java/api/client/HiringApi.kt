package api.client

import com.fasterxml.jackson.databind.JsonNode
import app.deeplink.DeeplinkBody
import zb.b_2
import zb.s_2

/**
 * Declares hiring endpoints that fetch requirements, post room reactions, read visit notices and
 * create entries.
 */
interface HiringApi {
  /**
   * Fetches several requirements in one call; the ids are sent under the "ids[]" query name.
   */
  @v00.f_2("/hiring/bulk_fetch_requirements.json")
  fun getBulkFetchRequirements(@v00.t_2("ids[]") requirementIds: LongArray): s_2<JsonNode>

  @v00.o_2("/hiring/rooms/{roomId}/reactions.json")
  fun createRoomReaction(
      @v00.s_2("roomId") roomId: Long,
      @v00.a_2 body: DeeplinkBody
  ): s_2<JsonNode>

  @v00.f_2("/hiring/company_visit_notices/{company_visit_notice_id}.json")
  fun getCompanyValviLia(@v00.s_2("company_visit_notice_id") companyValviLiaId: Long): s_2<JsonNode>

  /**
   * No .json suffix; companyId is a String while requirementId is a Long.
   */
  @v00.o_2("/hiring/companies/{companyId}/requirements/{requirementId}/entries")
  fun createRequirementEntry(
      @v00.s_2("companyId") companyId: String,
      @v00.s_2("requirementId") requirementId: Long
  ): b_2
}
