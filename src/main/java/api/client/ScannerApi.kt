/*
 * Fetches scanner requesters through a POST that carries no request body.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable

interface ScannerApi {
  @retrofit2.http.POST("/scanner_operator/requesters.json")
  fun getScannerRequesters(): Observable<JsonNode>
}
