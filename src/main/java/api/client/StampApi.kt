/*
 * Lists stamp packages and fetches one package by its string id, both as raw JSON through
 * Observable calls.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

interface StampApi {

    @GET("/stamp/stamp_packages.json")
    fun getStampPackages(): Observable<JsonNode>

    @GET("/stamp/stamp_packages/{id}.json")
    fun getStampPackage(@Path("id") id: String): Observable<JsonNode>

}
