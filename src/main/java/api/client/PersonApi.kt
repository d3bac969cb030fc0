package api.client

import com.fasterxml.jackson.databind.JsonNode
import zb.b_2
import zb.m_2
import zb.s_2

/**
 * Declares person lookups by string identifier and follow changes by numeric id.
 */
internal interface PersonApi {
  @v00.f_2("/p/{identifier}.json")
  fun getPerson(@v00.s_2("identifier") identifier: String): m_2<JsonNode>

  @v00.f_2("/p/{identifier}/timeline.json")
  fun getPersonTimeline(
      @v00.s_2("identifier") identifier: String,
      @v00.t_2("limit") limit: Int,
      @v00.t_2("cursor") cursor: String
  ): m_2<JsonNode>

  /**
   * Follow and unfollow share one path and differ only in method; the id is a Long here, unlike
   * the identifier string of getPerson.
   */
  @v00.o_2("/p/{person_id}/follow.json")
  fun createFollow(@v00.s_2("person_id") personId: Long): b_2

  @v00.b_2("/p/{person_id}/follow.json")
  fun deleteFollow(@v00.s_2("person_id") personId: Long): b_2

  /**
   * Reads a person within a team network; both ids are numeric path values.
   */
  @v00.f_2("/team_network/{team_id}/people/{person_id}.json")
  fun getTeamNetworkPerson(@v00.s_2("team_id") teamId: Long, @v00.s_2("person_id") personId: Long): s_2<JsonNode>
}
