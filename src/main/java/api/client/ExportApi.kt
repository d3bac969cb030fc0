/*
 * Requests CSV exports and reads their download records, each call issued from the host root.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface ExportApi {
  @retrofit2.http.POST("/export/csv_orders.json")
  fun createOrderCsv(): Completable

  /**
   * Uses the same path as getCsvDownloads but POSTs instead of GETs, emitting the created record's
   * JSON.
   */
  @retrofit2.http.POST("/export/csv_downloads.json")
  fun createDownloadCsv(): Observable<JsonNode>

  @retrofit2.http.GET("/export/csv_downloads.json")
  fun getCsvDownloads(): Observable<JsonNode>

  @retrofit2.http.GET("/export/csv_downloads/latest.json")
  fun getLatestCsvDownload(): Observable<JsonNode>
}
