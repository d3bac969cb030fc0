/*
 * Lists followed people and companies a page at a time and unfollows them in bulk. The people and
 * company methods are symmetrical and differ only in path. Kotlin callers that omit an argument
 * get the declared defaults, and any null query value is dropped from the URL.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FollowingApi {
  /**
   * Called with no arguments, this sends page=1&per_page=30&sort=desc_date and omits keyword
   * because it is null.
   */
  @retrofit2.http.GET("/following/people.json")
  fun getFollowingPeople(
      @retrofit2.http.Query("page") page: Int? = 1,
      @retrofit2.http.Query("per_page") perPage: Int? = 30,
      @retrofit2.http.Query("sort") sort: String? = "desc_date",
      @retrofit2.http.Query("keyword") keyword: String? = null
  ): Single<JsonNode>

  /**
   * The whole string goes into one ids query parameter. Building any list format is left to the
   * caller.
   */
  @retrofit2.http.DELETE("/following/people.json")
  fun deleteFollowingPeople(
      @retrofit2.http.Query("ids") ids: String
  ): Completable

  @retrofit2.http.GET("/following/companies.json")
  fun getFollowingCompanies(
      @retrofit2.http.Query("page") page: Int? = 1,
      @retrofit2.http.Query("per_page") perPage: Int? = 30,
      @retrofit2.http.Query("sort") sort: String? = "desc_date",
      @retrofit2.http.Query("keyword") keyword: String? = null
  ): Single<JsonNode>

  @retrofit2.http.DELETE("/following/companies.json")
  fun deleteFollowingCompanies(
      @retrofit2.http.Query("ids") ids: String
  ): Completable
}
