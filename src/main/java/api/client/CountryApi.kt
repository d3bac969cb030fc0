/*
 * Fetches the available countries, emitting the response body as a JsonNode.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable

interface CountryApi {
  @retrofit2.http.GET("/geography/eight_countries/available_countries.json")
  fun getAvailableCountries(): Observable<JsonNode>
}
