package api.client

import com.fasterxml.jackson.databind.JsonNode
import zb.b_2
import zb.s_2

/**
 * Lists and removes followed people and companies; list defaults are page 1, 30 per page, sorted
 * by "desc_date".
 */
interface FollowingApi {
  @v00.f_2("/following/people.json")
  fun getFollowingPeople(
      @v00.t_2("page") page: Int? = 1,
      @v00.t_2("per_page") perPage: Int? = 30,
      @v00.t_2("sort") sort: String? = "desc_date",
      @v00.t_2("keyword") keyword: String? = null
  ): s_2<JsonNode>

  /**
   * Removes several entries in one call; ids is a single string query value, so callers join them
   * beforehand.
   */
  @v00.b_2("/following/people.json")
  fun deleteFollowingPeople(
      @v00.t_2("ids") ids: String
  ): b_2

  @v00.f_2("/following/companies.json")
  fun getFollowingCompanies(
      @v00.t_2("page") page: Int? = 1,
      @v00.t_2("per_page") perPage: Int? = 30,
      @v00.t_2("sort") sort: String? = "desc_date",
      @v00.t_2("keyword") keyword: String? = null
  ): s_2<JsonNode>

  @v00.b_2("/following/companies.json")
  fun deleteFollowingCompanies(
      @v00.t_2("ids") ids: String
  ): b_2
}
