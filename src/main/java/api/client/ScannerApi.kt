package api.client

import com.fasterxml.jackson.databind.JsonNode
import zb.m_2

/**
 * Uses POST although the call reads a list of requesters.
 */
interface ScannerApi {
  @v00.o_2("/scanner_operator/requesters.json")
  fun getScannerRequesters(): m_2<JsonNode>
}
