package api.client

import com.fasterxml.jackson.databind.JsonNode
import app.deeplink.DeeplinkBody
import zb.b_2
import zb.m_2

/**
 * Declares requirement endpoints that post actions, resolve an id hash and create entries.
 */
interface RequirementApi {
  @v00.o_2("/requirements/actions.json")
  fun updateRequirementActions(
      @v00.a_2 body: DeeplinkBody
  ): b_2

  /**
   * Has no .json suffix, unlike its neighbours, and the response is typed as a String rather than
   * a JsonNode.
   */
  @v00.f_2("/requirements/{requirement_id_hash}")
  fun getRequirementByHash(@v00.s_2("requirement_id_hash") requirementIdHash: String): m_2<String>

  @v00.o_2("/requirements/{requirement_id}/entries.json")
  fun createRequirementEntries(
      @v00.s_2("requirement_id") requirementId: String
  ): m_2<JsonNode>
}
