package api.client

import com.fasterxml.jackson.databind.JsonNode
import zb.b_2
import zb.m_2

/**
 * Declares the CSV export endpoints; creating and listing downloads share one path, split only by
 * method.
 */
interface ExportApi {
  /**
   * Requests an order CSV; the result is not read from the response body.
   */
  @v00.o_2("/export/csv_orders.json")
  fun createOrderCsv(): b_2

  @v00.o_2("/export/csv_downloads.json")
  fun createDownloadCsv(): m_2<JsonNode>

  @v00.f_2("/export/csv_downloads.json")
  fun getCsvDownloads(): m_2<JsonNode>

  /**
   * Fetches only the newest download, so callers need not sort the full list.
   */
  @v00.f_2("/export/csv_downloads/latest.json")
  fun getLatestCsvDownload(): m_2<JsonNode>
}
