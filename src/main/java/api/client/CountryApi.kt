package api.client

import com.fasterxml.jackson.databind.JsonNode
import zb.m_2

/**
 * Reads the list of countries a user can choose, as raw JSON.
 */
internal interface CountryApi {
  @v00.f_2("/geography/eight_countries/available_countries.json")
  fun getAvailableCountries(): m_2<JsonNode>
}
